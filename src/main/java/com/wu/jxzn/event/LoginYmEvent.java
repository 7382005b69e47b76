package com.wu.jxzn.event;

//验证码登录
public class LoginYmEvent {
}
