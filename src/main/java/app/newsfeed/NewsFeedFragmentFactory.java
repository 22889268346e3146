/*
 * Builds a new NewsFeedFragment.ViewModelFactory on every get, drawing a fresh value from each of
 * its three providers: the feed loader, the FeedView and the ContextProvider.
 */
package app.newsfeed;

import com.tz.gg.zz.nfs.NewsFeedFragment;
import i.g.a.a.a.base.ContextProvider;

import javax.inject.Provider;

public final class NewsFeedFragmentFactory implements Provider<NewsFeedFragment.ViewModelFactory> {
  public final Provider<FeedRepository.FeedLoader> loaderProvider;

  public final Provider<FeedView> feedViewProvider;

  public final Provider<ContextProvider> activityProviderProvider;

  public NewsFeedFragmentFactory(Provider<FeedRepository.FeedLoader> loaderProvider,
      Provider<FeedView> feedViewProvider,
      Provider<ContextProvider> activityProviderProvider) {
    this.loaderProvider = loaderProvider;
    this.feedViewProvider = feedViewProvider;
    this.activityProviderProvider = activityProviderProvider;
  }

  @Override
  public NewsFeedFragment.ViewModelFactory get() {
    // Each call pulls from the providers again, so no factory or dependency is cached here.
    return new NewsFeedFragment.ViewModelFactory(loaderProvider.get(), feedViewProvider.get(), activityProviderProvider.get());
  }
}
