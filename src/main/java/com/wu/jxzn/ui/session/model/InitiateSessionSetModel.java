/*
 * Holds the request values for creating a session. All fields are strings except the chat type,
 * which is a boxed Integer, and each field has a plain getter and setter.
 */
package com.wu.jxzn.ui.session.model;

/**
 * 创立会话
 */
public class InitiateSessionSetModel {
    private String qProId;
    private String quserId;
    private String qUserEnterAccount;
    private String qPronumber;
    /**
     * Defaults to 6, which matches the string "6" default in InitiateSessionGetModel. Being an
     * Integer rather than an int, it can still be set to null.
     */
    private Integer qchattype=6;

    public Integer getQchattype() {
        return qchattype;
    }

    public void setQchattype(Integer qchattype) {
        this.qchattype = qchattype;
    }

    /**
     * The accessor names keep the field's lowercase q after get or set, as in getqPronumber and
     * setqProId, so callers must use that exact spelling.
     */
    public String getqPronumber() {
        return qPronumber;
    }

    public void setqPronumber(String qPronumber) {
        this.qPronumber = qPronumber;
    }

    public String getQuserId() {
        return quserId;
    }

    public void setQuserId(String quserId) {
        this.quserId = quserId;
    }

    public String getqProId() {
        return qProId;
    }

    public void setqProId(String qProId) {
        this.qProId = qProId;
    }

    public String getqUserEnterAccount() {
        return qUserEnterAccount;
    }

    public void setqUserEnterAccount(String qUserEnterAccount) {
        this.qUserEnterAccount = qUserEnterAccount;
    }
}
