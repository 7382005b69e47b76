/*
 * Holds one string, RenZhengPic, read and written through a plain getter and setter.
 */
package com.wu.jxzn.ui.main.ui.model;

public class CertificationUrl {

    private String RenZhengPic;

    public String getRenZhengPic() {
        return RenZhengPic;
    }

    public void setRenZhengPic(String RenZhengPic) {
        this.RenZhengPic = RenZhengPic;
    }
}
