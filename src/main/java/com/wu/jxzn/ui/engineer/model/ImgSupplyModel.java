/*
 * Pairs two path strings, ImgPath and mPath, each set and read directly with no checks; both are
 * null until set.
 */
package com.wu.jxzn.ui.engineer.model;

public class ImgSupplyModel {

    private String ImgPath;
    private String mPath;

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    public String getmPath() {
        return mPath;
    }

    public void setmPath(String mPath) {
        this.mPath = mPath;
    }
}
