/*
 * Plain holder for two strings, qPronumber and J_PTproID, each null until its setter runs; getters
 * return whatever was last set.
 */
package com.wu.jxzn.event;

public class CollectionLiaoEvent {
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
