/*
 * Shows a pull-to-refresh list of news feed items backed by NewsFeedViewModel. When feedView is
 * missing, onCreate builds the view model factory and the FeedView through memoized providers. The
 * view model is created lazily on the first getViewModel call using vmFactory, so onCreate must
 * run before that. onActivityCreated registers item delegates, sets up the RecyclerView, observes
 * feeds and ad positions with the view's lifecycle, and starts the first load. onDestroyView may
 * top up FeedRepository's preload cache, and openFeed sends a tapped item to the web page route.
 */
package com.tz.gg.zz.nfs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import i.g.a.a.a.base.ActivityContext;
import i.g.a.a.a.base.ContextProvider;
import com.dn.vi.app.base.app.ViFragment;
import app.logging.AppLogger;
import app.newsfeed.*;
import com.drakeet.multitype.MultiTypeAdapter;
import com.tencent.mars.xlog.Log;
import app.feed.item.AdFeedDelegate;
import app.feed.item.ComposedFeedDelegate;
import app.feed.item.FeedAdapter;
import app.feed.item.FeedDelegateRouter;
import app.feed.item.FeedTypeSelector;
import app.feed.item.ImageFeedDelegate;
import app.feed.item.NewsFeedDelegate;
import app.feed.item.VideoFeedDelegate;

