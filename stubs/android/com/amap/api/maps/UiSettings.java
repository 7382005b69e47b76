// Stand-in for AMap's UiSettings (com.amap.api 3dmap, served, but it draws through native libraries that no JVM here loads).
// The stand-in map draws no zoom controls and no logo and takes no zoom gestures, so these change nothing.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }
}
