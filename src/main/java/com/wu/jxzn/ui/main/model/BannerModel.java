/*
 * Holds one banner entry: brand text, image URL, jump type, jump link, ad ID, and an image name
 * that starts with a preset value instead of null; it has only getters and setters.
 */
package com.wu.jxzn.ui.main.model;

public class BannerModel {
    private String adbrandname;//推广品牌信息
    /**
     * Kept as Integer, so it stays null until set, and unboxing it to int while unset throws.
     */
    private Integer jumptype;
    private String bannimgurl;
    private String jumplink;
    private String ad_id;

    /**
     * The only field with an initializer, so getImgName returns this value on a new instance until
     * setImgName replaces it.
     */
    private String imgName="行老板";
public String getAdbrandname() {
        return adbrandname;
    }

    public void setAdbrandname(String adbrandname) {
        this.adbrandname = adbrandname;
    }

    public Integer getJumptype() {
        return jumptype;
    }

    public void setJumptype(Integer jumptype) {
        this.jumptype = jumptype;
    }

    public String getBannimgurl() {
        return bannimgurl;
    }

    public void setBannimgurl(String bannimgurl) {
        this.bannimgurl = bannimgurl;
    }

    public String getJumplink() {
        return jumplink;
    }

    public void setJumplink(String jumplink) {
        this.jumplink = jumplink;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
}
