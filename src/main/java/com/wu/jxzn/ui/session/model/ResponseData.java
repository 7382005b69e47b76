/*
 * A wrapper holding one AuthenticationData under data, null until set.
 */
package com.wu.jxzn.ui.session.model;

//认证结果推送
public class ResponseData {
    private AuthenticationData data;

    public AuthenticationData getData() {
        return data;
    }

    public void setData(AuthenticationData data) {
        this.data = data;
    }
}
