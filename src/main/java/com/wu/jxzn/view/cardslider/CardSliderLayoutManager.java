package com.wu.jxzn.view.cardslider;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Lays cards out in a horizontal row in which the card whose left edge is nearest activeCardLeft is
 * the active one. After each layout and scroll every card goes through the view updater with its
 * distance from the active place, in card widths (0 for the active card, 1 for the next, negative for
 * those scrolled past). A layout sets the updater class with app:viewUpdater; DefaultViewUpdater
 * otherwise.
 */
public class CardSliderLayoutManager extends LinearLayoutManager {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private static final int DEFAULT_ACTIVE_CARD_LEFT_DP = 24;

    private final int activeCardLeft;
    private DefaultViewUpdater viewUpdater;

    public CardSliderLayoutManager(Context context) {
        this(context, null, 0, 0);
    }

    public CardSliderLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, HORIZONTAL, false);
        activeCardLeft = Math.round(DEFAULT_ACTIVE_CARD_LEFT_DP * context.getResources().getDisplayMetrics().density);
        String updaterClass = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "viewUpdater");
        if (updaterClass != null) {
            try {
                viewUpdater = (DefaultViewUpdater) Class.forName(updaterClass).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot make view updater " + updaterClass, e);
            }
        } else {
            viewUpdater = new DefaultViewUpdater();
        }
        viewUpdater.onLayoutManagerAttached(this);
    }

    public int getActiveCardLeft() {
        return activeCardLeft;
    }

    /**
     * The adapter position of the active card, or RecyclerView.NO_POSITION when there is no card.
     */
    public int getActiveCardPosition() {
        View active = getActiveCardView();
        return active == null ? RecyclerView.NO_POSITION : getPosition(active);
    }

    View getActiveCardView() {
        View active = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(getDecoratedLeft(child) - activeCardLeft);
            if (distance < best) {
                best = distance;
                active = child;
            }
        }
        return active;
    }

    @Override
    public int getPaddingLeft() {
        return activeCardLeft;
    }

    @Override
    public int getPaddingRight() {
        // Leaves room after the last card so that it too can reach the active place.
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getWidth() - activeCardLeft - getDecoratedMeasuredWidth(getChildAt(0)));
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        updateViews();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        updateViews();
        return scrolled;
    }

    private void updateViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = getDecoratedMeasuredWidth(child);
            if (width > 0) {
                viewUpdater.updateView(child, (float) (getDecoratedLeft(child) - activeCardLeft) / width);
            }
        }
    }
}
