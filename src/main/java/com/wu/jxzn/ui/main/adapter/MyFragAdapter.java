/*
 * Serves the fragments in a list to a ViewPager by position, with no page titles.
 */
package com.wu.jxzn.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's pages: one fragment per bottom navigation item.
 */
public class MyFragAdapter extends FragmentPagerAdapter {

    private List<Fragment> listFragment;

    /**
     * The context argument is not kept; only the fragment list is stored, and the page count
     * follows its size.
     */
    public MyFragAdapter(FragmentManager fm, Context context, List<Fragment> listFragment) {
        super(fm);
        this.listFragment = listFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }
}
