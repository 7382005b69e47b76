/*
 * Holds the logged-in user's summary: member code, head picture, phone and verified name, Integer
 * verification status and type, an order count with five per-stage counts, collection, focus and
 * dynamic counts, and an Integer specialist flag. Every number is an Integer, so any count that is
 * never filled in reads as null, not 0.
 */
package com.wu.jxzn.ui.main.model;

/**
 * 当用户登陆后显示用户信息的数据实体
 */
public class UserInformationModel {
    private String membercode;
    private String userHeadPic;//用户头像
    private String userTelenumber;//用户的电话号码
    /**
     * Null until set, so any check on whether it holds a value has to handle null before calling a
     * String method on it.
     */
    private String renZhengQiyeOrUName;//根据是否有这个值判断是否为认证用户
    private Integer intRenZhengStatic;//用户认证状态
    private Integer intRenZhengType;//用户认证类别
    //订单信息
    private Integer orderNum;//订单数量
    /**
     * Each stage has its own Integer: a user with 2 talking orders and 1 awaiting signing has
     * orderTalkNum 2 and ordersignNum 1, and the other stage counts stay null unless set.
     */
    private Integer orderTalkNum; //交谈订单的数量
    private Integer ordersignNum;  //待签约订单的数量
    private Integer ordersignedNum; //待履行订单的数量
    private Integer orderserviceNum;  //售后订单的数量
    private Integer orderendNum;    //已结束订单的数量
    //动态信息
    private Integer collectionNum;//收藏数量
    private Integer focusNum;//关注数量
    private Integer dynamicNum;//动态数量


    /**
     * An Integer rather than a boolean, so callers decide which value turns on the specialist
     * section; while unset it is null, and comparing it with == against an int unboxes it and
     * throws.
     */
    private Integer isspecialist;//用于判断是否增加专家版块
    public String getMembercode() {
        return membercode;
    }

    public void setMembercode(String membercode) {
        this.membercode = membercode;
    }

    public Integer getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(Integer collectionNum) {
        this.collectionNum = collectionNum;
    }

    public Integer getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(Integer focusNum) {
        this.focusNum = focusNum;
    }

    public Integer getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(Integer dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getIntRenZhengStatic() {
        return intRenZhengStatic;
    }

    public void setIntRenZhengStatic(Integer intRenZhengStatic) {
        this.intRenZhengStatic = intRenZhengStatic;
    }

    public Integer getIntRenZhengType() {
        return intRenZhengType;
    }

    public void setIntRenZhengType(Integer intRenZhengType) {
        this.intRenZhengType = intRenZhengType;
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

    public String getRenZhengQiyeOrUName() {
        return renZhengQiyeOrUName;
    }

    public void setRenZhengQiyeOrUName(String renZhengQiyeOrUName) {
        this.renZhengQiyeOrUName = renZhengQiyeOrUName;
    }

    public Integer getIsspecialist() {
        return isspecialist;
    }

    public void setIsspecialist(Integer isspecialist) {
        this.isspecialist = isspecialist;
    }

    public Integer getOrderTalkNum() {
        return orderTalkNum;
    }

    public void setOrderTalkNum(Integer orderTalkNum) {
        this.orderTalkNum = orderTalkNum;
    }

    public Integer getOrdersignNum() {
        return ordersignNum;
    }

    public void setOrdersignNum(Integer ordersignNum) {
        this.ordersignNum = ordersignNum;
    }

    public Integer getOrdersignedNum() {
        return ordersignedNum;
    }

    public void setOrdersignedNum(Integer ordersignedNum) {
        this.ordersignedNum = ordersignedNum;
    }

    public Integer getOrderserviceNum() {
        return orderserviceNum;
    }

    public void setOrderserviceNum(Integer orderserviceNum) {
        this.orderserviceNum = orderserviceNum;
    }

    public Integer getOrderendNum() {
        return orderendNum;
    }

    public void setOrderendNum(Integer orderendNum) {
        this.orderendNum = orderendNum;
    }
}
