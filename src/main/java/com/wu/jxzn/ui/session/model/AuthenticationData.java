/*
 * Plain holder for a title string and a content string, each with its own getter and setter and no
 * checks.
 */
package com.wu.jxzn.ui.session.model;

public class AuthenticationData {
    private String renZhengTitle;
    private String renZhengContent;

    public String getRenZhengTitle() {
        return renZhengTitle;
    }

    public void setRenZhengTitle(String renZhengTitle) {
        this.renZhengTitle = renZhengTitle;
    }

    public String getRenZhengContent() {
        return renZhengContent;
    }

    public void setRenZhengContent(String renZhengContent) {
        this.renZhengContent = renZhengContent;
    }
}
