/*
 * Carries five link strings, one per field in the single declaration line, and each stays null
 * until its setter runs.
 */
package com.wu.jxzn.ui.main.model;

/**
 * 界面碎片二中的服务协议，隐私政策，下载pc以及手机端，新人优惠获取链接地址的实体
 */
public class HttpGetModel {
    /**
     * All five fields share one declaration, and nothing groups them beyond that, so adding a link
     * means a new name here plus its own getter and setter.
     */
    private String userServiceagreement,userPrivacypolicy,xinrenyouli,gongyingPClogin,pongosupplierAPPdown;

    public String getGongyingPClogin() {
        return gongyingPClogin;
    }

    public void setGongyingPClogin(String gongyingPClogin) {
        this.gongyingPClogin = gongyingPClogin;
    }

    public String getUserServiceagreement() {
        return userServiceagreement;
    }

    public void setUserServiceagreement(String userServiceagreement) {
        this.userServiceagreement = userServiceagreement;
    }

    public String getUserPrivacypolicy() {
        return userPrivacypolicy;
    }

    public void setUserPrivacypolicy(String userPrivacypolicy) {
        this.userPrivacypolicy = userPrivacypolicy;
    }

    public String getXinrenyouli() {
        return xinrenyouli;
    }

    public void setXinrenyouli(String xinrenyouli) {
        this.xinrenyouli = xinrenyouli;
    }

    public String getPongosupplierAPPdown() {
        return pongosupplierAPPdown;
    }

    public void setPongosupplierAPPdown(String pongosupplierAPPdown) {
        this.pongosupplierAPPdown = pongosupplierAPPdown;
    }
}
