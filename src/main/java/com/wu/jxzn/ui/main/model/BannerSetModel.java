/*
 * Request parameters for the banner images; typeId is boxed and stays null until it is set.
 */
package com.wu.jxzn.ui.main.model;

//轮播图请求参数
public class BannerSetModel {
    private Integer typeId;

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }
}
