/*
 * Mutable holder for a single phone number, userTele, which is null until set.
 */
package com.wu.jxzn.ui.login.model;

public class VerificationSetModel {
    private String userTele;

    public String getUserTele() {
        return userTele;
    }

    public void setUserTele(String userTele) {
        this.userTele = userTele;
    }
}
