/*
 * Holds two int fields, code and typeStatus. Both default to 0, so a value that was never set
 * reads as 0 rather than as missing.
 */
package com.wu.jxzn.ui.session.model;

//推送消息的类型：code 为 1 时按 typeStatus 区分
public class SessionResponse {
    private int code;
    private int typeStatus;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getTypeStatus() {
        return typeStatus;
    }

    public void setTypeStatus(int typeStatus) {
        this.typeStatus = typeStatus;
    }
}
