package com.wu.jxzn.ui.engineer.model;

// 专家认证 基本信息（提交时作为 baseInfo 传递）
public class EngineerBaseInfo {
    private String membercode;
    private String sex;
    private String birthdate;
    private String mark;
    private String language;
    private String feature;
    private String service;
    private String province;
    private String city;
    private String area;
    private String where;
    private String position;
    private String consult_beginweek;
    private String consult_endweek;
    private String consult_begintime;
    private String consult_endtime;
    private Integer consult_cost_isface;
    private Integer consult_cost;

    public String getMembercode() {
        return membercode;
    }

    public void setMembercode(String membercode) {
        this.membercode = membercode;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getConsult_beginweek() {
        return consult_beginweek;
    }

    public void setConsult_beginweek(String consult_beginweek) {
        this.consult_beginweek = consult_beginweek;
    }

    public String getConsult_endweek() {
        return consult_endweek;
    }

    public void setConsult_endweek(String consult_endweek) {
        this.consult_endweek = consult_endweek;
    }

    public String getConsult_begintime() {
        return consult_begintime;
    }

    public void setConsult_begintime(String consult_begintime) {
        this.consult_begintime = consult_begintime;
    }

    public String getConsult_endtime() {
        return consult_endtime;
    }

    public void setConsult_endtime(String consult_endtime) {
        this.consult_endtime = consult_endtime;
    }

    public Integer getConsult_cost_isface() {
        return consult_cost_isface;
    }

    public void setConsult_cost_isface(Integer consult_cost_isface) {
        this.consult_cost_isface = consult_cost_isface;
    }

    public Integer getConsult_cost() {
        return consult_cost;
    }

    public void setConsult_cost(Integer consult_cost) {
        this.consult_cost = consult_cost;
    }
}
