/*
 * Pulls the list out of a ResponseWrapper and gives an empty list when the wrapper's data is null,
 * so callers never receive null from this mapper.
 */
package app.newsfeed;

import io.reactivex.rxjava3.functions.Function;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class WrappedListMapper<T, R> implements Function<T, R> {
  public static final WrappedListMapper INSTANCE = new WrappedListMapper();

  @Override public Object apply(Object obj) {
    List data = (List) ((ResponseWrapper) obj).data;
    return data == null ? CollectionsKt.emptyList() : data;
  }
}
