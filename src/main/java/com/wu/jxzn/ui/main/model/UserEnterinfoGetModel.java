/*
 * Holds the profile shown when entering the user screen: head picture, phone, email, verification
 * status and type with their texts, the verified name, the ID or credit number, and the applied
 * verification type. Every field is a String, including status and type, which
 * UserInformationModel holds as Integer.
 */
package com.wu.jxzn.ui.main.model;

/**
 * 进入用户主界面获取用户界面信息的实体
 */
public class UserEnterinfoGetModel {
    private String userHeadPic;//用户头像地址共用
    private String userTelenumber;//用户电话
    private String userEmail;//用户邮箱地址
    /**
     * Kept as text here, not as an Integer, so compare it as a string or parse it first.
     */
    private String intRenZhengStatic;//用户认证状态
    /**
     * The capitalised fields are set without this because each setter parameter starts in
     * lowercase; renaming a parameter to the field's exact name would make the assignment a
     * self-assignment and leave the field null.
     */
    private String RenZhengStaticText;//用户认证状态描述
    private String intRenZhengType;//用户认证类别
    private String RenzhengTypeText;//用户认证描述
    /**
     * The same field carries either a person's name or a company name, so this field alone cannot
     * tell which kind it holds.
     */
    private String RenZhengQiyeOrUName;//如果是个人，显示个人姓名，如果是企业，显示企业名称
    //共用
    private String RenzhengQiyeOrNameNum;//如果是个人：显示个人证件号，如果是企业，显示信用代码
    private String ShenQingRenZhengType;//申请认证类别

    public String getShenQingRenZhengType() {
        return ShenQingRenZhengType;
    }

    public void setShenQingRenZhengType(String shenQingRenZhengType) {
        ShenQingRenZhengType = shenQingRenZhengType;
    }

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public void setUserHeadPic(String userHeadPic) {
        this.userHeadPic = userHeadPic;
    }

    public String getUserTelenumber() {
        return userTelenumber;
    }

    public void setUserTelenumber(String userTelenumber) {
        this.userTelenumber = userTelenumber;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getIntRenZhengStatic() {
        return intRenZhengStatic;
    }

    public void setIntRenZhengStatic(String intRenZhengStatic) {
        this.intRenZhengStatic = intRenZhengStatic;
    }

    public String getRenZhengStaticText() {
        return RenZhengStaticText;
    }

    public void setRenZhengStaticText(String renZhengStaticText) {
        RenZhengStaticText = renZhengStaticText;
    }

    public String getIntRenZhengType() {
        return intRenZhengType;
    }

    public void setIntRenZhengType(String intRenZhengType) {
        this.intRenZhengType = intRenZhengType;
    }

    public String getRenzhengTypeText() {
        return RenzhengTypeText;
    }

    public void setRenzhengTypeText(String renzhengTypeText) {
        RenzhengTypeText = renzhengTypeText;
    }

    public String getRenZhengQiyeOrUName() {
        return RenZhengQiyeOrUName;
    }

    public void setRenZhengQiyeOrUName(String renZhengQiyeOrUName) {
        RenZhengQiyeOrUName = renZhengQiyeOrUName;
    }

    public String getRenzhengQiyeOrNameNum() {
        return RenzhengQiyeOrNameNum;
    }

    public void setRenzhengQiyeOrNameNum(String renzhengQiyeOrNameNum) {
        RenzhengQiyeOrNameNum = renzhengQiyeOrNameNum;
    }

}
