/*
 * Serializable holder for three strings: chatPRoNumber, chatPRoID and userChatID. Each has a plain
 * getter and setter with no checks, so unset fields read back as null.
 */
package com.wu.jxzn.event;

import java.io.Serializable;

public class NoticeModelEvent  implements Serializable {
    private String chatPRoNumber;
    private String chatPRoID;
    private String userChatID;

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

    public String getChatPRoNumber() {
        return chatPRoNumber;
    }

    public void setChatPRoNumber(String chatPRoNumber) {
        this.chatPRoNumber = chatPRoNumber;
    }
}
