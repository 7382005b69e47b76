// Stand-in for AMap's marker AlphaAnimation (com.amap.api 3dmap, served, but it draws through native libraries that no JVM here loads).
package com.amap.api.maps.model.animation;

public class AlphaAnimation extends Animation {

    public AlphaAnimation(float fromAlpha, float toAlpha) {
    }
}
