/*
 * A Serializable bean for one supply or demand entry, so it can be put into an Intent or Bundle as
 * a whole. Field names keep the c_ prefix and underscores, and each getter and setter mirrors its
 * field's name, so a mapper that goes by property names sees those exact names. Numeric and flag
 * fields are boxed Integers, which are null when no value was set, unlike int. Texts, including
 * the times, cost and head count, are Strings kept as received.
 */
package com.wu.jxzn.ui.supplydemand.model;

import java.io.Serializable;

//供需信息
public class DemandSetModel implements Serializable {
    /**
     * c_id is an Integer, so unboxing it to an int before it is set throws a NullPointerException.
     */
    private Integer c_id;
    private String c_membercode;
    /**
     * The publish and content types are stored as given, without any range check.
     */
    private Integer c_publish_type;
    private Integer c_content_type;
    private String c_title;
    private String c_city;
    private String c_company;
    private String c_contact;
    private String c_contact_phone;
    /**
     * Begin and end times are Strings, so no date parsing or order check happens here; comparing
     * them is left to the caller.
     */
    private String c_begintime;
    private String c_endtime;
    /**
     * c_cost and c_peopleNum are text as well, kept exactly as given with no number parsing.
     */
    private String c_cost;
    private String c_peopleNum;
    private String c_detailDesc;
    private String c_imagePath;
    /**
     * The flags c_istop, c_istense and c_isfocus are Integers rather than booleans, so code that
     * reads them must compare values and handle null.
     */
    private Integer c_istop;
    private Integer c_istense;
    private Integer c_isfocus;
    /**
     * Counters for consultations and views; as Integers they are null, not 0, until set, so adding
     * to them needs a null check first.
     */
    private Integer c_consultNum;
    private Integer c_browerNum;

    public Integer getC_id() {
        return c_id;
    }

    public void setC_id(Integer c_id) {
        this.c_id = c_id;
    }

    public String getC_membercode() {
        return c_membercode;
    }

    public void setC_membercode(String c_membercode) {
        this.c_membercode = c_membercode;
    }

    public Integer getC_publish_type() {
        return c_publish_type;
    }

    public void setC_publish_type(Integer c_publish_type) {
        this.c_publish_type = c_publish_type;
    }

    public Integer getC_content_type() {
        return c_content_type;
    }

    public void setC_content_type(Integer c_content_type) {
        this.c_content_type = c_content_type;
    }

    public String getC_title() {
        return c_title;
    }

    public void setC_title(String c_title) {
        this.c_title = c_title;
    }

    public String getC_city() {
        return c_city;
    }

    public void setC_city(String c_city) {
        this.c_city = c_city;
    }

    public String getC_company() {
        return c_company;
    }

    public void setC_company(String c_company) {
        this.c_company = c_company;
    }

    public String getC_contact() {
        return c_contact;
    }

    public void setC_contact(String c_contact) {
        this.c_contact = c_contact;
    }

    public String getC_contact_phone() {
        return c_contact_phone;
    }

    public void setC_contact_phone(String c_contact_phone) {
        this.c_contact_phone = c_contact_phone;
    }

    public String getC_begintime() {
        return c_begintime;
    }

    public void setC_begintime(String c_begintime) {
        this.c_begintime = c_begintime;
    }

    public String getC_endtime() {
        return c_endtime;
    }

    public void setC_endtime(String c_endtime) {
        this.c_endtime = c_endtime;
    }

    public String getC_cost() {
        return c_cost;
    }

    public void setC_cost(String c_cost) {
        this.c_cost = c_cost;
    }

    public String getC_peopleNum() {
        return c_peopleNum;
    }

    public void setC_peopleNum(String c_peopleNum) {
        this.c_peopleNum = c_peopleNum;
    }

    public String getC_detailDesc() {
        return c_detailDesc;
    }

    public void setC_detailDesc(String c_detailDesc) {
        this.c_detailDesc = c_detailDesc;
    }

    public String getC_imagePath() {
        return c_imagePath;
    }

    public void setC_imagePath(String c_imagePath) {
        this.c_imagePath = c_imagePath;
    }

    public Integer getC_istop() {
        return c_istop;
    }

    public void setC_istop(Integer c_istop) {
        this.c_istop = c_istop;
    }

    public Integer getC_istense() {
        return c_istense;
    }

    public void setC_istense(Integer c_istense) {
        this.c_istense = c_istense;
    }

    public Integer getC_isfocus() {
        return c_isfocus;
    }

    public void setC_isfocus(Integer c_isfocus) {
        this.c_isfocus = c_isfocus;
    }

    public Integer getC_consultNum() {
        return c_consultNum;
    }

    public void setC_consultNum(Integer c_consultNum) {
        this.c_consultNum = c_consultNum;
    }

    public Integer getC_browerNum() {
        return c_browerNum;
    }

    public void setC_browerNum(Integer c_browerNum) {
        this.c_browerNum = c_browerNum;
    }
}
