package app.newsfeed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tz.gg.zz.nfs.NewsFeedFragment;

/**
 * try to reload
 *
 * @property fragment news feed, NewsFeedFragment
 * @see SwipeRefreshLayout.OnRefreshListener
 */
public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * news feed to be refreshed by event
     */
    public final NewsFeedFragment fragment;

    /**
     * @see #fragment
     */
    @Override
    public final void onRefresh() {
        // true marks a full reload, unlike the scroll listener's false.
        NewsFeedFragment.viewModelOf(fragment).
                loadFeeds(true);
    }

    /**
     * @param fragment news feed, NewsFeedFragment
     * @see FeedRefreshListener
     */
    public FeedRefreshListener(NewsFeedFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
