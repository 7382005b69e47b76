package com.wu.jxzn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user: "userID", "userEnterAccount" and the login details, in the "user" preferences.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "user";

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

    public static void clear(Context context) {
        preferences(context).edit().clear().apply();
    }
}
