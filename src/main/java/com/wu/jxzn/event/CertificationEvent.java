package com.wu.jxzn.event;

//专家认证
public class CertificationEvent {
}
