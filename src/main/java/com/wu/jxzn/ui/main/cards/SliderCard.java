/*
 * Holds one slider card's image view and fills it from a banner's image URL with Picasso. The card
 * size is measured once, after the first layout, and kept in static fields that all cards share.
 * loadBitmap decodes a drawable at that size on a DecodeBitmapTask, which reports back through
 * onPostExecuted and which clearContent cancels.
 */
package com.wu.jxzn.ui.main.cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.model.BannerModel;

public class SliderCard extends RecyclerView.ViewHolder
        implements DecodeBitmapTask.Listener {

    private static int viewWidth;
    private static int viewHeight;

    private final ImageView imageView;
    private DecodeBitmapTask task;

    public SliderCard(View itemView) {
        super(itemView);

        imageView = (ImageView) itemView.findViewById(R.id.image);
    }

    void setContent(Context mContext, BannerModel model) {
        // Runs only while no size is known, and the listener removes itself on its first call, so
        // the size is measured once.
        if (viewWidth == 0) {
            // remember the card size once it has been laid out
            itemView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            viewWidth = itemView.getWidth();
                            viewHeight = itemView.getHeight();

                        }
                    });
        }

        Picasso.with(mContext).load(model.getBannimgurl()).into(imageView);
    }

    void clearContent() {
        if (task != null) {
            task.cancel(true);
        }
    }

    @Override
    public void onPostExecuted(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    private void loadBitmap(@DrawableRes final int drawable) {
        // Before the first layout the stored size is still 0 by 0.
        task = new DecodeBitmapTask(itemView.getResources(), drawable, viewWidth, viewHeight, this);
        task.execute();
    }
}
