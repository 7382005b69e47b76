// Stand-in for AMap's AMapLocation (com.amap.api location, served, but it needs AMap's servers and key):
// a position from Android's LocationManager, with the province, city and district that Android's Geocoder gives
// for it (null when there is no Geocoder or no address), or an error code: 0 none, 12 no location permission,
// 13 no position from any provider.
package com.amap.api.location;

public class AMapLocation {

    private final int errorCode;
    private final String errorInfo;
    private final double latitude, longitude;
    private final String province, city, district;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude,
                 String province, String city, String district) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
