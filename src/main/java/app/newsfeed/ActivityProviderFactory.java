/*
 * Supplies the ContextProvider stored in a NewsFeedModule to the injection graph, and the Dagger
 * not-null check throws if the module was built with a null activityProvider.
 */
package app.newsfeed;

import i.g.a.a.a.base.ContextProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityProviderFactory implements Provider<ContextProvider> {
  public final NewsFeedModule module;

  public ActivityProviderFactory(NewsFeedModule module) {
    this.module = module;
  }

  @Override
  public ContextProvider get() {
    ContextProvider provider = module.activityProvider;
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
