/*
 * Pairs an Integer state with a reason string. The state stays null when unset, and the class is
 * Serializable, so it can be put in an Intent or Bundle.
 */
package com.wu.jxzn.ui.engineer.model;

import java.io.Serializable;

//认证状态
public class WhetherAuthenticationModel implements Serializable {
    private Integer state;
    private String reason;

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
