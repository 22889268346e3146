/*
 * Casts its input to AdStatus and returns its state without any type check. AdLoader uses the
 * shared instance to derive its AdState LiveData.
 */
package app.ad.state;

import androidx.arch.core.util.Function;

public final class StatusExtractor<I, O> implements Function<I, O> {

  public static final StatusExtractor instance = new StatusExtractor();

  @SuppressWarnings("unchecked")
  @Override
  public O apply(I input) {
    return (O) ((AdStatus) input).state;
  }
}
