/*
 * Serializable holder for two String fields, intPRoID and strJ_pronum, with plain getters and
 * setters; both fields stay null until set.
 */
package com.wu.jxzn.event;

import java.io.Serializable;

//收藏之后的刷新。
public class CollectionXqEvent  implements Serializable {
    private String intPRoID;
    private String strJ_pronum;

    public String getIntPRoID() {
        return intPRoID;
    }

    public void setIntPRoID(String intPRoID) {
        this.intPRoID = intPRoID;
    }

    public String getStrJ_pronum() {
        return strJ_pronum;
    }

    public void setStrJ_pronum(String strJ_pronum) {
        this.strJ_pronum = strJ_pronum;
    }
}
