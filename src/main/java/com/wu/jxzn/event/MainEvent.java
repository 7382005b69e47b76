/*
 * Carries one int type, which is fixed when the event is constructed.
 */
package com.wu.jxzn.event;

//登录状态改变后通知首页
public class MainEvent {
    private int type;

    public MainEvent(int type) {
        this.type = type;
    }
}
