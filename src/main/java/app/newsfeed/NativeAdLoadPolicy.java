package app.newsfeed;

import app.logging.AppLogger;

/**
 * holds the logger used while loading native ads
 **/
public final class NativeAdLoadPolicy {

    public static final NativeAdLoadPolicy instance = new NativeAdLoadPolicy();
    /**
     * Shared tag used by AdParamsLoadTimer.
     */
    public static final AppLogger.TaggedLogger logger = AppLogger.getLogger("NativeAdLoadPolicy");

}
