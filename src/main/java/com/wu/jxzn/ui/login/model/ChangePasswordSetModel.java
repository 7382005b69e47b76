/*
 * Mutable holder for the four string values sent when changing a password: phone number,
 * verification code, qemial and qpwd. Each field is null until its setter is called, and no value
 * is checked or copied.
 */
package com.wu.jxzn.ui.login.model;

/**
 * @Description:修改密码 传递参数
 */
public class ChangePasswordSetModel {
    private String qTelenum;//电话号码;
    private String qcode;//验证码
    private String qemial;
    private String qpwd;

    public String getqTelenum() {
        return qTelenum;
    }

    public void setqTelenum(String qTelenum) {
        this.qTelenum = qTelenum;
    }

    public String getQcode() {
        return qcode;
    }

    public void setQcode(String qcode) {
        this.qcode = qcode;
    }

    public String getQemial() {
        return qemial;
    }

    public void setQemial(String qemial) {
        this.qemial = qemial;
    }

    public String getQpwd() {
        return qpwd;
    }

    public void setQpwd(String qpwd) {
        this.qpwd = qpwd;
    }
}
