/*
 * Feeds a pager two pages, where position n gets title TITLES[n] and an IconPage built from
 * ICONS[n]. The two arrays must keep the same length and order. getCount uses TITLES.length alone.
 */
package com.evmetro.iconpack.rovul.vpi;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evmetro.iconpack.rovul.R;

/**
 * The icon pages: a title and an array of icons each.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    static final String[] TITLES = {"Apps", "System"};
    static final int[] ICONS = {R.array.icons_apps, R.array.icons_system};

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return IconPage.newInstance(ICONS[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
