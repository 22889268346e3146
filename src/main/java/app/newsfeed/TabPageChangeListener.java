package app.newsfeed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * listen pager change
 *
 * @property tabLayout tabLayout
 * @property previousScrollState previous scroll status
 * @property scrollState current scroll status
 */
public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public int previousScrollState;
    public int scrollState;
    public TabLayout tabLayout;

    @Override
    public void onPageScrollStateChanged(int state) {

        // Keeps the prior state so onPageScrolled can tell a drag-then-settle from a settle alone.
        this.previousScrollState = this.scrollState;
        this.scrollState = state;


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // While settling, the indicator moves only when the settle followed a drag.
        boolean updateIndicator = this.scrollState != ViewPager2.SCROLL_STATE_SETTLING || this.previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
        // Tab scrolling stops while settling only when the settle came straight from idle.
        boolean updateScroll = this.scrollState != ViewPager2.SCROLL_STATE_SETTLING || this.previousScrollState != ViewPager2.SCROLL_STATE_IDLE;
        this.tabLayout.setScrollPosition(position, positionOffset, updateIndicator, updateScroll);


    }


    @Override
    public void onPageSelected(int position) {
        // Selects the matching tab; an out-of-range position gives null and is ignored.
        TabLayout.Tab tab = this.tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }


    }

    /**
     * @param tabLayout tabLayout
     * @see TabPageChangeListener
     */
    public TabPageChangeListener(TabLayout tabLayout) {

        this.tabLayout = tabLayout;
    }
}
