package com.wu.jxzn.view.cardslider;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Gives each card of a CardSliderLayoutManager its look from its distance to the active place: the
 * active card full size on top, the following ones smaller behind it, and the ones scrolled past
 * fading out.
 */
public class DefaultViewUpdater {

    private static final float SCALE_OTHERS = 0.85f;
    private CardSliderLayoutManager layoutManager;

    void onLayoutManagerAttached(CardSliderLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public CardSliderLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void updateView(View view, float itemPositionToCenterDiff) {
        float scale;
        float alpha;
        if (itemPositionToCenterDiff < 0) {
            scale = 1f;
            alpha = Math.max(0f, 1f + itemPositionToCenterDiff);
        } else {
            scale = Math.max(SCALE_OTHERS, 1f - (1f - SCALE_OTHERS) * itemPositionToCenterDiff);
            alpha = 1f;
        }
        ViewCompat.setScaleX(view, scale);
        ViewCompat.setScaleY(view, scale);
        ViewCompat.setAlpha(view, alpha);
        ViewCompat.setZ(view, -Math.abs(itemPositionToCenterDiff));
    }
}
