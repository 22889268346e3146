/*
 * Wraps each RawFeed in a RawFeedItem tagged "qihu", keeping the input order; NewsFeedViewModel
 * applies it to each loaded page.
 */
package app.newsfeed;

import io.reactivex.rxjava3.functions.Function;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class FeedItemMapper<T, R> implements Function<T, R> {
  public static final FeedItemMapper INSTANCE = new FeedItemMapper();

  @Override public Object apply(Object obj) {
    Iterable feeds = (List) obj;
    // Presizes the list to the input's size, or to 10 when the input is not a Collection.
    ArrayList res = new ArrayList(CollectionsKt.collectionSizeOrDefault(feeds, 10));
    for (RawFeed feed : (Iterable<RawFeed>) feeds) {
      res.add(new RawFeedItem("qihu", feed));
    }
    return res;
  }
}
