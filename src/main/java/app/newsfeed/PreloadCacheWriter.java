/*
 * Queues each non-empty emitted feed list at the tail of FeedRepository.preloadedFeeds; feeds()
 * pops from the head, so pages are used oldest first.
 */
package app.newsfeed;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class PreloadCacheWriter<T> implements Consumer<List<RawFeed>> {
  public static final PreloadCacheWriter INSTANCE = new PreloadCacheWriter();

  @Override public void accept(List<RawFeed> feeds) {
    if (feeds == null || feeds.isEmpty()) {
      return;
    }

    synchronized (FeedRepository.preloadedFeeds) {
      FeedRepository.preloadedFeeds.add(feeds);
    }
  }
}
