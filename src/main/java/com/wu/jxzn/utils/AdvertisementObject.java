package com.wu.jxzn.utils;

/**
 * One notice of MainScrollUpAdvertisementView; info may hold simple HTML.
 */
public class AdvertisementObject {
    public String info;
}
