package com.wu.jxzn.ui.login.model;

/**
 * @Description:修改密码返回对象
 */
public class ChangePasswordGetModel {
}
