/*
 * Holds one order-list row: member code, order type, contract code, name, number, creation time,
 * and two Integer state values. It is Serializable, and every field is a String or an Integer, so
 * a whole row can be written with Java serialization.
 */
package com.wu.jxzn.ui.main.model;

import java.io.Serializable;


/**用于订单列表数据结构
 *
 */

public class OrderSetModel implements Serializable {
    private String membercode;
    private String orderType;
    private String contractcode;
    private String orderName;
    /**
     * The order number is text, unlike the Integer orderNum count in UserInformationModel; the two
     * fields share a name but not a type.
     */
    private String orderNum;
    private String createtime;
    /**
     * Both state fields are Integer, so they are null until set and unboxing them while unset
     * throws, and no allowed values are checked here.
     */
    private Integer state;
    private Integer statecont;


    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getMembercode() {
        return membercode;
    }

    public void setMembercode(String membercode) {
        this.membercode = membercode;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getStatecont() {
        return statecont;
    }

    public void setStatecont(Integer statecont) {
        this.statecont = statecont;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getContractcode() {
        return contractcode;
    }

    public void setContractcode(String contractcode) {
        this.contractcode = contractcode;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }
}
