/*
 * Pairs an image string, null until set, with a boolean flag that starts false. Neither setter
 * checks its value.
 */
package com.wu.jxzn.ui.engineer.model;

public class KillerDiyGetModel {
    private String mImg;
    private boolean xh;

    public String getmImg() {
        return mImg;
    }

    public void setmImg(String mImg) {
        this.mImg = mImg;
    }

    public boolean isXh() {
        return xh;
    }

    public void setXh(boolean xh) {
        this.xh = xh;
    }
}
