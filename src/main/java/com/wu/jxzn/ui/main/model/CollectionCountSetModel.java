/*
 * Wraps the single user ID string for a collection-count request, which stays null until set.
 */
package com.wu.jxzn.ui.main.model;

/**
 * 页面用户模块2,获取用户收藏的产品数量实体（1）
 */
public class CollectionCountSetModel {
    private String pongoUserID;

    public String getPongoUserID() {
        return pongoUserID;
    }

    public void setPongoUserID(String pongoUserID) {
        this.pongoUserID = pongoUserID;
    }
}
