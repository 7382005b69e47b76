/*
 * Links an item ID to an image source, with an int flag that says whether the source is a network
 * or a local resource.
 */
package com.wu.jxzn.ui.main.model;

public class HotGetModel {

    private String ImgId;//对应商品的ID
    private String ImgUrl;//对应的图片资源
    /**
     * A primitive int, so it defaults to 0 instead of null, and callers decide which value marks
     * which kind of source.
     */
    private int internetUrl;//表明图片资源是网络资源还是本地资源

    public String getImgUrl() {
        return ImgUrl;
    }

    /**
     * The field names start with a capital letter, so the setters assign without this; renaming a
     * parameter to match its field exactly would turn the line into a self-assignment.
     */
    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getImgId() {
        return ImgId;
    }

    public void setImgId(String imgId) {
        ImgId = imgId;
    }

    public int getInternetUrl() {
        return internetUrl;
    }

    public void setInternetUrl(int internetUrl) {
        this.internetUrl = internetUrl;
    }
}
