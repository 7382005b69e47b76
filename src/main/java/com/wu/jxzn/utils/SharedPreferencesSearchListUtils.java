package com.wu.jxzn.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Lists of texts kept between runs (for one, the ids of pushed messages already shown), as JSON in
 * the "search_list" preferences of the application context that BaseActivity keeps in AppConfig.
 */
public class SharedPreferencesSearchListUtils {

    private final SharedPreferences preferences;

    public SharedPreferencesSearchListUtils() {
        preferences = AppConfig.context.getSharedPreferences("search_list", Context.MODE_PRIVATE);
    }

    /**
     * The stored list, or null when none is stored.
     */
    public List<String> getDataList(String key) {
        String json = preferences.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseArray(json, String.class);
    }

    public void setDataList(String key, List<String> dataList) {
        preferences.edit().putString(key, JSON.toJSONString(dataList)).apply();
    }
}
