/*
 * Holds one hot-brand image entry as four strings: brand name, image URL, brand ID and ad ID. It
 * shares BannerModel's brand name, image URL and ad ID fields, but has a brand ID in place of the
 * jump type and link, and no image name.
 */
package com.wu.jxzn.ui.main.model;

/**
 * 用户模块的获取热销品牌图片实体
 */
public class HotBrandimgAreaGetmModel {
    private String adbrandname;
    private String bannimgurl;
    private String brandId;
    private String ad_id;

    public String getAdbrandname() {
        return adbrandname;
    }

    public void setAdbrandname(String adbrandname) {
        this.adbrandname = adbrandname;
    }

    public String getBannimgurl() {
        return bannimgurl;
    }

    public void setBannimgurl(String bannimgurl) {
        this.bannimgurl = bannimgurl;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }
}
