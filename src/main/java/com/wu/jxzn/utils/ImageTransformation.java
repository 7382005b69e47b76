/*
 * Makes a Picasso transformation tied to one ImageView. Each bitmap is rescaled to the view's
 * current width, and its height keeps the source's proportions. The cache key carries the same
 * width.
 */
package com.wu.jxzn.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that scales the image to the width of the view it goes into, keeping its
 * proportions.
 */
public class ImageTransformation {

    public static Transformation getTransformation(final ImageView view) {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                int targetWidth = view.getWidth();
                // Before layout the view's width is 0, and the source then passes through
                // unchanged. A zero-width source also passes through, because it would otherwise
                // cause a division by zero.
                if (targetWidth == 0 || source.getWidth() == 0) {
                    return source;
                }
                // A long product avoids int overflow. For example, 1000×600 going into a 500-wide
                // view gives 300. Math.max keeps the height at least 1 pixel.
                int targetHeight = Math.max(1, (int) ((long) source.getHeight() * targetWidth / source.getWidth()));
                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                if (result != source) {
                    source.recycle();
                }
                return result;
            }

            @Override
            public String key() {
                // The width is read when the key is asked for, so one image shown at different
                // widths is cached separately.
                return "width" + view.getWidth();
            }
        };
    }
}
