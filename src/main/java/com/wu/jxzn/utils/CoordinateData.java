/*
 * Builds a fixed list of map points on each call: a private helper fills one fresh model with a
 * title and its longitude and latitude, both kept as strings.
 */
package com.wu.jxzn.utils;

import com.wu.jxzn.ui.main.model.CorrdinateModel;

import java.util.ArrayList;
import java.util.List;

//首页地图上标出的服务网点（经纬度和标题），地图至少需要一个点
public class CoordinateData {

    /**
     * A new list is made on every call, so a caller may change it without affecting later calls;
     * points come back in the order they are added.
     */
    public static List<CorrdinateModel> coordinateDataBane() {
        List<CorrdinateModel> data = new ArrayList<>();
        data.add(coordinate("北京", "116.407526", "39.904030"));
        data.add(coordinate("上海", "121.473701", "31.230416"));
        data.add(coordinate("广州", "113.264385", "23.129112"));
        return data;
    }

    private static CorrdinateModel coordinate(String title, String strLong, String strLat) {
        CorrdinateModel model = new CorrdinateModel();
        model.setTitle(title);
        model.setStrLong(strLong);
        model.setStrLat(strLat);
        return model;
    }
}
