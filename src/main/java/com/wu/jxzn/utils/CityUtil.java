package com.wu.jxzn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chosen (or located) province, city and area, kept between runs.
 */
public class CityUtil {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("city", Context.MODE_PRIVATE);
    }

    public static void setProvince(Context context, String province) {
        preferences(context).edit().putString("province", province).apply();
    }

    public static void setCity(Context context, String city) {
        preferences(context).edit().putString("city", city).apply();
    }

    public static void setArea(Context context, String area) {
        preferences(context).edit().putString("area", area).apply();
    }

    /**
     * The stored city, or "" when none is stored.
     */
    public static String getCity(Context context) {
        return preferences(context).getString("city", "");
    }

    /**
     * The stored area (district), the label the screens show, or "" when none is stored.
     */
    public static String getCityArea(Context context) {
        return preferences(context).getString("area", "");
    }
}
