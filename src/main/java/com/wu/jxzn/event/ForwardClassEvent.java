/*
 * Fieldless class; an instance carries meaning only through its type.
 */
package com.wu.jxzn.event;

public class ForwardClassEvent {
//分享大类
}
