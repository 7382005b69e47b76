/*
 * Carries the three values of a new comment (an article id, a member code and the text), each set
 * and read through plain accessors with no checks, so an unset field reads as null.
 */
package com.wu.jxzn.ui.engineer.model;

public class CommentSetModel {

    /**
     * c_diy_articleid : 1
     * c_membercode : abcabc
     * c_comment : asdasd
     */

    private Integer c_diy_articleid;
    private String c_membercode;
    private String c_comment;

    public Integer getC_diy_articleid() {
        return c_diy_articleid;
    }

    public void setC_diy_articleid(Integer c_diy_articleid) {
        this.c_diy_articleid = c_diy_articleid;
    }

    public String getC_membercode() {
        return c_membercode;
    }

    public void setC_membercode(String c_membercode) {
        this.c_membercode = c_membercode;
    }

    public String getC_comment() {
        return c_comment;
    }

    public void setC_comment(String c_comment) {
        this.c_comment = c_comment;
    }
}
