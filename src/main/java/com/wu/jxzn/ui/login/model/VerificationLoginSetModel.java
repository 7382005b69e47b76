/*
 * Mutable holder for a code-based login request: the phone number in userTele and the code in
 * qcode, both null until set.
 */
package com.wu.jxzn.ui.login.model;

/**
 * @Description:验证登录 传递参数
 */
public class VerificationLoginSetModel {
    private String userTele;
    private String qcode;

    public String getUserTele() {
        return userTele;
    }

    public void setUserTele(String userTele) {
        this.userTele = userTele;
    }

    public String getQcode() {
        return qcode;
    }

    public void setQcode(String qcode) {
        this.qcode = qcode;
    }
}
