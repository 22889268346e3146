/*
 * Supplies FeedView instances that only write the feed page's states to the log, under the tag of
 * the "lockScreen" logger. Loading, empty, error and message states go at debug level, and article
 * opens at info level.
 */
package app.newsfeed;

import com.tencent.mars.xlog.Log;

import app.logging.AppLogger;

import javax.inject.Provider;

/**
 * Supplies the feed page's FeedView: it reports the page's states and article opens to the log.
 */
public final class AnalyseFactory implements Provider<FeedView> {

    @Override
    public FeedView get() {
        // Each call builds a new logging view.
        return new LoggingFeedView();
    }

    public static final class InstanceHolder {
        /**
         * Created on the first access of InstanceHolder, because the JVM initializes the holder
         * class only when it is first used.
         */
        public static final AnalyseFactory INSTANCE = new AnalyseFactory();
    }

    static final class LoggingFeedView implements FeedView {
        /**
         * Only the logger's tag is read here.
         */
        final AppLogger.TaggedLogger logger = AppLogger.getLogger("lockScreen");

        @Override
        public void showLoading() {
            Log.d(logger.tag, "newsFeed loading");
        }

        @Override
        public void hideLoading() {
            Log.d(logger.tag, "newsFeed loaded");
        }

        @Override
        public void showEmpty() {
            Log.d(logger.tag, "newsFeed empty");
        }

        @Override
        public void showError(String errorMessage) {
            Log.d(logger.tag, "newsFeed error: " + errorMessage);
        }

        @Override
        public void showToast(String metaMessage) {
            Log.d(logger.tag, "newsFeed message: " + metaMessage);
        }

        @Override
        public void onFeedOpened() {
            Log.i(logger.tag, "newsFeed article opened");
        }
    }
}
