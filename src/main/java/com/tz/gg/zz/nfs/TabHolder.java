/*
 * Pairs a tab bar with the pager it drives.
 */
package com.tz.gg.zz.nfs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabHolder {
    public TabLayout tabLayout;
    public ViewPager2 pager;
}
