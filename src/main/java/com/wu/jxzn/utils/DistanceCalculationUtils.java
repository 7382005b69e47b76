package com.wu.jxzn.utils;

/**
 * Great-circle distance between two points given by latitude and longitude in degrees.
 */
public class DistanceCalculationUtils {

    private static final double EARTH_RADIUS_M = 6378137.0;

    /**
     * Distance in metres (the lists divide it by 1000 to show kilometres).
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS_M;
    }
}
