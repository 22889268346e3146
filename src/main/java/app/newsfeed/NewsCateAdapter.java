package app.newsfeed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import i.g.a.a.a.base.ActivityContext;
import i.g.a.a.a.base.ContextProvider;

import com.tz.gg.zz.nfs.NewsFeedFragment;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * news items
 *
 * @property host activity
 * @property cates list of category
 * @see FragmentStateAdapter
 */
public final class NewsCateAdapter extends FragmentStateAdapter {
    public final List<NewsCate> cates;
    public final ContextProvider host;

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The code, not the name, selects which category the page loads.
        final String cate = (this.cates.get(position)).code;
        // The host context must be an Activity, since it is cast below.
        Context context = this.host.getContext();

        // wire the fragment's dependencies by hand
        NewsFeedFragment fragment = new NewsFeedFragment();
        // A new module and provider graph is built for every page, so pages share no presenter or
        // view.
        NewsFeedModule module = new NewsFeedModule(cate, new ActivityContext((Activity) context));
        Preconditions.checkBuilderRequirement(module, NewsFeedModule.class);
        ActivityProviderFactory activityProvider = new ActivityProviderFactory(module);
        // Model and view providers are each wrapped with DoubleCheck.provider, and the same view provider
        // feeds both the presenter and the fragment's feedView.
        NameProviderFactory cateProvider = new NameProviderFactory(module);
        Provider modelProvider = DoubleCheck.provider(new TabFeedLoaderProvider(cateProvider));
        Provider feedViewProvider = DoubleCheck.provider(AnalyseFactory.InstanceHolder.INSTANCE);
        fragment.vmFactory = (NewsFeedFragment.ViewModelFactory) DoubleCheck.provider(
                new NewsFeedFragmentFactory(modelProvider, feedViewProvider, activityProvider)).get();
        fragment.feedView = (FeedView) feedViewProvider.get();
        return fragment;
    }


    @Override
    public int getItemCount() {
        // Page count follows the cates list, which is used as passed in.
        return this.cates.size();
    }

    /**
     * @param cates list of category
     * @see NewsCateAdapter
     */
    public NewsCateAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle, @NonNull List<NewsCate> cates, ContextProvider host) {
        super(fm, lifecycle);

        this.cates = cates;
        this.host = host;
    }
}
