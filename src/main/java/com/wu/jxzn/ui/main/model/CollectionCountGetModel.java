/*
 * Carries two text values: the user's collection count and a phone number, both null until set.
 */
package com.wu.jxzn.ui.main.model;

/**
 * 页面用户模块2当中，获取用户收藏的产品数量实体(2)
 */
public class CollectionCountGetModel {
    /**
     * The count is text, so a caller must parse it before doing arithmetic.
     */
    private String userCollecionCount;
    private String cus400Tele;

    public String getUserCollecionCount() {
        return userCollecionCount;
    }

    public void setUserCollecionCount(String userCollecionCount) {
        this.userCollecionCount = userCollecionCount;
    }

    public String getCus400Tele() {
        return cus400Tele;
    }

    public void setCus400Tele(String cus400Tele) {
        this.cus400Tele = cus400Tele;
    }
}
