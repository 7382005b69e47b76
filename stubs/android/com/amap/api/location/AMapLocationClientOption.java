// Stand-in for AMap's AMapLocationClientOption (com.amap.api location, served, but it needs AMap's servers and key).
package com.amap.api.location;

public class AMapLocationClientOption {

    boolean onceLocation;

    /** With true the client reports one position and stops; otherwise it reports each new one. */
    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }
}
