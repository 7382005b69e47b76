/*
 * Holds one message as it appears in the chat view, with every field a string. The file fields
 * only matter for image or file messages; for plain text they read null unless set.
 */
package com.wu.jxzn.ui.session.model;

/**
 * 会话消息内容
 */
public class SessionNewsGetModel {
    private String chatHeadPic;//头像
    /**
     * A string, not an int, so compare it as text or parse it before switching on it.
     */
    private String intsendMess_Type;//发送文字、图片、文件的标志
    private String sendMessContent;//文字、文件、图片
    private String strTime;//时间
    /**
     * Kept as a string flag. The code that renders the message decides which values mean left or
     * right.
     */
    private String chatLR;//发送方左右标志
    /**
     * Unlike in SendMessageSetModel, these file fields have no empty-string default and read null
     * until set.
     */
    private  String strFileSite;//图片 文件链接
    private  String strFileTypename;//文件类型
    private  String strFileName;//文件
    /**
     * Separate from strTime. The two are set independently, and nothing here derives one from the
     * other.
     */
    private  String strShowTime;//聊天记录分开的时间段

    public String getStrShowTime() {
        return strShowTime;
    }

    public void setStrShowTime(String strShowTime) {
        this.strShowTime = strShowTime;
    }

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

    public String getStrFileName() {
        return strFileName;
    }

    public void setStrFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    public String getChatLR() {
        return chatLR;
    }

    public void setChatLR(String chatLR) {
        this.chatLR = chatLR;
    }

    public String getChatHeadPic() {
        return chatHeadPic;
    }

    public void setChatHeadPic(String chatHeadPic) {
        this.chatHeadPic = chatHeadPic;
    }

    public String getIntsendMess_Type() {
        return intsendMess_Type;
    }

    public void setIntsendMess_Type(String intsendMess_Type) {
        this.intsendMess_Type = intsendMess_Type;
    }

    public String getSendMessContent() {
        return sendMessContent;
    }

    public void setSendMessContent(String sendMessContent) {
        this.sendMessContent = sendMessContent;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }
}
