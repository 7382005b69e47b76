/*
 * Fieldless class whose explicit no-argument constructor does nothing extra.
 */
package com.wu.jxzn.event;

//从消息到首页。
public class HomeEvent {

    public HomeEvent() {
    }
}
