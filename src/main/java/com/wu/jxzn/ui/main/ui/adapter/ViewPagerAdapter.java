/*
 * Feeds a ViewPager with fragments described by FragmentInfo entries, creating a fresh fragment
 * whenever the pager asks for a page and passing the entry's type under the "flag" argument. Page
 * titles come from each entry's title, and refreshData swaps in a new list before notifying the
 * pager.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.wu.jxzn.ui.main.ui.model.FragmentInfo;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<FragmentInfo> mFragments;

    public ViewPagerAdapter(FragmentManager fm, List<FragmentInfo> fragmentList) {
        super(fm);
        mFragments = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // Built by reflection through newInstance, so the fragment class needs an accessible
            // no-argument constructor; on either reflection failure the stack trace is printed and
            // null is returned.
            Fragment fragment = (Fragment) mFragments.get(position).getFragment().newInstance();
            Bundle bundle=new Bundle();
            bundle.putInt("flag",mFragments.get(position).getType());
            fragment.setArguments(bundle);
            return fragment;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments.get(position).getTitle();
    }

    /**
     * Left empty, so the superclass step that removes a page's fragment is skipped and pages that
     * scroll away stay attached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不销毁页面
    }

    /**
     * Takes the list as it is, without copying, and page count and titles are read from it from
     * then on.
     */
    public void refreshData(List<FragmentInfo> list) {
        mFragments = list;
        notifyDataSetChanged();
    }
}
