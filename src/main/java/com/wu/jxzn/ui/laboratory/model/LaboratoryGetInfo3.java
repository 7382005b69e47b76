/*
 * Carries one service item of a laboratory as plain fields with getters and setters. It links to a
 * laboratory through laboratoryID and to a parent service through serviceParentID. Setters store
 * values unchanged and getters return them without checks, so every field reads null until it is
 * set.
 */
package com.wu.jxzn.ui.laboratory.model;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java serialization derives the version
 * from the class shape, and adding, removing or retyping a field makes older serialized instances
 * unreadable. Every field is an Integer or a String, both serializable, so a whole instance can be
 * written.
 */
public class LaboratoryGetInfo3 implements Serializable {
    private Integer  strid;//id
    private Integer laboratoryID;//实验室的ID
    private String serviceName;//服务名
    private String teststandard;//应用的标准
    private String testobject;//对象
    private String testway;
    private String testbegin;
    /**
     * Held as a String rather than a number, so callers must parse it before doing any arithmetic;
     * nothing here parses it.
     */
    private String testcount;//标准数量
    private String testmark;
    private String serviceRoomType;
    private String domaincode;
    /**
     * An Integer rather than an int, so an item with no parent can hold null.
     */
    private Integer serviceParentID;//一级服务ID

    public Integer getStrid() {
        return strid;
    }

    public void setStrid(Integer strid) {
        this.strid = strid;
    }

    public Integer getLaboratoryID() {
        return laboratoryID;
    }

    public void setLaboratoryID(Integer laboratoryID) {
        this.laboratoryID = laboratoryID;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getTeststandard() {
        return teststandard;
    }

    public void setTeststandard(String teststandard) {
        this.teststandard = teststandard;
    }

    public String getTestobject() {
        return testobject;
    }

    public void setTestobject(String testobject) {
        this.testobject = testobject;
    }

    public Integer getServiceParentID() {
        return serviceParentID;
    }

    public void setServiceParentID(Integer serviceParentID) {
        this.serviceParentID = serviceParentID;
    }

    public String getTestway() {
        return testway;
    }

    public void setTestway(String testway) {
        this.testway = testway;
    }

    public String getTestbegin() {
        return testbegin;
    }

    public void setTestbegin(String testbegin) {
        this.testbegin = testbegin;
    }

    public String getTestcount() {
        return testcount;
    }

    public void setTestcount(String testcount) {
        this.testcount = testcount;
    }

    public String getTestmark() {
        return testmark;
    }

    public void setTestmark(String testmark) {
        this.testmark = testmark;
    }

    public String getServiceRoomType() {
        return serviceRoomType;
    }

    public void setServiceRoomType(String serviceRoomType) {
        this.serviceRoomType = serviceRoomType;
    }

    public String getDomaincode() {
        return domaincode;
    }

    public void setDomaincode(String domaincode) {
        this.domaincode = domaincode;
    }
}
