// Stand-in for ImageSelector's ImageLoader (com.yancy imageselector, not served): shows the image at path in
// imageView; the app gives its own (GlideLoader), which ImageSelectorActivity uses for its thumbnails.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
