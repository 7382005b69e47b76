/*
 * Carries province, city and area as three separate strings. Nothing links or checks them, so any
 * of them may be null, or left stale when only some setters are called.
 */
package com.wu.jxzn.ui.engineer.model;

//选择的地区（省 市 区），通过 RxBus 传递
public class SelectRegionModel {
    private String province;
    private String city;
    private String area;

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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
