package app.newsfeed;

import com.tz.gg.zz.nfs.NewsFeedFragment;
import i.g.a.a.a.base.ContextProvider;

import javax.inject.Provider;

/**
 * Builds a fragment factory with fresh values from each provider on every get().
 */
public final class NewsFeedFragmentFactory implements Provider<NewsFeedFragment.ViewModelFactory> {
  public final Provider<FeedRepository.FeedLoader> loaderFactoryProvider;

  public final Provider<FeedView> analyticsProvider;

  public final Provider<ContextProvider> activityProviderProvider;

  public NewsFeedFragmentFactory(Provider<FeedRepository.FeedLoader> loaderFactoryProvider,
      Provider<FeedView> analyticsProvider,
      Provider<ContextProvider> activityProviderProvider) {
    this.loaderFactoryProvider = loaderFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityProviderProvider = activityProviderProvider;
  }

  @Override
  public NewsFeedFragment.ViewModelFactory get() {
    return new NewsFeedFragment.ViewModelFactory(loaderFactoryProvider.get(), analyticsProvider.get(), activityProviderProvider.get());
  }
}
