/*
 * Holds one chat-list entry: title, last message content, picture, latest message time and unread
 * count, plus IDs of the other party, the product and the chat group, and the chat and supply
 * types. Every field except the unread count is a String.
 */
package com.wu.jxzn.ui.main.model;

public class NewsModel {
    private String chatTitle;
    private String sendMessContent;
    private String chatpic;
    /**
     * The time is raw text, and nothing here parses it.
     */
    private String newmesstime;
    /**
     * Unlike in ChatRecordSetModel, the unread count here is an Integer, so it can be used in
     * arithmetic directly, but it is null until set and unboxing it while unset throws.
     */
    private Integer noReadCount;
    private String chatuserid;//聊天对方的id
    private String chatmess_PRoID;//产品ID
    private String chatid;//聊天组ID
    /**
     * Both type fields are free strings, and no allowed values are checked here.
     */
    private String chattype;//聊天组类型
    private String supplytype;//供求类型

    public String getSupplytype() {
        return supplytype;
    }

    public void setSupplytype(String supplytype) {
        this.supplytype = supplytype;
    }

    public String getChattype() {
        return chattype;
    }

    public void setChattype(String chattype) {
        this.chattype = chattype;
    }

    public String getChatid() {
        return chatid;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public String getChatuserid() {
        return chatuserid;
    }

    public void setChatuserid(String chatuserid) {
        this.chatuserid = chatuserid;
    }

    public String getChatmess_PRoID() {
        return chatmess_PRoID;
    }

    public void setChatmess_PRoID(String chatmess_PRoID) {
        this.chatmess_PRoID = chatmess_PRoID;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public void setChatTitle(String chatTitle) {
        this.chatTitle = chatTitle;
    }

    public String getChatpic() {
        return chatpic;
    }

    public void setChatpic(String chatpic) {
        this.chatpic = chatpic;
    }

    public String getNewmesstime() {
        return newmesstime;
    }

    public void setNewmesstime(String newmesstime) {
        this.newmesstime = newmesstime;
    }

    public String getSendMessContent() {
        return sendMessContent;
    }

    public void setSendMessContent(String sendMessContent) {
        this.sendMessContent = sendMessContent;
    }

    public Integer getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(Integer noReadCount) {
        this.noReadCount = noReadCount;
    }
}
