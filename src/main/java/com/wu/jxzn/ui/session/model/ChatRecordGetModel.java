/*
 * Carries one user id string as a query value. The field reads null until set.
 */
package com.wu.jxzn.ui.session.model;

/**
 * 查询聊天记录
 */
public class ChatRecordGetModel {
    private String pongobossUserid;

    public String getPongobossUserid() {
        return pongobossUserid;
    }

    public void setPongobossUserid(String pongobossUserid) {
        this.pongobossUserid = pongobossUserid;
    }
}
