package com.wu.jxzn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Links and texts that the server hands out (agreements, download address), in the "http" preferences.
 */
public class SharedPreferencesHttpUtils {

    private static final String FILE_NAME = "http";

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
