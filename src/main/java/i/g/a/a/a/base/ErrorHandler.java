package i.g.a.a.a.base;

import app.logging.AppLogger;

/**
 * Logs errors handed to the Rx default handler, unwrapping known wrapper types.
 */
public class ErrorHandler implements l.a.a.e.d {
    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Throwable e;
        if (error instanceof l.a.a.d.e) {
            // For this wrapper only the cause is logged; that cause may be null.
            AppLogger.error(error.getCause(), "caught undeliver");
        } else if (error instanceof l.a.a.d.c) {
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
