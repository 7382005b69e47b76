/*
 * Holds one education entry of a member with getters and setters only. It implements Serializable,
 * and every field is a String or an Integer, both serializable themselves, so a whole instance can
 * go through Java serialization.
 */
package com.wu.jxzn.ui.engineer.model;

import java.io.Serializable;

public class EduinfoSetModel implements Serializable {
    /**
     * id : 2
     * membercode : CODE-15002
     * school_name : 酒店
     * education : 3
     * school_begintime : 02-18 16:22:07
     * school_endtime : 02-18 16:22:07
     * subject : 高智商
     */
    private Integer id;
    private String membercode;
    private String school_name;
    /**
     * education is text here although the sample shows a number; educationid, absent from the
     * sample, holds a separate Integer, and nothing here keeps the two in step.
     */
    private String education;
    private Integer educationid;
    /**
     * Both times are strings kept as given; nothing checks their layout or that the begin time
     * precedes the end time.
     */
    private String school_begintime;
    private String school_endtime;
    private String subject;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMembercode() {
        return membercode;
    }

    public void setMembercode(String membercode) {
        this.membercode = membercode;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public Integer getEducationid() {
        return educationid;
    }

    public void setEducationid(Integer educationid) {
        this.educationid = educationid;
    }

    public String getSchool_begintime() {
        return school_begintime;
    }

    public void setSchool_begintime(String school_begintime) {
        this.school_begintime = school_begintime;
    }

    public String getSchool_endtime() {
        return school_endtime;
    }

    public void setSchool_endtime(String school_endtime) {
        this.school_endtime = school_endtime;
    }
}
