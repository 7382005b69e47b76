/*
 * Holds qPronumber and J_PTproID as plain strings with unvalidated getters and setters, the same
 * shape as the other GoodsGetModel classes.
 */
package com.wu.jxzn.event;

//搬运型号
public class GoodsGetModel2Event {
    private String qPronumber;
    private String J_PTproID;

    public String getqPronumber() {
        return qPronumber;
    }

    public void setqPronumber(String qPronumber) {
        this.qPronumber = qPronumber;
    }

    public String getJ_PTproID() {
        return J_PTproID;
    }

    public void setJ_PTproID(String j_PTproID) {
        J_PTproID = j_PTproID;
    }
}
