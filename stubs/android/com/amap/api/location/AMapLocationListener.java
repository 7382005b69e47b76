// Stand-in for AMap's AMapLocationListener (com.amap.api location, served, but it needs AMap's servers and key).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation amapLocation);
}
