/*
 * Holds a single ad id string, read and written through one accessor pair.
 */
package com.wu.jxzn.ui.main.ui.model;

public class NumberClicksSetModel {

    private String ad_id;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }
}
