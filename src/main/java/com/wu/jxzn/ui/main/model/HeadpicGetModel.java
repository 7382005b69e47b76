/*
 * Carries one head-picture link string, null until set.
 */
package com.wu.jxzn.ui.main.model;

/**
 *  页面用户模块5：获取用户头像的链接地址
 */
public class HeadpicGetModel {
    private String userHeadPic;

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public void setUserHeadPic(String userHeadPic) {
        this.userHeadPic = userHeadPic;
    }
}
