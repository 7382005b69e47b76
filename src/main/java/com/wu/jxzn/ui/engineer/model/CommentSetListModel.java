/*
 * Holds one comment record as a plain data holder: eight private fields, each read and written
 * only through its matching getter and setter, with no validation or derived values. The field
 * names repeat the keys of the sample block exactly, so renaming one separates it from the key it
 * mirrors.
 */
package com.wu.jxzn.ui.engineer.model;

public class CommentSetListModel {

    /**
     * c_id : 319
     * c_diy_articleid : 1166
     * c_membercode : CODE-15002
     * c_membercode_image :
     * c_comment : jwk
     * c_create : 03-02 10:32
     * c_username :
     * upcount : 0
     */

    private Integer c_id;
    private Integer c_diy_articleid;
    private String c_membercode;
    private String c_membercode_image;
    private String c_comment;
    /**
     * Kept as text, so a value like the sample's is stored unparsed; nothing here checks or
     * converts its format.
     */
    private String c_create;
    private String c_username;
    /**
     * Boxed, so it stays null until set; unboxing a null into an int throws NullPointerException.
     */
    private Integer upcount;

    public String getC_username() {
        return c_username;
    }

    public void setC_username(String c_username) {
        this.c_username = c_username;
    }
    public Integer getC_id() {
        return c_id;
    }

    public void setC_id(Integer c_id) {
        this.c_id = c_id;
    }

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

    public String getC_membercode_image() {
        return c_membercode_image;
    }

    public void setC_membercode_image(String c_membercode_image) {
        this.c_membercode_image = c_membercode_image;
    }

    public String getC_comment() {
        return c_comment;
    }

    public void setC_comment(String c_comment) {
        this.c_comment = c_comment;
    }

    public String getC_create() {
        return c_create;
    }

    public void setC_create(String c_create) {
        this.c_create = c_create;
    }

    public Integer getUpcount() {
        return upcount;
    }

    public void setUpcount(Integer upcount) {
        this.upcount = upcount;
    }
}
