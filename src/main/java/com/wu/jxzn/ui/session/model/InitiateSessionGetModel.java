/*
 * Holds the values for starting a session and implements Serializable. Because every field is a
 * String, it can be written whole into an Android Intent extra or Bundle and rebuilt on the other
 * side.
 */
package com.wu.jxzn.ui.session.model;

import java.io.Serializable;

/**
 * 创立会话
 */
public class InitiateSessionGetModel implements Serializable{
    private String chatPRoID;
    private String userChatID;
    private String chatPRoNumber;
    /**
     * Defaults to "6", so a chat type is present even if setChattype is never called. Passing null
     * to the setter replaces that default.
     */
    private String chattype="6";

    public String getChattype() {
        return chattype;
    }

    public void setChattype(String chattype) {
        this.chattype = chattype;
    }

    public String getChatPRoNumber() {
        return chatPRoNumber;
    }
    public void setChatPRoNumber(String chatPRoNumber) {
        this.chatPRoNumber = chatPRoNumber;
    }

    public String getUserChatID() {
        return userChatID;
    }

    public void setUserChatID(String userChatID) {
        this.userChatID = userChatID;
    }

    public String getChatPRoID() {
        return chatPRoID;
    }

    public void setChatPRoID(String chatPRoID) {
        this.chatPRoID = chatPRoID;
    }
}
