/*
 * Holds three String properties behind plain getters and setters with no defaults, so each reads
 * null until its setter is called. The setters accept any value, null included.
 */
package com.wu.jxzn.ui.main.ui.model;

public class SearchSetModel {
    private String keyvalue ;
    private String pongoUserID;
    private String pongoUserAccount;
    public String getKeyvalue() {
        return keyvalue;
    }

    public void setKeyvalue(String keyvalue) {
        this.keyvalue = keyvalue;
    }

    public String getPongoUserID() {
        return pongoUserID;
    }

    public void setPongoUserID(String pongoUserID) {
        this.pongoUserID = pongoUserID;
    }

    public String getPongoUserAccount() {
        return pongoUserAccount;
    }

    public void setPongoUserAccount(String pongoUserAccount) {
        this.pongoUserAccount = pongoUserAccount;
    }
}
