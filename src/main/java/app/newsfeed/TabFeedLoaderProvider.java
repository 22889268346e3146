/*
 * Makes a new TabFeedLoader on every get, using the string the tab-name provider returns at that
 * moment as its tab.
 */
package app.newsfeed;

import javax.inject.Provider;

public final class TabFeedLoaderProvider implements Provider<TabFeedLoader> {
  public final Provider<String> tabNameProvider;

  public TabFeedLoaderProvider(Provider<String> tabNameProvider) {
    this.tabNameProvider = tabNameProvider;
  }

  @Override
  public TabFeedLoader get() {
    return new TabFeedLoader(tabNameProvider.get());
  }
}
