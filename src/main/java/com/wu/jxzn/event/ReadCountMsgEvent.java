/*
 * Serializable holder for seven strings: chatMessageId, intchatPRoID, strChatPRonumber,
 * chatUSerID, messChatID, messTitle and messContent. Each field is a String with a plain getter
 * and setter that do no checking, so any field never set reads back as null, and empty strings are
 * stored as given.
 */
package com.wu.jxzn.event;

import java.io.Serializable;

public class ReadCountMsgEvent implements Serializable {
    private String chatMessageId;
    private String intchatPRoID;
    private String strChatPRonumber;
    private String chatUSerID;
    private String messChatID;
    private String messTitle;

    public String getChatMessageId() {
        return chatMessageId;
    }

    public void setChatMessageId(String chatMessageId) {
        this.chatMessageId = chatMessageId;
    }

    public String getIntchatPRoID() {
        return intchatPRoID;
    }

    public void setIntchatPRoID(String intchatPRoID) {
        this.intchatPRoID = intchatPRoID;
    }

    public String getStrChatPRonumber() {
        return strChatPRonumber;
    }

    public void setStrChatPRonumber(String strChatPRonumber) {
        this.strChatPRonumber = strChatPRonumber;
    }

    public String getChatUSerID() {
        return chatUSerID;
    }

    public void setChatUSerID(String chatUSerID) {
        this.chatUSerID = chatUSerID;
    }

    public String getMessChatID() {
        return messChatID;
    }

    public void setMessChatID(String messChatID) {
        this.messChatID = messChatID;
    }

    public String getMessTitle() {
        return messTitle;
    }

    public void setMessTitle(String messTitle) {
        this.messTitle = messTitle;
    }

    public String getMessContent() {
        return messContent;
    }

    public void setMessContent(String messContent) {
        this.messContent = messContent;
    }

    /**
     * Declared after its accessors; field order changes nothing at runtime, and as a non-transient
     * field it is serialized with the other six.
     */
    private String messContent;

}
