/*
 * Holds two strings, hotKeyword and ad_id, with plain getters and setters; both start null and are
 * stored unchanged.
 */
package com.wu.jxzn.ui.main.ui.model;

/**
 * 热词
 */

public class HotWordsGetModel {

    private String hotKeyword;
    private String ad_id;

    public String getHotKeyword() {
        return hotKeyword;
    }

    public void setHotKeyword(String hotKeyword) {
        this.hotKeyword = hotKeyword;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }
}
