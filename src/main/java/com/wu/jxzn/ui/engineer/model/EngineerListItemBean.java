/*
 * Holds one engineer as plain private fields, each with a getter and a setter, and no other logic.
 * It implements Serializable, so a whole item can be put in an Intent or Bundle. EngineerBaseInfo
 * extends it to reuse every field. Numbers use Integer rather than int, so a value that was not
 * supplied stays null instead of becoming 0.
 */
package com.wu.jxzn.ui.engineer.model;

import java.io.Serializable;

// 专家列表条目 / 专家基本信息
public class EngineerListItemBean implements Serializable {
    /**
     * Kept as text; nothing here checks its form.
     */
    private String membercode;
    private String name;
    private String image;
    /**
     * A String, not a boolean or a number, so any test on it is a string comparison.
     */
    private String istop;
    private String edu_max_desc;
    private String city;
    private String province;
    private String area;
    /**
     * These boxed counts start as null. Unboxing one into an int while it is null throws
     * NullPointerException, so callers must check first.
     */
    private Integer age;
    private Integer workyears;
    private Integer honor_count;
    private String sex;
    /**
     * The date is a plain string; no format is parsed or checked here.
     */
    private String birthdate;
    private String mark;
    private String language;
    private String feature;
    private String service;
    private String where;
    private String position;
    /**
     * The consulting window is four strings: begin and end week, and begin and end time. They are
     * stored as given, and nothing here checks that the begin comes before the end.
     */
    private String consult_beginweek;
    private String consult_endweek;
    private String consult_begintime;
    private String consult_endtime;
    /**
     * Both cost fields are Integer, so either one may be null while the other is set. No unit or
     * range is applied here.
     */
    private Integer consult_cost_isface;
    private Integer consult_cost;
    /**
     * Unlike the other counts this one is a String, so it can hold text that is not a number.
     */
    private String consult_num;
    /**
     * An Integer like the cost fields, so it also starts as null and needs a null check before
     * unboxing.
     */
    private Integer isfocus;

    public String getMembercode() {
        return membercode;
    }

    public void setMembercode(String membercode) {
        this.membercode = membercode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public String getEdu_max_desc() {
        return edu_max_desc;
    }

    public void setEdu_max_desc(String edu_max_desc) {
        this.edu_max_desc = edu_max_desc;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getWorkyears() {
        return workyears;
    }

    public void setWorkyears(Integer workyears) {
        this.workyears = workyears;
    }

    public Integer getHonor_count() {
        return honor_count;
    }

    public void setHonor_count(Integer honor_count) {
        this.honor_count = honor_count;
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

    public String getConsult_num() {
        return consult_num;
    }

    public void setConsult_num(String consult_num) {
        this.consult_num = consult_num;
    }

    public Integer getIsfocus() {
        return isfocus;
    }

    public void setIsfocus(Integer isfocus) {
        this.isfocus = isfocus;
    }
}
