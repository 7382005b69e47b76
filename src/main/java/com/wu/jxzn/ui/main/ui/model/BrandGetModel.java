/*
 * Mutable holder for four string values of one entry: brandId, brandZimu, brandName and brandimg.
 * Each field has a plain getter and setter with no checks, so any value, null included, is stored
 * and returned unchanged.
 */
package com.wu.jxzn.ui.main.ui.model;

public class BrandGetModel {

    private String brandId;
    private String brandZimu;
    private String brandName;
    private String brandimg;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandZimu() {
        return brandZimu;
    }

    public void setBrandZimu(String brandZimu) {
        this.brandZimu = brandZimu;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandimg() {
        return brandimg;
    }

    public void setBrandimg(String brandimg) {
        this.brandimg = brandimg;
    }
}
