/*
 * Global RxJava error consumer installed by BaseApp that logs each error, unwrapping Rx's wrapper
 * exceptions to show the underlying failure.
 */
package i.g.a.a.a.base;

import app.logging.AppLogger;

public class ErrorHandler implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        Throwable e;
        if (error instanceof io.reactivex.rxjava3.exceptions.UndeliverableException) {
            AppLogger.error(error.getCause(), "caught undeliver");
        } else if (error instanceof io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException) {
            // Falls back to the wrapper itself when it has no cause.
            e = error.getCause();
            if (e == null) {
                e = error;
            }
            AppLogger.error(e, "rx error default handle.");
        } else {
            AppLogger.error(error, "caught error in rx");
        }
    }
}
