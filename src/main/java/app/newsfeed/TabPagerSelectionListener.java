package app.newsfeed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * drive tab pager to scroll
 *
 * @property viewPager tab pager for host pager
 */
public final class TabPagerSelectionListener implements TabLayout.d {
    public ViewPager2 viewPager;

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void b(TabLayout.g_2 tab) {
        // The tab's d value is used as the pager page, so tabs and pages must share the same
        // order.
        if (tab != null) {
            this.viewPager.setCurrentItem(tab.d);
        }


    }

    @Override
    public void c(TabLayout.g_2 tab) {

    }

    /**
     * @param viewPager tab pager for host pager
     * @see TabPagerSelectionListener
     */
    public TabPagerSelectionListener(ViewPager2 viewPager) {

        this.viewPager = viewPager;
    }
}
