// Stand-in for AMap's BitmapDescriptor (com.amap.api 3dmap, served, but it draws through native libraries that no JVM here loads):
// a marker's icon.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
