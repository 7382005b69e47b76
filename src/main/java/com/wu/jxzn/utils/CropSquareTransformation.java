/*
 * Cuts a Picasso bitmap down to the largest square centred in the image and frees the source
 * bitmap once a new one has replaced it.
 */
package com.wu.jxzn.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation: the largest centred square of the image.
 */
public class CropSquareTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The extra length is split evenly on both sides: a 300×200 image gives size 200, with its
        // left edge at x 50 and its top at y 0.
        Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // createBitmap can hand back the source itself when nothing is cut, so the source is
        // recycled only when a different bitmap was made.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // The simple class name is the cache key, so each subclass gets a key of its own.
        return getClass().getSimpleName();
    }
}
