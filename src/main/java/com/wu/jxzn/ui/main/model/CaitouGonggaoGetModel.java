/*
 * Carries one purchase notice as three strings (title, phone and publish time), each null until
 * its setter runs.
 */
package com.wu.jxzn.ui.main.model;

public class CaitouGonggaoGetModel {
    private String gonggaoTitle;//采购标题
    private String caigouTele;//采购电话
    /**
     * The time is held as raw text, and nothing here parses or checks its format.
     */
    private String caigouTime;//发布时间

    public String getCaigouTele() {
        return caigouTele;
    }

    public void setCaigouTele(String caigouTele) {
        this.caigouTele = caigouTele;
    }

    public String getGonggaoTitle() {
        return gonggaoTitle;
    }

    public void setGonggaoTitle(String gonggaoTitle) {
        this.gonggaoTitle = gonggaoTitle;
    }

    public String getCaigouTime() {
        return caigouTime;
    }

    public void setCaigouTime(String caigouTime) {
        this.caigouTime = caigouTime;
    }
}
