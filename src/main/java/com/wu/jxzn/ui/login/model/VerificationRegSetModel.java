/*
 * Mutable holder for registration verification values, with the same four string fields and
 * accessor names as ChangePasswordSetModel, including the lowercase-q getqTelenum and setqTelenum
 * pair. Fields stay null until set and no value is checked.
 */
package com.wu.jxzn.ui.login.model;

/**
 * @Description:验证注册参数
 */

public class VerificationRegSetModel {
    private String qTelenum;
    private String qcode;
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
