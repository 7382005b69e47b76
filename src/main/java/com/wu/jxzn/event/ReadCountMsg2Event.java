package com.wu.jxzn.event;

//这是聊天
public class ReadCountMsg2Event {
//个人会话
}
