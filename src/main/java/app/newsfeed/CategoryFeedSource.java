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
     * @param page page number, 1 for the first
     * @param maxItems not used here
     * @see CategoryFeedSource
     */
    @Override
    @NonNull
    @CheckResult
    public io.reactivex.rxjava3.core.Observable<List<RawFeed>> load(int page, int maxItems) {
        // Pages other than 1 get the plain feed stream with no error fallback.
        if (1 != page) {
            return FeedRepository.INSTANCE.feeds();
        }
        // page 1 falls back to the last loaded feeds on error
        io.reactivex.rxjava3.core.Observable<List<RawFeed>> feeds = FeedRepository.INSTANCE.feeds();
        LastFeedsFallback fallback = LastFeedsFallback.instance;
        Objects.requireNonNull(fallback, "fallbackSupplier is null");
        // On error the stream is replaced by whatever LastFeedsFallback returns for that error.
        return feeds.onErrorResumeNext(fallback);
    }

    /**
     * @see LastFeedsFallback
     */
    public static final class LastFeedsFallback<T, R> implements io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Observable<List<RawFeed>>> {
        /**
         * @param it Throwable
         * @return last feeds or error
         * @see LastFeedsFallback
         */
        @Override
        @NonNull
        public io.reactivex.rxjava3.core.Observable<List<RawFeed>> apply(Throwable it) {
            // Reads the feeds last stored by FeedRepository; the error passed in is ignored.
            List<RawFeed> last = FeedRepository.currentFeeds.get();
            // Null or empty last feeds turn into a new error instead of an empty success.
            return last == null || last.isEmpty() ?
                    io.reactivex.rxjava3.core.Observable.<List<RawFeed>>error(new RuntimeException("last feeds not available")) :
                    io.reactivex.rxjava3.core.Observable.just(last);
        }

        public static final LastFeedsFallback instance = new LastFeedsFallback<>();
    }
}
