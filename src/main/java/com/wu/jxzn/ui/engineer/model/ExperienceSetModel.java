/*
 * Holds one project experience entry of a member: an id, text fields and two times, read and
 * written through plain accessors. It implements Serializable and all its fields are String or
 * Integer, so a whole instance can be written through Java serialization.
 */
package com.wu.jxzn.ui.engineer.model;

import java.io.Serializable;

public class ExperienceSetModel implements  Serializable {


    /**
     * id : 2
     * membercode : CODE-15002
     * project_name : 酒店
     * project_begintime : 02-17 15:50
     * project_endtime : 02-17 15:50
     * description : 纪委
     */

    private Integer id;
    private String membercode;
    private String project_name;
    /**
     * Both times are plain strings; nothing checks their layout or that the begin time comes
     * first.
     */
    private String project_begintime;
    private String project_endtime;
    private String description;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMembercode() {
        return membercode;
    }

    public void setMembercode(String membercode) {
        this.membercode = membercode;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_begintime() {
        return project_begintime;
    }

    public void setProject_begintime(String project_begintime) {
        this.project_begintime = project_begintime;
    }

    public String getProject_endtime() {
        return project_endtime;
    }

    public void setProject_endtime(String project_endtime) {
        this.project_endtime = project_endtime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
