/*
 * FeedRepository.fetchFeeds uses it to unwrap a ListResponse into its RawFeed list, parsing each
 * feed in place first; the logic is the same as FeedBodyMapper.
 */
package app.newsfeed;

import io.reactivex.rxjava3.functions.Function;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FeedListMapper<T, R> implements Function<T, R> {
  public static final FeedListMapper INSTANCE = new FeedListMapper();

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
    // No body or no list gives an empty list rather than null.
    return CollectionsKt.emptyList();
  }
}
