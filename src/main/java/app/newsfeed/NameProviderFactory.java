/*
 * Supplies the module's tabName as an injectable String; the Dagger not-null check throws if the
 * module was built with a null name.
 */
package app.newsfeed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NameProviderFactory implements Provider<String> {
  public final NewsFeedModule module;

  public NameProviderFactory(NewsFeedModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    String name = module.tabName;
    Preconditions.checkNotNull(name, "Cannot return null from a non-@Nullable @Provides method");
    return name;
  }
}
