/*
 * Adapts the image selector's ImageLoader interface to Picasso, showing each local image as a 300
 * by 300 center-cropped thumbnail with a placeholder.
 */
package com.wu.jxzn.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.yancy.imageselector.ImageLoader;

public class GlideLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {

        // The path is treated as a local filesystem path, so the file scheme is prepended to form
        // a URI that Picasso can load.
        Picasso.with(context).load("file://" + path).placeholder(R.mipmap.imageselector_photo)
                .resize(300,300).centerCrop().into(imageView);
    }
}
