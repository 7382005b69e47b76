/*
 * Holds one hot city and its province; the hot cities adapter reads only the city for its row
 * text.
 */
package com.wu.jxzn.ui.laboratory.model;

//热门城市
public class HotCitiesGetModel {
    private String province;
    private String city;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
