package com.wu.jxzn.event;

//刷新收藏人数
public class NumberCollectionsEvent {
}
