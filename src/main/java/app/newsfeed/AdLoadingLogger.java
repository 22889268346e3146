package app.newsfeed;

import app.logging.VLog;

import com.tencent.mars.xlog.Log;

/**
 * load ad logger
 */
public final class AdLoadingLogger<T> implements l.a.a.e.d {

    /**
     * @param event data
     * @see AdLoadingLogger
     */
    @Override
    public void accept(Object event) {
        // Runs on every loading event and ignores the event itself; it only records that native ad
        // loading started.
        VLog.TaggedLogger logger = VLog.scoped("lockScreen");
        Log.i(logger.tag, "newsFeed native ads loading");
    }

    /**
     * @see AdLoadingLogger
     */
    public static final AdLoadingLogger instance = new AdLoadingLogger<>();
}
