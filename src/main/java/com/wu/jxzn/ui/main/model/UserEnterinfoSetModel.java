/*
 * Wraps the single user ID string sent to fetch the user-screen profile, null until set.
 */
package com.wu.jxzn.ui.main.model;

/**进入用户主界面获取用户信息的实体
 *
 */

public class UserEnterinfoSetModel {
    private String quserId;

    public String getQuserId() {
        return quserId;
    }

    public void setQuserId(String quserId) {
        this.quserId = quserId;
    }
}
