/*
 * Mutable holder for three string values, pongoUserid, enterEmail and enterEmailPwd, each read and
 * written through a plain getter and setter. No field is checked or converted, and each stays null
 * until its setter runs.
 */
package com.wu.jxzn.ui.main.ui.model;

public class BindEmailSetModel {

    private String pongoUserid;
    private String enterEmail;
    private String enterEmailPwd;

    public String getPongoUserid() {
        return pongoUserid;
    }

    public void setPongoUserid(String pongoUserid) {
        this.pongoUserid = pongoUserid;
    }

    public String getEnterEmail() {
        return enterEmail;
    }

    public void setEnterEmail(String enterEmail) {
        this.enterEmail = enterEmail;
    }

    public String getEnterEmailPwd() {
        return enterEmailPwd;
    }

    public void setEnterEmailPwd(String enterEmailPwd) {
        this.enterEmailPwd = enterEmailPwd;
    }
}
