/*
 * One entry of the expression panel: an int id, imgUrl as an int that GridViewAdapter passes to
 * setImageResource, and a String label.
 */
package com.wu.jxzn.ui.session.model;

//表情：id 为 0 的表情是删除
public class ExpressionSetModle {
    private int id;
    private int imgUrl;
    private String label;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
