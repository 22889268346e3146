/*
 * Logs an info line under the lockScreen tag when native ads start loading; the received event is
 * ignored, and one shared instance can be reused as the callback.
 */
package app.newsfeed;

import app.logging.AppLogger;

import com.tencent.mars.xlog.Log;

/**
 * load ad logger
 */
public final class AdLoadingLogger<T> implements io.reactivex.rxjava3.functions.Consumer<Object> {

    /**
     * @param event data
     * @see AdLoadingLogger
     */
    @Override
    public void accept(Object event) {
        AppLogger.TaggedLogger logger = AppLogger.getLogger("lockScreen");
        Log.i(logger.tag, "newsFeed native ads loading");
    }

    /**
     * @see AdLoadingLogger
     */
    public static final AdLoadingLogger instance = new AdLoadingLogger<>();
}
