package com.wu.jxzn.ui.main.adapter;

import android.support.v7.widget.CardView;

/**
 * Contract for pager adapters that expose their CardView pages and a base elevation, with eight as
 * the max-elevation multiplier.
 */
public interface CardAdapter {
    int MAX_ELEVATION_FACTOR = 8;
    float getBaseElevation();
    CardView getCardViewAt(int position);
    int getCount();
}
