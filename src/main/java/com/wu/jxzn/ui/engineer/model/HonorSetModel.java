/*
 * Holds one honor entry of a member, serializable, with getters and setters only. Besides the keys
 * of the sample block it carries mPath, which the sample does not list. Its accessors are getmPath
 * and setmPath, with the lowercase m kept right after get and set.
 */
package com.wu.jxzn.ui.engineer.model;

import java.io.Serializable;

public class HonorSetModel implements Serializable {
    /**
     * id : 2
     * membercode : CODE-15002
     * honor_name : 酒店
     * honor_time : 02-18 13:59:00
     * honor_path :
     * honor_type : 5
     * honor_ishide : 1
     */
    private Integer id;
    private String membercode;
    private String honor_name;
    private String honor_time;
    private String honor_path;
    /**
     * honor_type and honor_ishide are boxed Integers; the sample shows numbers for both, but the
     * code sets no range and either may be null.
     */
    private Integer honor_type;


    private Integer honor_ishide;
    /**
     * mPath and honor_path are separate fields; nothing here copies one into the other.
     */
    private String mPath;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getmPath() {
        return mPath;
    }

    public void setmPath(String mPath) {
        this.mPath = mPath;
    }

    public String getMembercode() {
        return membercode;
    }

    public void setMembercode(String membercode) {
        this.membercode = membercode;
    }

    public String getHonor_name() {
        return honor_name;
    }

    public void setHonor_name(String honor_name) {
        this.honor_name = honor_name;
    }

    public String getHonor_time() {
        return honor_time;
    }

    public void setHonor_time(String honor_time) {
        this.honor_time = honor_time;
    }

    public String getHonor_path() {
        return honor_path;
    }

    public void setHonor_path(String honor_path) {
        this.honor_path = honor_path;
    }

    public Integer getHonor_type() {
        return honor_type;
    }

    public void setHonor_type(Integer honor_type) {
        this.honor_type = honor_type;
    }

    public Integer getHonor_ishide() {
        return honor_ishide;
    }

    public void setHonor_ishide(Integer honor_ishide) {
        this.honor_ishide = honor_ishide;
    }
}
