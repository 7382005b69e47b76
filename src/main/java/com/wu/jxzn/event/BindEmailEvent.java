package com.wu.jxzn.event;

//绑定邮箱
public class BindEmailEvent {
}
