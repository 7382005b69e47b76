// Stand-in for AMap's marker ScaleAnimation (com.amap.api 3dmap, served, but it draws through native libraries that no JVM here loads).
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }
}
