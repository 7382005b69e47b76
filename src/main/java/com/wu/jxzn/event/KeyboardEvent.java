package com.wu.jxzn.event;

//跳转到键盘
public class KeyboardEvent {
}
