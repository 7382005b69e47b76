package com.wu.jxzn.event;

//成为膨胀专家
public class BecomeAnExpertEvent {
}
