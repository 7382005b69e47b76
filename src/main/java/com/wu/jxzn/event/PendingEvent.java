/*
 * Empty class; an instance conveys only its type, no data.
 */
package com.wu.jxzn.event;

public class PendingEvent {
    //处理好之后的刷新
}
