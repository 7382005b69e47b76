// Stand-in for AMap's CameraPosition (com.amap.api 3dmap, served, but it draws through native libraries that no JVM here loads):
// where the camera looks and its zoom level.
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
