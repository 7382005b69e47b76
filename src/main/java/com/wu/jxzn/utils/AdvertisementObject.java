package com.wu.jxzn.utils;

//首页滚动公告的一条，info 为可含 html 标签的文字
public class AdvertisementObject {
    public String info;
}
