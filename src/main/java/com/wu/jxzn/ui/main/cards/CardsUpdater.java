/*
 * Cross-fades each card's two child layers by the card's distance from the center, on top of the
 * default slider updater. Before Lollipop it also sets the card elevation by hand.
 */
package com.wu.jxzn.ui.main.cards;

import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.view.View;

import androidx.annotation.NonNull;

import com.wu.jxzn.view.cardslider.CardSliderLayoutManager;
import com.wu.jxzn.view.cardslider.DefaultViewUpdater;

public class CardsUpdater extends DefaultViewUpdater {

    @Override
    public void updateView(@NonNull View view, float itemPositionToCenterDiff) {
        super.updateView(view, itemPositionToCenterDiff);
        final CardView cardView = (CardView) view;
        final View imageBackContainer = cardView.getChildAt(1);
        final View imageFrontContainer = cardView.getChildAt(0);

        if (itemPositionToCenterDiff < 0) {
            // Takes the alpha the default updater just set and moves it onto the children, keeping
            // the card opaque; alpha 0.4 gives the back layer 0.5 and the front 0.7.
            final float alpha = ViewCompat.getAlpha(view);
            ViewCompat.setAlpha(view, 1f);

            ViewCompat.setAlpha(imageBackContainer, 0.9f - alpha);
            ViewCompat.setAlpha(imageFrontContainer, 0.3f + alpha);
        } else {
            ViewCompat.setAlpha(imageBackContainer, 0);
            ViewCompat.setAlpha(imageFrontContainer, 1);
        }

        // before Lollipop the card elevation is set by hand
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            final CardSliderLayoutManager lm = getLayoutManager();

            // Left of center, elevation is 12 times this ratio of left edges, so a card halfway
            // there gets 6, and negatives clamp to 0. Right of center, up to 0.5 keeps 12, below 1
            // gives 16, and 1 or more gives 8.
            final float diff = (float) lm.getDecoratedLeft(view) / lm.getActiveCardLeft();

            float elevation = 12f;
            if (itemPositionToCenterDiff < 0) {
                elevation = 12f * diff;
            } else if (!(itemPositionToCenterDiff < 0.5f)) {
                elevation = itemPositionToCenterDiff < 1 ? 16f : 8f;
            }

            cardView.setCardElevation(Math.max(0, elevation));
        }
    }
}
