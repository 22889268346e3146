package app.newsfeed;

import javax.inject.Provider;

/**
 * Creates a FeedSource with the id from the provider on every call.
 */
public final class FeedSourceFactory implements Provider<FeedSource> {
  public final Provider<String> idProvider;

  public FeedSourceFactory(Provider<String> idProvider) {
    this.idProvider = idProvider;
  }

  @Override
  public FeedSource get() {
    return new FeedSource(idProvider.get());
  }
}
