/*
 * Fetches news categories from the feed server and builds a tab bar plus a ViewPager2 of category
 * pages from them. onResume calls loadTabs only when no request is running and the tab bar is
 * empty. The request is tied to the lifecycle binder, observed on the main thread, and its result
 * goes to bindTabs. bindTabs keeps only categories whose status is "show", and the tabs and the
 * pager adapter both use that filtered list, stored in shownCates. Views are looked up through
 * findCachedView, and its cache is cleared in onDestroyView.
 */
package com.tz.gg.zz.nfs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.util.BindingAdapters;
import i.g.a.a.a.base.ActivityContext;
import com.dn.vi.app.base.app.ViFragment;
import sense.base.module.common.ui.data.LifecycleBinder;
import app.logging.AppLogger;
import app.newsfeed.*;
import ad.session.AdSdkManager;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

@Route(path = "/locker/news/cate")
public final class NewsCateTabFeedFragment extends ViFragment {

    /**
     * Filled by bindTabs with the tab bar and the pager; both stay null until tabs have loaded.
     */
    public final TabHolder tabHolder = new TabHolder();
    
    /**
     * Subscription for the running tab request; doFinally sets it back to null, so null or
     * disposed means no request is in flight.
     */
    public Disposable disposable;
    
    /**
     * Categories with status "show", in tab order; the pager adapter gets the same list, so tab
     * index i matches page i.
     */
    public List<NewsCate> shownCates;

    @Override
    public int getLayoutRes() {
        return R.layout.nf__layout_tab_news_feed_list;

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // only load when no request is running and no tabs are shown yet
        if (disposable == null || disposable.isDisposed()) {
            TabLayout tabs = (TabLayout) findCachedView(R.id.tabs);
            // A non-empty tab bar means bindTabs already ran for this view, so resuming again does
            // not trigger another request.
            if (tabs.getTabCount() <= 0) {
                loadTabs();
            }
        }
    }

    private void loadTabs() {
        FeedRepository repository = FeedRepository.INSTANCE;
        String lsn = AdSdkManager.INSTANCE.getLsn();
        String channel = repository.getChannel();
        // getTabs receives the ad SDK lsn and app id, the fixed version "1.0", the project id and
        // the channel; the mapper turns the response into the category list that bindTabs
        // consumes.
        Observable<List<NewsCate>> request = repository.getServer()
                .getTabs(lsn, "1.0", repository.getProjectId(), channel, AdSdkManager.INSTANCE.getAppId())
                .map(WrappedListMapper.INSTANCE);
        LifecycleBinder binder = getLifecycleBinder();
        // The transformer binds the request to the binder's lifecycle events, and results arrive
        // on the main thread because bindTabs touches views. doFinally clears the field on
        // completion, error or disposal, which lets a later onResume retry.
        disposable = request.compose(new LifecycleBinder.Transformer(new LifecycleBinder.Signal(binder.events)))
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> disposable = null)
                .subscribe(result -> bindTabs(this, (List<NewsCate>) result), LoadErrorConsumer.instance, Functions.EMPTY_ACTION);
    }

    /**
     * Rebuilds the tabs from scratch; removing existing tabs first keeps a repeated call from
     * duplicating them. For example, with five categories of which three have status "show", three
     * tabs and three pager pages are created.
     */
    public static final void bindTabs(NewsCateTabFeedFragment fragment, List<NewsCate> tabs) {
        if (BindingAdapters.isLoggable(1)) {
            AppLogger.debug(new StringBuilder("on create feed tabs: ")
                    .append(tabs.size())
                    .toString());
        }
        TabLayout tabBar = (TabLayout) fragment.findCachedView(R.id.tabs);
        tabBar.removeAllTabs();
        // Comparing with "show".equals drops categories whose status is null instead of throwing.
        List<NewsCate> newsCates = tabs.stream()
                .filter(cate -> "show".equals(cate.status))
                .collect(Collectors.toList());

        newsCates.forEach(cate -> {
            TabLayout.Tab tab = tabBar.newTab();
            tab.setText(cate.name);
            tabBar.addTab(tab);
        });
        fragment.shownCates = newsCates;

        fragment.tabHolder.tabLayout = (TabLayout) fragment.findCachedView(R.id.tabs);
        fragment.tabHolder.pager = (ViewPager2) fragment.findCachedView(R.id.pagers);

        ViewPager2 pager = (ViewPager2) fragment.findCachedView(R.id.pagers);
        // The adapter uses the child fragment manager and this fragment's lifecycle, so the page
        // fragments belong to this fragment.
        pager.setAdapter(new NewsCateAdapter(fragment.getChildFragmentManager(), fragment.getLifecycle(), fragment.shownCates, new ActivityContext(fragment.requireActivity())));

        // when pager scroll will select tab
        TabLayout tabLayout = (TabLayout) fragment.findCachedView(R.id.tabs);
        pager.registerOnPageChangeCallback(new TabPageChangeListener(tabLayout));

        // when tab clicked, should change page
        tabLayout.addOnTabSelectedListener(new TabPagerSelectionListener((ViewPager2) fragment.findCachedView(R.id.pagers)));
    }

    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Caches each view by id so later calls skip findViewById. Before the view exists, it returns
     * null and caches nothing. A cached null value reads back as null, so the lookup is simply
     * repeated.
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

    @Override
    @SuppressLint("CheckResult")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that a recreated view is not served references to the destroyed
        // one.
        clearViewCache();
    }
}
