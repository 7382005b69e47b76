// Stand-in for Umeng's UMImage (com.umeng.socialize, not served): a share's thumbnail. The share sheet sends text
// only, so the stand-in keeps no image.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;

    public UMImage(Context context, String url) {
    }
}
