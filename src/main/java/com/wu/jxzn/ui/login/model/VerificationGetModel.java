/*
 * Wraps the single tips string that a submission returns, ready to show the user.
 */
package com.wu.jxzn.ui.login.model;

//提交结果的提示
public class VerificationGetModel {
    private String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
