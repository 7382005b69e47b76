/*
 * Holds four counters as Integer objects rather than int, each with a plain getter and setter.
 * Because they are boxed, an unset count is null rather than 0, and unboxing one into an int then
 * throws NullPointerException.
 */
package com.wu.jxzn.ui.main.ui.model;

public class DynamicGetModel {

    private Integer dynamicNum;
    private Integer commentNum;
    private Integer c_up_count;
    private Integer c_share_count;

    public Integer getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(Integer dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public Integer getC_up_count() {
        return c_up_count;
    }

    public void setC_up_count(Integer c_up_count) {
        this.c_up_count = c_up_count;
    }

    public Integer getC_share_count() {
        return c_share_count;
    }

    public void setC_share_count(Integer c_share_count) {
        this.c_share_count = c_share_count;
    }
}
