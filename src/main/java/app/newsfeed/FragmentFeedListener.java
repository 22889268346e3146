/*
 * Forwards a clicked feed item to NewsFeedFragment.openFeed together with the fragment that owns
 * the list.
 */
package app.newsfeed;

import app.feed.item.FeedItemClickListener;
import com.tz.gg.zz.nfs.NewsFeedFragment;

public final class FragmentFeedListener implements FeedItemClickListener {
  public final NewsFeedFragment fragment;

  public FragmentFeedListener(NewsFeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(BaseFeedItem feed) {
    NewsFeedFragment.openFeed(fragment, feed);
  }
}
