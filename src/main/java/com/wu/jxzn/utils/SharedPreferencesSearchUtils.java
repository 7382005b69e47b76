package com.wu.jxzn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Search histories and other texts kept between runs, in the "search" preferences.
 */
public class SharedPreferencesSearchUtils {

    private static final String FILE_NAME = "search";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored text, or "" when none is stored.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
