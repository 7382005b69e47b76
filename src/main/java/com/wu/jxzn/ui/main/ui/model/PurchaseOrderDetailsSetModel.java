/*
 * Carries a user id and a contract id as two independent strings. Both are null until their
 * setters run, and neither setter checks its argument.
 */
package com.wu.jxzn.ui.main.ui.model;

public class PurchaseOrderDetailsSetModel {

    /**
     * 用户ID
     */
    private String pongobossUserid;

    /**
     * 合同ID
     */
    private  String purcontractId;

    public String getPongobossUserid() {
        return pongobossUserid;
    }

    public void setPongobossUserid(String pongobossUserid) {
        this.pongobossUserid = pongobossUserid;
    }

    public String getPurcontractId() {
        return purcontractId;
    }

    public void setPurcontractId(String purcontractId) {
        this.purcontractId = purcontractId;
    }
}
