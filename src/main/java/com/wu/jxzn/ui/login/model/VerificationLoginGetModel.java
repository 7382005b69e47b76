/*
 * Holds what a login returns: the user's ID and the account the user entered, both as strings.
 */
package com.wu.jxzn.ui.login.model;

//登录返回对象
public class VerificationLoginGetModel {
    private String userID;
    private String userEnterAccount;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserEnterAccount() {
        return userEnterAccount;
    }

    public void setUserEnterAccount(String userEnterAccount) {
        this.userEnterAccount = userEnterAccount;
    }
}