import java.util.HashMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.internal.functions.Functions;
import javax.inject.Provider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewsFeedFragment extends ViFragment {

    /**
     * Set in onCreate; told when an item is opened and used by the fragment for error and toast
     * calls.
     */
    public FeedView feedView;
    
    /**
     * Supplies the view model's constructor arguments; it must be set before the lazy view model
     * is first read.
     */
    public ViewModelFactory vmFactory;

    /**
     * Opens the item's URL on the /pipe/page/web route with its title and, only when non-empty,
     * its extra JavaScript. A null or empty URL does nothing, and feedView is notified only after
     * navigation is started.
     */
    public static final void openFeed(NewsFeedFragment fragment, BaseFeedItem item) {
        String url = item.getUrl();
        // An empty URL is turned into null so that the single check below covers both cases.
        if (url == null || url.length() == 0) {
            url = null;
        }
        if (url != null) {
            Context context = fragment.requireContext();
            Postcard postcard = ARouter.getInstance().build("/pipe/page/web").withString("webUrl", url);
            CharSequence title = item.getTitle();
            // The title is a CharSequence, so it is passed as a String, or as null when missing.
            Postcard webPostcard = postcard.withString("title", title != null ? title.toString() : null);
            String extJs = item.getExtJs();
            if (!(extJs == null || extJs.length() == 0)) {
                webPostcard.withString("extJs", item.getExtJs());
            }
            webPostcard.navigation(context);
            fragment.feedView.onFeedOpened();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger.TaggedLogger logger = AppLogger.getLogger("lockScreen");
        Log.i(logger.tag, "newsFeed created");

        MultiTypeAdapter adapter = new MultiTypeAdapter();

        SwipeRefreshLayout pullRefresh = (SwipeRefreshLayout) findCachedView(R.id.pull_to_refresh);
        pullRefresh.setOnRefreshListener(new FeedRefreshListener(this));
        pullRefresh.setColorSchemeColors(ContextCompat.getColor(pullRefresh.getContext(), R.color.primaryColor));
        FragmentFeedListener itemListener = new FragmentFeedListener(this);
        // AdFeedItem has its own delegate, while each BaseFeedItem is matched to one of five
        // delegates by FeedTypeSelector through the router. All five share itemListener, so clicks
        // from any item type reach this fragment.
        adapter.register(AdFeedItem.class, new ComposedFeedDelegate());
        FeedDelegateRouter router = new FeedDelegateRouter();
        adapter.register(BaseFeedItem.class)
                .to(
                        new NewsFeedDelegate(itemListener),
                        new FeedAdapter(itemListener),
                        new VideoFeedDelegate(itemListener),
                        new ImageFeedDelegate(itemListener),
                        new AdFeedDelegate(itemListener))
                .withKotlinClassLinker(new FeedTypeSelector(router));

        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.feed_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // Rows are separated by a divider drawn in a fixed light gray color.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(new MinimalColorDrawable(0xFFf2f2f2));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.addOnScrollListener(new FeedScrollListener(recyclerView, this, adapter));

        // Observers are bound to the view's lifecycle and are removed once the view is destroyed.
        getViewModel().feeds.observe(getViewLifecycleOwner(), new FeedsObserver<>(this, adapter));
        getViewModel().adsInsertPosition.observe(getViewLifecycleOwner(), new AdPositionObserver<>(this));
        feedView.showError("");
        // The refresh indicator is shown before loading, and if this block throws, the catch still
        // issues the load.
        try {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findCachedView(R.id.pull_to_refresh);
            refreshLayout.setRefreshing(true);
            getViewModel().loadFeeds(true);
        } catch (Exception e) {
            getViewModel().loadFeeds(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dependencies are missing, e.g. after the state was restored
        if (this.feedView == null) {
            // Builds the dependencies by hand. The activity context goes into a holder and a
            // provider, and the loader and FeedView come from DoubleCheck providers, which return
            // one instance on every get.
            ActivityContext activityContext = new ActivityContext(requireActivity());
            FragmentHolder contextHolder = new FragmentHolder(activityContext);
            Preconditions.checkBuilderRequirement(contextHolder, FragmentHolder.class);
            Provider loaderProvider = DoubleCheck.provider(CategoryFeedSourceProvider.FeedSourceProviderHolder.instance);
            Provider feedViewProvider = DoubleCheck.provider(AnalyseFactory.InstanceHolder.INSTANCE);
            FragmentProvider contextProvider = new FragmentProvider(contextHolder);
            vmFactory = (ViewModelFactory) DoubleCheck.provider(
                    new NewsFeedFragmentFactory(loaderProvider, feedViewProvider, contextProvider)).get();
            // feedView is read from the same memoized provider that was given to the factory.
            feedView = (FeedView) feedViewProvider.get();
            AppLogger.TaggedLogger logger = AppLogger.getLogger("lockScreen");
            Log.i(logger.tag, "newsFeed not inited? may state restored!");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        boolean shouldPreload;
        // The size is read under the collection's own lock. More feeds are fetched into the
        // preload cache only while fewer than 5 are held: with 3 cached a fetch starts, with 5 it
        // does not. Fetch errors are ignored.
        synchronized (FeedRepository.preloadedFeeds) {
            shouldPreload = FeedRepository.preloadedFeeds.size() < 5;
        }
        if (shouldPreload) {
            FeedRepository.INSTANCE.fetchFeeds()
                    .subscribe(PreloadCacheWriter.INSTANCE, ErrorIgnorer.INSTANCE, Functions.EMPTY_ACTION);
        }
        this.feedView.showToast("");

        // Drops cached views so a recreated view does not reuse references to the destroyed one.
        clearViewCache();
    }

    /**
     * Kotlin lazy holding the view model; the first getValue runs ViewModelInitializer, and later
     * calls return the same instance.
     */
    public final Lazy viewModel;

    public static final NewsFeedViewModel viewModelOf(NewsFeedFragment fragment) {
        return fragment.getViewModel();
    }

    public final NewsFeedViewModel getViewModel() {
        return (NewsFeedViewModel) viewModel.getValue();
    }

    /**
     * Always builds a NewsFeedViewModel from the stored loader, FeedView and activity provider,
     * whatever class is requested.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        
        public final FeedRepository.FeedLoader loader;
        
        public final FeedView feedView;
        
        public final ContextProvider activityProvider;
        
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new NewsFeedViewModel(loader, feedView, activityProvider);
        }

        public ViewModelFactory(
                FeedRepository.FeedLoader loader, 
                FeedView feedView, 
                ContextProvider activityProvider) {
            
            super();
            this.loader = loader;
            this.feedView = feedView;
            this.activityProvider = activityProvider;
        }
    }

    public NewsFeedFragment() {
        super();

        viewModel = LazyKt.lazy(new ViewModelInitializer());
    }
    
    /**
     * Gets the view model from a ViewModelProvider scoped to this fragment, so an existing
     * instance is reused and vmFactory is only used when none exists yet.
     */
    private final class ViewModelInitializer extends Lambda<NewsFeedViewModel> implements Function0<NewsFeedViewModel> {
        
        @Override
        public NewsFeedViewModel invoke() {
            ViewModelProvider provider = new ViewModelProvider(NewsFeedFragment.this, vmFactory);
            return provider.get(NewsFeedViewModel.class);
        }

        ViewModelInitializer() {
            // 0 is the arity of this Kotlin function, which takes no arguments.
            super(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getViewModel().insertAds();
    }

    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.nf__inc_news_feed_list;
    }

    @Override
    public void initViews() {

    }

    /**
     * Caches each view by id so later calls skip findViewById. Before the view exists, it returns
     * null and caches nothing.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {

            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
