package com.wu.jxzn.ui.session.model;

/**
 * Pairs a user id with a chat id; both start null and nothing here checks either.
 */
public class SessionListDeleteSetModel {
    private String pongobossUserID;
    private String userChatID;

    public String getPongobossUserID() {
        return pongobossUserID;
    }

    public void setPongobossUserID(String pongobossUserID) {
        this.pongobossUserID = pongobossUserID;
    }

    public String getUserChatID() {
        return userChatID;
    }

    public void setUserChatID(String userChatID) {
        this.userChatID = userChatID;
    }
}
