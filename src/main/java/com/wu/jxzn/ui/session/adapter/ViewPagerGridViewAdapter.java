/*
 * Pages a fixed list of prepared views through a ViewPager. Each page object is the view itself:
 * it is added to the container when created and removed when destroyed, so isViewFromObject only
 * has to test identity.
 */
package com.wu.jxzn.ui.session.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerGridViewAdapter extends PagerAdapter {

    /**
     * This is the same list that was passed in, not a copy. Pages are looked up by index, so the
     * list order must not change while the pager shows it.
     */
    private List<View> mViewList;


    public ViewPagerGridViewAdapter(List<View> viewList)
    {
        mViewList=viewList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public int getCount() {
        if (mViewList==null)
        {return 0;}
        else
        {
            return mViewList.size();
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
