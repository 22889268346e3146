package app.newsfeed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * drive tab pager to scroll
 *
 * @property viewPager tab pager for host pager
 */
public final class TabPagerSelectionListener implements TabLayout.OnTabSelectedListener {
    public ViewPager2 viewPager;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's position is used as the pager page, so tabs and pages must share the same
        // order.
        if (tab != null) {
            this.viewPager.setCurrentItem(tab.getPosition());
        }


    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * @param viewPager tab pager for host pager
     * @see TabPagerSelectionListener
     */
    public TabPagerSelectionListener(ViewPager2 viewPager) {

        this.viewPager = viewPager;
    }
}
