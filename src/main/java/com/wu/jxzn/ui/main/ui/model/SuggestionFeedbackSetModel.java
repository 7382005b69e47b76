/*
 * Holds four String properties, each read and written through a plain getter and setter pair. None
 * has a default, so a property reads null until it is set.
 */
package com.wu.jxzn.ui.main.ui.model;

public class SuggestionFeedbackSetModel {
    private String fankuiType;//反馈类型
    private String fankuiContent;//反馈详情
    /**
     * The number is kept as a String, so leading zeros or separators pass through unchanged, and
     * no format check is done here.
     */
    private String userTelenumber;//电话
    private String curruserId;//userid

    public String getFankuiType() {
        return fankuiType;
    }

    public void setFankuiType(String fankuiType) {
        this.fankuiType = fankuiType;
    }

    public String getFankuiContent() {
        return fankuiContent;
    }

    public void setFankuiContent(String fankuiContent) {
        this.fankuiContent = fankuiContent;
    }

    public String getUserTelenumber() {
        return userTelenumber;
    }

    public void setUserTelenumber(String userTelenumber) {
        this.userTelenumber = userTelenumber;
    }

    public String getCurruserId() {
        return curruserId;
    }

    public void setCurruserId(String curruserId) {
        this.curruserId = curruserId;
    }
}
