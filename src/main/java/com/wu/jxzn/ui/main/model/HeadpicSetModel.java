/*
 * Carries one user ID string used to request the head-picture link, null until set.
 */
package com.wu.jxzn.ui.main.model;

/**
 * 页面用户模块5：设置获取用户头像的链接的实体（cl=1）
 */
public class HeadpicSetModel {
    private String pongoUserID;

    public String getPongoUserID() {
        return pongoUserID;
    }

    public void setPongoUserID(String pongoUserID) {
        this.pongoUserID = pongoUserID;
    }
}
