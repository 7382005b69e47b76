/*
 * Holds one chat-record row: product identity and image, chat group ID, unread count, cached last
 * message and its send time, plus a pin flag. Every field except the pin flag is a String, so IDs
 * and the count are stored as text. The class is Serializable, and all its fields are Strings or a
 * boolean, so a whole record can go through Java serialization.
 */
package com.wu.jxzn.ui.main.model;

import java.io.Serializable;

/*聊天记录表
 * 主要作用是记录聊天记录：
 * 1.做展示最新消息的列表
 * 2.聊天内容和数量的缓存
 * */
public class ChatRecordSetModel implements Serializable {
    /**
     * Despite the int prefix, the product ID is a String, so any numeric comparison needs an
     * explicit parse by the caller.
     */
    private String intProID;      //产品ID
    private String strProNumber;  //产品编号
    private String strPRoNAme;    //产品名称
    private String strPRoXinghao; //产品型号
    private String strPRoImgurl;  //产品图片链接
    private String intChatID;     //聊天组ID
    /**
     * Stored as text, so raising the count means parsing it, adding, and writing the result back
     * through the setter.
     */
    private String intChatMessNoReadCount; //聊天记录未读消息数量
    private String strMessContent;         //消息内容缓存
    private String strMessSendTime;        //消息发送时间
    /**
     * Defaults to false, so a record is unpinned until setmTopping(true) is called.
     */
    private boolean mTopping;              //是否置顶

    public String getStrProNumber() {
        return strProNumber;
    }

    public void setStrProNumber(String strProNumber) {
        this.strProNumber = strProNumber;
    }

    public String getIntChatID() {
        return intChatID;
    }

    public void setIntChatID(String intChatID) {
        this.intChatID = intChatID;
    }

    public String getIntProID() {
        return intProID;
    }

    public void setIntProID(String intProID) {
        this.intProID = intProID;
    }

    public String getStrPRoNAme() {
        return strPRoNAme;
    }

    public void setStrPRoNAme(String strPRoNAme) {
        this.strPRoNAme = strPRoNAme;
    }

    public String getStrPRoXinghao() {
        return strPRoXinghao;
    }

    public void setStrPRoXinghao(String strPRoXinghao) {
        this.strPRoXinghao = strPRoXinghao;
    }

    public String getStrPRoImgurl() {
        return strPRoImgurl;
    }

    public void setStrPRoImgurl(String strPRoImgurl) {
        this.strPRoImgurl = strPRoImgurl;
    }

    public String getIntChatMessNoReadCount() {
        return intChatMessNoReadCount;
    }

    public void setIntChatMessNoReadCount(String intChatMessNoReadCount) {
        this.intChatMessNoReadCount = intChatMessNoReadCount;
    }

    public String getStrMessContent() {
        return strMessContent;
    }

    public void setStrMessContent(String strMessContent) {
        this.strMessContent = strMessContent;
    }

    public String getStrMessSendTime() {
        return strMessSendTime;
    }

    public void setStrMessSendTime(String strMessSendTime) {
        this.strMessSendTime = strMessSendTime;
    }

    /**
     * The accessor names keep the field's m prefix, giving ismTopping and setmTopping; renaming
     * only the field leaves these names as they are.
     */
    public boolean ismTopping() {
        return mTopping;
    }

    public void setmTopping(boolean mTopping) {
        this.mTopping = mTopping;
    }

}
