/*
 * Plain holder of the tab name and ContextProvider, which NameProviderFactory and
 * ActivityProviderFactory read and null-check when supplying them.
 */
package app.newsfeed;

import i.g.a.a.a.base.ContextProvider;

public final class NewsFeedModule {
  public final String tabName;
  public final ContextProvider activityProvider;

  public NewsFeedModule(String tabName, ContextProvider activityProvider) {
    this.tabName = tabName;
    this.activityProvider = activityProvider;
  }
}
