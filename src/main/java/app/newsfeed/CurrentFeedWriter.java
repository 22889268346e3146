/*
 * Stream callback that passes each emitted feed list to FeedRepository.cacheFeeds, which skips
 * empty lists and offers non-empty ones as the current feeds.
 */
package app.newsfeed;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class CurrentFeedWriter<T> implements Consumer<List<RawFeed>> {
  public static final CurrentFeedWriter INSTANCE = new CurrentFeedWriter();

  @Override public void accept(List<RawFeed> it) {
    FeedRepository.INSTANCE.cacheFeeds(it);
  }
}
