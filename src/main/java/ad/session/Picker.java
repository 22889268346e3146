/*
 * Returns the next choice; an implementation may change its own state on each call.
 */
package ad.session;

public interface Picker<T> {

    T peek();

}
