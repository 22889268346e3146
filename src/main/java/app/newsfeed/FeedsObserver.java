/*
 * On each emitted feed list, replaces the adapter's items, redraws the whole list, logs completion
 * and stops the pull-to-refresh spinner found among the fragment's cached views.
 */
package app.newsfeed;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.mars.xlog.Log;
import com.tz.gg.zz.nfs.NewsFeedFragment;
import app.logging.AppLogger;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.List;

public final class FeedsObserver<T> implements Observer {
  public final NewsFeedFragment fragment;
  public final MultiTypeAdapter adapter;

  public FeedsObserver(NewsFeedFragment fragment, MultiTypeAdapter adapter) {
    this.fragment = fragment;
    this.adapter = adapter;
  }

  @Override public void onChanged(Object o) {
    List feeds = (List) o;
    adapter.setItems(feeds);
    // No diff against the old items is computed, so every row is rebound.
    adapter.notifyDataSetChanged();
    AppLogger.TaggedLogger LOG = AppLogger.getLogger("lockScreen");
    Log.i(LOG.tag, "newsFeed loadFeeds done");

    SwipeRefreshLayout layout = (SwipeRefreshLayout) fragment.findCachedView(R.id.pull_to_refresh);
    layout.setRefreshing(false);
  }
}
