package app.newsfeed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tz.gg.zz.nfs.NewsFeedFragment;

/**
 * listening to recycler view' scroll event
 *
 * @property fragment news feed, NewsFeedFragment
 * @property host recycler view
 */
public final class FeedScrollListener extends RecyclerView.OnScrollListener {

    /**
     * host of scroll
     */
    public final RecyclerView recyclerView;
    /**
     * feed to be scrolled by event
     */
    public final NewsFeedFragment fragment;

    /**
     * @param recyclerView recycler view to be scrolled by host
     * @param fragment      news feed fragment
     * @param extra         not used
     * @see FeedScrollListener
     */
    public FeedScrollListener(RecyclerView recyclerView, NewsFeedFragment fragment, com.drakeet.multitype.MultiTypeAdapter extra) {

        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    /**
     * @param recyclerView recycler view to be scrolled by host
     * @param dx           scroll
     * @param dy           scroll
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);
        // Reaching the bottom loads more; this can fire on every scroll event while at the bottom.
        if (!recyclerView.canScrollVertically(1)) {
            // false asks for the next page, not a refresh.
            NewsFeedFragment.viewModelOf(fragment).loadFeeds(false);
        }

        // The pull_to_refresh view must be cached in the fragment, or this throws.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) fragment.findCachedView(R.id.pull_to_refresh);

        // Pull-to-refresh is enabled only when the list is scrolled to the top.
        refreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
    }

}
