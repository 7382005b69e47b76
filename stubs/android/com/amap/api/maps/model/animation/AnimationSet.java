// Stand-in for AMap's marker AnimationSet (com.amap.api 3dmap, served, but it draws through native libraries that no JVM here loads).
package com.amap.api.maps.model.animation;

public class AnimationSet extends Animation {

    public AnimationSet(boolean shareInterpolator) {
    }

    public void addAnimation(Animation animation) {
    }
}
