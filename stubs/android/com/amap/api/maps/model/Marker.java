// Stand-in for AMap's Marker (com.amap.api 3dmap, served, but it draws through native libraries that no JVM here loads):
// a point on the map with a title and an icon, and an info window that the map shows above it.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public class Marker {

    private final MarkerOptions options;
    private final AMap map;

    /** Made by AMap.addMarker. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        if (isInfoWindowShown()) {
            map.showInfoWindow(null);
        }
    }

    public boolean isInfoWindowShown() {
        return map.getInfoWindowMarker() == this;
    }

    /** See Animation: the marker already shows as the animation would end. */
    public void setAnimation(Animation animation) {
    }

    public boolean startAnimation() {
        return true;
    }
}
