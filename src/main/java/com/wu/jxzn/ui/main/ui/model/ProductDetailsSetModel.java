/*
 * Holds the three string values that name a product for its details request: pongobossUserId,
 * proId and proNumber. Setters store exactly what they get, with no check, so unset fields stay
 * null.
 */
package com.wu.jxzn.ui.main.ui.model;

//产品详情 传递参数
public class ProductDetailsSetModel {
    private String pongobossUserId;
    private String proId;
    private String proNumber;

    public String getPongobossUserId() {
        return pongobossUserId;
    }

    public void setPongobossUserId(String pongobossUserId) {
        this.pongobossUserId = pongobossUserId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProNumber() {
        return proNumber;
    }

    public void setProNumber(String proNumber) {
        this.proNumber = proNumber;
    }
}
