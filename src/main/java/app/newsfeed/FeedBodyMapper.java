/*
 * Unwraps a ListResponse into its RawFeed list and calls parse on each feed in place before
 * returning the same list; TabFeedLoader uses it.
 */
package app.newsfeed;

import io.reactivex.rxjava3.functions.Function;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FeedBodyMapper<T, R> implements Function<T, R> {
  public static final FeedBodyMapper INSTANCE = new FeedBodyMapper();

  @Override public Object apply(Object obj) {
    ApiResponse body = (ApiResponse) ((ListResponse) obj).data;
    if (body != null) {
      List list = (List) body.data;
      if (list != null) {
        for (RawFeed feed : (Iterable<RawFeed>) list) {
          feed.parse();
        }
        return list;
      }
    }
    // A missing body or a missing list yields an empty list, so this mapper never returns null.
    return CollectionsKt.emptyList();
  }
}
