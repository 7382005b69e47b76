/*
 * Holds one point as longitude and latitude text, a title, and an Integer distance that the
 * comparator sorts by.
 */
package com.wu.jxzn.ui.main.model;

//存储经纬度以及距离的数据类
public class CorrdinateModel {
    /**
     * Null until setDistance runs, and the comparator unboxes it, so every model needs a distance
     * set before sorting.
     */
    private Integer distance;
    /**
     * Coordinates stay as strings, and nothing here parses or range-checks them.
     */
    private String strLong;
    private String strLat;
    private String title;

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public String getStrLong() {
        return strLong;
    }

    public void setStrLong(String strLong) {
        this.strLong = strLong;
    }

    public String getStrLat() {
        return strLat;
    }

    public void setStrLat(String strLat) {
        this.strLat = strLat;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
