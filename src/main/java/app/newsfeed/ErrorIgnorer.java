/*
 * Error consumer that discards every failure, giving an Rx subscription an error handler that does
 * nothing.
 */
package app.newsfeed;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorIgnorer<T> implements Consumer<Throwable> {
  public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

  @Override public void accept(Throwable it) {
  }
}
