/*
 * Holds no state; only the class identity carries any meaning.
 */
package com.wu.jxzn.event;

public class MainClassificationEvent {
//分类专用
}
