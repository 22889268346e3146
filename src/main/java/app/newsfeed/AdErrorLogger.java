/*
 * Logs a native ad load failure for the news feed under the lockScreen tag: first one error line,
 * then the stack trace of the received error.
 */
package app.newsfeed;

import app.logging.AppLogger;

import com.tencent.mars.xlog.Log;

/**
 * load ad error logger
 */
public final class AdErrorLogger<T> implements io.reactivex.rxjava3.functions.Consumer<Object> {

    /**
     * @param e Throwable
     * @see AdErrorLogger
     */
    @Override
    public void accept(Object e) {
        AppLogger.TaggedLogger logger = AppLogger.getLogger("lockScreen");
        Log.e(logger.tag, "newsFeed native ads error");
        AppLogger.TaggedLogger traceLogger = AppLogger.getLogger("lockScreen");
        // The cast needs a Throwable, so any other value throws ClassCastException.
        Log.printErrStackTrace(traceLogger.tag, (Throwable) e, "native ad error");
    }

    /**
     * @see AdErrorLogger
     */
    public static final AdErrorLogger instance = new AdErrorLogger<>();
}
