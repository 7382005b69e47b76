/*
 * Holds one article record with eleven fields, text and ids behind plain getters and setters and
 * no logic. All eleven keys also appear in DiyListSetModel, which adds counters, flags, an image
 * and a user name, so the two classes are not interchangeable.
 */
package com.wu.jxzn.ui.engineer.model;

public class KillerDiySetModel {
    /**
     * c_articleid : 9
     * c_membercode : df2121
     * c_title : 123
     * c_topic : 333
     * c_topicid : 2
     * c_function_desc : asdfghjkl
     * c_apply_field : 静安区
     * c_product_value : 1234567
     * c_pic : asdads
     * c_file : Project/M/20200219/1582104305520473.png
     * c_filename : 1582104305520473.png
     */

    private Integer c_articleid;
    private String c_membercode;
    private String c_title;
    private String c_topic;
    private Integer c_topicid;
    private String c_function_desc;
    private String c_apply_field;
    /**
     * A String even though the sample shows digits, so the value is kept as text and no numeric
     * parsing happens here.
     */
    private String c_product_value;
    private String c_pic;
    /**
     * In the sample, c_filename equals the last path segment of c_file; the class stores both
     * separately and does not derive one from the other, so setting only c_file leaves c_filename
     * null.
     */
    private String c_file;
    private String c_filename;

    public String getC_filename() {
        return c_filename;
    }

    public void setC_filename(String c_filename) {
        this.c_filename = c_filename;
    }
    public Integer getC_articleid() {
        return c_articleid;
    }

    public void setC_articleid(Integer c_articleid) {
        this.c_articleid = c_articleid;
    }

    public String getC_membercode() {
        return c_membercode;
    }

    public void setC_membercode(String c_membercode) {
        this.c_membercode = c_membercode;
    }

    public String getC_title() {
        return c_title;
    }

    public void setC_title(String c_title) {
        this.c_title = c_title;
    }

    public String getC_topic() {
        return c_topic;
    }

    public void setC_topic(String c_topic) {
        this.c_topic = c_topic;
    }

    public Integer getC_topicid() {
        return c_topicid;
    }

    public void setC_topicid(Integer c_topicid) {
        this.c_topicid = c_topicid;
    }

    public String getC_function_desc() {
        return c_function_desc;
    }

    public void setC_function_desc(String c_function_desc) {
        this.c_function_desc = c_function_desc;
    }

    public String getC_apply_field() {
        return c_apply_field;
    }

    public void setC_apply_field(String c_apply_field) {
        this.c_apply_field = c_apply_field;
    }

    public String getC_product_value() {
        return c_product_value;
    }

    public void setC_product_value(String c_product_value) {
        this.c_product_value = c_product_value;
    }

    public String getC_pic() {
        return c_pic;
    }

    public void setC_pic(String c_pic) {
        this.c_pic = c_pic;
    }

    public String getC_file() {
        return c_file;
    }

    public void setC_file(String c_file) {
        this.c_file = c_file;
    }
}
