package app.newsfeed;

import app.logging.VLog;

import com.tencent.mars.xlog.Log;

/**
 * load ad error logger
 */
public final class AdErrorLogger<T> implements l.a.a.e.d {

    /**
     * @param e Throwable
     * @see AdErrorLogger
     */
    @Override
    public void accept(Object e) {
        // Logs a summary line first, then the stack trace, both under the lockScreen tag.
        VLog.TaggedLogger logger = VLog.scoped("lockScreen");
        Log.e(logger.tag, "newsFeed native ads error");
        VLog.TaggedLogger traceLogger = VLog.scoped("lockScreen");
        // The event is cast to Throwable, so only error events may reach this consumer.
        Log.printErrStackTrace(traceLogger.tag, (Throwable) e, "native ad error");
    }

    /**
     * @see AdErrorLogger
     */
    public static final AdErrorLogger instance = new AdErrorLogger<>();
}
