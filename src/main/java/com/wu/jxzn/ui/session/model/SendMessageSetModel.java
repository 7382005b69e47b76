/*
 * Holds one message's values as strings with plain getters and setters. The three file fields
 * start as empty strings while the other four start null, so a message without a file still
 * carries file values that are empty rather than missing.
 */
package com.wu.jxzn.ui.session.model;

/**
 * 消息内容
 */
public class SendMessageSetModel {
    private String pongobossuserId;
    private String chatmid;
    private String smessContent;
    /**
     * A free string with no validation. The meaning of each value is decided by the code that
     * fills and reads it.
     */
    private String messContentType;
    /**
     * These three fields default to empty so that a message with no file never holds null here
     * unless a setter is given null.
     */
    private String strFileSite="";
    private String strFileTypename="";
    private String strfileName="";


    public String getStrFileSite() {
        return strFileSite;
    }

    public void setStrFileSite(String strFileSite) {
        this.strFileSite = strFileSite;
    }

    public String getStrFileTypename() {
        return strFileTypename;
    }

    public void setStrFileTypename(String strFileTypename) {
        this.strFileTypename = strFileTypename;
    }

    public String getStrfileName() {
        return strfileName;
    }

    public void setStrfileName(String strfileName) {
        this.strfileName = strfileName;
    }

    public String getPongobossuserId() {
        return pongobossuserId;
    }

    public void setPongobossuserId(String pongobossuserId) {
        this.pongobossuserId = pongobossuserId;
    }

    public String getChatmid() {
        return chatmid;
    }

    public void setChatmid(String chatmid) {
        this.chatmid = chatmid;
    }

    public String getSmessContent() {
        return smessContent;
    }

    public void setSmessContent(String smessContent) {
        this.smessContent = smessContent;
    }

    public String getMessContentType() {
        return messContentType;
    }

    public void setMessContentType(String messContentType) {
        this.messContentType = messContentType;
    }
}
