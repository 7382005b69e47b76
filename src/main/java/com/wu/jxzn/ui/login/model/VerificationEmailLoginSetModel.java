/*
 * Request parameters for an email login: the address and the password, held as plain strings set
 * by the caller.
 */
package com.wu.jxzn.ui.login.model;

//邮箱登录 传递参数
public class VerificationEmailLoginSetModel {
    private String uemail;
    private String upwd;

    public String getUemail() {
        return uemail;
    }

    public void setUemail(String uemail) {
        this.uemail = uemail;
    }

    public String getUpwd() {
        return upwd;
    }

    public void setUpwd(String upwd) {
        this.upwd = upwd;
    }
}
