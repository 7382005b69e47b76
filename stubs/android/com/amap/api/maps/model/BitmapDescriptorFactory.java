// Stand-in for AMap's BitmapDescriptorFactory (com.amap.api 3dmap, served, but it draws through native libraries that no JVM here loads).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
