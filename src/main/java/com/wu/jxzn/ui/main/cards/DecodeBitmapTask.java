/*
 * Reads the image bounds first without loading any pixels, picks a power-of-two sample size from
 * them, and then decodes a second time with that size. The listener is held weakly, so a screen
 * that is gone is not kept alive and gets no callback.
 */
package com.wu.jxzn.ui.main.cards;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Decodes a drawable resource off the main thread, scaled down to about the given size (a size of 0
 * leaves it full size), and hands the bitmap to the listener unless the task was cancelled.
 */
public class DecodeBitmapTask extends AsyncTask<Void, Void, Bitmap> {

    private final Resources resources;
    private final int bitmapResId;
    private final int reqWidth;
    private final int reqHeight;
    private final WeakReference<Listener> refListener;

    public interface Listener {
        void onPostExecuted(Bitmap bitmap);
    }

    public DecodeBitmapTask(Resources resources, int bitmapResId, int reqWidth, int reqHeight, Listener listener) {
        this.resources = resources;
        this.bitmapResId = bitmapResId;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.refListener = new WeakReference<>(listener);
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, bitmapResId, options);
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            // Doubles the factor while one more halving would still leave both sides at least the
            // requested size. For a 1000 by 800 image asked at 300 by 300, the loop stops at 2,
            // because 1000/4 is 250, which is below 300.
            while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(resources, bitmapResId, options);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        Listener listener = refListener.get();
        if (listener != null && !isCancelled()) {
            listener.onPostExecuted(bitmap);
        }
    }
}
