// Stand-in for AMap's marker Animation (com.amap.api 3dmap, served, but it draws through native libraries that no JVM here loads).
// The stand-in does not animate: a marker shows at once as an animation would end, fully grown and opaque.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
