package app.newsfeed;

import javax.inject.Provider;

/**
 * Creates a TabFeedLoader with the id from the provider on every call.
 */
public final class FeedSourceFactory implements Provider<TabFeedLoader> {
  public final Provider<String> idProvider;

  public FeedSourceFactory(Provider<String> idProvider) {
    this.idProvider = idProvider;
  }

  @Override
  public TabFeedLoader get() {
    return new TabFeedLoader(idProvider.get());
  }
}
