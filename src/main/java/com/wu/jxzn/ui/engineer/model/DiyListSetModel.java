/*
 * Holds one list entry keyed by an article id, with twenty-one fields covering ids, text, file and
 * image references, flags and counters, each behind a plain getter and setter. Nothing is computed
 * or checked here, so counters and flags stay null until a setter runs and strings keep whatever
 * text is set. The field names copy the keys of the sample block, so renaming a field separates it
 * from its key.
 */
package com.wu.jxzn.ui.engineer.model;

public class DiyListSetModel {
    /**
     * c_articleid : 899
     * c_membercode : CODE-16450
     * c_title : ces
     * c_topic : 喝喝
     * c_topicid : 78
     * c_function_desc : 额
     * c_apply_field : 
     * c_product_value : 
     * c_pic : 
     * c_file : 
     * c_image : 
     * c_filename : 
     * c_isfocus : 0
     * c_browse_count : 0
     * c_create : 09-19 11:53
     * c_username :
     * c_up_count:0
     * c_share_count:0
     * c_focus_count:0
     * c_active_time:2020-09-09
     * c_ismembercodefocus：1 0
     *
     */
    private Integer c_ismembercodefocus;// 1 0
    /**
     * The counters on this and the next two lines are boxed too; adding to one that is still null
     * fails on unboxing, so give it a default or a null check before doing arithmetic.
     */
    private Integer c_focus_count;
    private Integer c_up_count;
    private Integer c_share_count;
    /**
     * The sample here is a full date while the c_create sample has no year; both are plain strings
     * with different layouts, so code comparing them must not assume one format.
     */
    private String  c_active_time;
    private String c_username;
    private Integer c_articleid;
    private String c_membercode;
    private String c_title;
    /**
     * c_topic and c_topicid are set independently; nothing here keeps the text and the id in step.
     */
    private String c_topic;
    private Integer c_topicid;
    private String c_function_desc;
    private String c_apply_field;
    private String c_product_value;
    private String c_pic;
    /**
     * c_file and c_filename are likewise separate; in the KillerDiySetModel sample the name is the
     * last segment of the file path, but this class does not derive one from the other.
     */
    private String c_file;
    private String c_image;
    private String c_filename;
    /**
     * Separate from c_ismembercodefocus; the sample shows 0 for it, and it is boxed, so the same
     * null caveat applies.
     */
    private Integer c_isfocus;
    private Integer c_browse_count;
    private String c_create;

  public Integer getC_ismembercodefocus() {
    return c_ismembercodefocus;
  }

  public void setC_ismembercodefocus(Integer c_ismembercodefocus) {
    this.c_ismembercodefocus = c_ismembercodefocus;
  }

  public Integer getC_focus_count() {
    return c_focus_count;
  }

  public void setC_focus_count(Integer c_focus_count) {
    this.c_focus_count = c_focus_count;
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

    public String getC_active_time() {
        return c_active_time;
    }

    public void setC_active_time(String c_active_time) {
        this.c_active_time = c_active_time;
    }

    public String getC_username() {
        return c_username;
    }

    public void setC_username(String c_username) {
        this.c_username = c_username;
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

    public String getC_filename() {
        return c_filename;
    }

    public void setC_filename(String c_filename) {
        this.c_filename = c_filename;
    }
    public String getC_image() {
        return c_image;
    }

    public void setC_image(String c_image) {
        this.c_image = c_image;
    }
    public Integer getC_isfocus() {
        return c_isfocus;
    }

    public void setC_isfocus(Integer c_isfocus) {
        this.c_isfocus = c_isfocus;
    }

    public Integer getC_browse_count() {
        return c_browse_count;
    }

    public void setC_browse_count(Integer c_browse_count) {
        this.c_browse_count = c_browse_count;
    }

    public String getC_create() {
        return c_create;
    }

    public void setC_create(String c_create) {
        this.c_create = c_create;
    }
}
