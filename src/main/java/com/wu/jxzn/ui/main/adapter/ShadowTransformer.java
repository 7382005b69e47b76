/*
 * Follows a ViewPager's scrolling and, through CardAdapter, changes the elevation of the card
 * being left and the card coming in. When scaling is enabled it also changes their scale. The
 * constructor registers it as a page change listener, and every update happens in onPageScrolled,
 * since transformPage is empty. enableScaling animates the current card when the setting changes,
 * and page selections are passed to an optional listener.
 */
package com.wu.jxzn.ui.main.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private ViewPager     mViewPager;
    private CardAdapter   mAdapter;
    /**
     * The previous positionOffset, compared with the next one to tell which way the pager is
     * moving.
     */
    private float         mLastOffset;
    /**
     * False until enableScaling(true), so onPageScrolled leaves the scale alone by default.
     */
    private boolean       mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        mAdapter = adapter;
    }

    public void enableScaling(boolean enable) {
        // Only a change of setting animates the card. At 1.1 the scale matches what onPageScrolled
        // gives a fully selected card.
        if (mScalingEnabled && !enable) {
            // shrink main card
            CardView currentCard = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1f);
                currentCard.animate().scaleX(1f);
            }
        } else if (!mScalingEnabled && enable) {
            // grow main card
            CardView currentCard = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1.1f);
                currentCard.animate().scaleX(1.1f);
            }
        }

        mScalingEnabled = enable;
    }

    @Override
    public void onPageSelected(int i) {
        if(pageChangeListener!=null){
            pageChangeListener.onPageSelected(i);
        }
    }

    @Override
    public void transformPage(View view, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int nextPosition;
        float baseElevation = mAdapter.getBaseElevation();
        float realOffset;
        // Backward movement is detected by the offset decreasing between two callbacks.
        boolean goingLeft = mLastOffset > positionOffset;

        // If we're going backwards, onPageScrolled receives the last position
        // instead of the current one
        if (goingLeft) {
            // Example: moving back from page 3 to page 2 gives position 2 with offset 0.75, so the
            // current card is 3, the next is 2 and realOffset is 0.25.
            realCurrentPosition = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }

        // Avoid crash on overscroll
        if (nextPosition > mAdapter.getCount() - 1
                || realCurrentPosition > mAdapter.getCount() - 1) {
            // Returns before mLastOffset is updated, so the next callback still compares with the
            // last in-range offset.
            return;
        }

        CardView currentCard = mAdapter.getCardViewAt(realCurrentPosition);

        if (currentCard != null) {
            if (mScalingEnabled) {
                // Scale goes linearly from 1.1 at realOffset 0 down to 1.0 at realOffset 1.
                currentCard.setScaleX((float) (1 + 0.1 * (1 - realOffset)));
                currentCard.setScaleY((float) (1 + 0.1 * (1 - realOffset)));
            }
            // Elevation goes from eight times the base at realOffset 0 to the base at 1. For
            // example, base 2 with realOffset 0.25 gives 2 + 2*7*0.75 = 12.5.
            currentCard.setCardElevation((baseElevation + baseElevation
                    * (7) * (1 - realOffset)));
        }

        CardView nextCard = mAdapter.getCardViewAt(nextPosition);

        // We might be scrolling fast enough so that the next (or previous) card
        // was already destroyed or a card from a previous scroll
        // was not destroyed in the first place
        if (nextCard != null) {
            if (mScalingEnabled) {
                // Mirrors the current card, so the incoming card grows from 1.0 to 1.1 as
                // realOffset reaches 1.
                nextCard.setScaleX((float) (1 + 0.1 * (realOffset)));
                nextCard.setScaleY((float) (1 + 0.1 * (realOffset)));
            }
            nextCard.setCardElevation((baseElevation + baseElevation
                    * (7) * realOffset));
        }

        mLastOffset = positionOffset;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnOnPageChangeListener{
        void onPageSelected(int position);
    }

    /**
     * Held by this transformer only, and the last setter call wins.
     */
    private OnOnPageChangeListener pageChangeListener = null  ;
    /**
     * Page selections are passed on only while a listener is set; null turns this off.
     */
    public void setOnPageChangeListener(OnOnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }
}
