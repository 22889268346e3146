/*
 * Declares no members; AppComponent implements it.
 */
package app.di.module;

public interface Injectable {
}
