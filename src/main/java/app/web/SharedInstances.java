/*
 * Interface whose constant gives every implementing class the same shared instance.
 */
package app.web;

public interface SharedInstances {

    SharedInstance instance = SharedInstance.INSTANCE;

    public final static class SharedInstance {

        public static final SharedInstance INSTANCE = new SharedInstance();
    }

}
