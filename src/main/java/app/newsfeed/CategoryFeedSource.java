package app.newsfeed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

/**
 * news feed loader
 */
public final class CategoryFeedSource implements FeedRepository.FeedLoader {
    /**
     * @param cate category
     * @param next not used here
     * @see CategoryFeedSource
     */
    @Override
    @NonNull
    @CheckResult
    public l.a.a.b.k_2<List<RawFeed>> load(int cate, int next) {
        // Categories other than 1 get the plain feed stream with no error fallback.
        if (1 != cate) {
            return FeedRepository.instance.loadFeeds();
        }
        // category 1 falls back to the last loaded feeds on error
        l.a.a.b.k_2 feeds = FeedRepository.instance.loadFeeds();
        LastFeedsFallback fallback = LastFeedsFallback.instance;
        Objects.requireNonNull(fallback, "fallbackSupplier is null");
        // On error the stream is replaced by whatever LastFeedsFallback returns for that error.
        return new l.a.a.f.e.c.s_2<>(feeds, fallback);
    }

    /**
     * @see LastFeedsFallback
     */
    public static final class LastFeedsFallback<T, R> implements l.a.a.e.e {
        /**
         * @param it Throwable
         * @return last feeds or error
         * @see LastFeedsFallback
         */
        @Override
        @NonNull
        public Object apply(Object it) {
            // Reads the feeds last stored by FeedRepository; the error passed in is ignored.
            List<RawFeed> last = FeedRepository.currentFeeds.get();
            // Null or empty last feeds turn into a new error instead of an empty success.
            return last == null || last.isEmpty() ?
                    l.a.a.b.k_2.l(new RuntimeException("last feeds not available")) :
                    l.a.a.b.k_2.n(last);
        }

        public static final LastFeedsFallback instance = new LastFeedsFallback<>();
    }
}
