/*
 * Plain data holder for one laboratory record, with the same fields as ChatLabModel plus an
 * Integer distance. Its service list uses LaboratoryGetInfo2 entries instead of ChatLabModel2.
 * There is no logic; each accessor reads or writes one field. Numeric fields are boxed, so any of
 * them may be null.
 */
package com.wu.jxzn.ui.laboratory.model;

import java.util.List;

public class LaboratoryGetInfo {
    /**
     * Boxed Integer: it is null until set, so unboxing it must be guarded.
     */
    private Integer labid;
    private String laboratoryName;
    private String laboratorySolgan;
    /**
     * Picture reference stored as a plain string.
     */
    private String labdefaultPic;

    private String labCity;
    private String labArea;
    private Integer labServerYears;
    private Integer labWorkers;
    private Integer labIsRecommend;
    private Integer labServiceItems;
    /**
     * Score and score description are both strings, so a numeric comparison needs parsing first.
     */
    private String labScore;
    private String labScoreDesc;
    private String labNoticeDesc;
    private String labShowlabel;
    /**
     * Longitude and latitude are text, as in ChatLabModel; parse them before calculating
     * distances.
     */
    private String labLongValue;
    private String labLatitude;

    /**
     * roomin and roomout are opaque strings that no shown code reads.
     */
    private String roomin;
    private String roomout;
    /**
     * Distance is an Integer, null until set; any ordering that unboxes it must check for null
     * first.
     */
    private Integer distance;

    /**
     * Integer flag, null until set, with its accessors at the end of the class.
     */
    private Integer isFcous;

    public String getLabLongValue() {
        return labLongValue;
    }

    public void setLabLongValue(String labLongValue) {
        this.labLongValue = labLongValue;
    }

    public String getLabLatitude() {
        return labLatitude;
    }

    public void setLabLatitude(String labLatitude) {
        this.labLatitude = labLatitude;
    }

    /**
     * Declared among the accessors but behaves like any other field; it is null until set.
     */
    private List<LaboratoryGetInfo2> laboratoryServiceList;

    public String getRoomin() {
        return roomin;
    }

    public void setRoomin(String roomin) {
        this.roomin = roomin;
    }

    public String getRoomout() {
        return roomout;
    }

    public void setRoomout(String roomout) {
        this.roomout = roomout;
    }

    /**
     * Returns the boxed value unchanged, which may be null.
     */
    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public String getLabScoreDesc() {
        return labScoreDesc;
    }

    public void setLabScoreDesc(String labScoreDesc) {
        this.labScoreDesc = labScoreDesc;
    }

    public Integer getLabid() {
        return labid;
    }

    public void setLabid(Integer labid) {
        this.labid = labid;
    }

    public String getLaboratoryName() {
        return laboratoryName;
    }

    public void setLaboratoryName(String laboratoryName) {
        this.laboratoryName = laboratoryName;
    }

    public String getLaboratorySolgan() {
        return laboratorySolgan;
    }

    public void setLaboratorySolgan(String laboratorySolgan) {
        this.laboratorySolgan = laboratorySolgan;
    }

    public String getLabdefaultPic() {
        return labdefaultPic;
    }

    public void setLabdefaultPic(String labdefaultPic) {
        this.labdefaultPic = labdefaultPic;
    }

    public String getLabCity() {
        return labCity;
    }

    public void setLabCity(String labCity) {
        this.labCity = labCity;
    }

    public String getLabArea() {
        return labArea;
    }

    public void setLabArea(String labArea) {
        this.labArea = labArea;
    }

    public Integer getLabServerYears() {
        return labServerYears;
    }

    public void setLabServerYears(Integer labServerYears) {
        this.labServerYears = labServerYears;
    }

    public Integer getLabWorkers() {
        return labWorkers;
    }

    public void setLabWorkers(Integer labWorkers) {
        this.labWorkers = labWorkers;
    }

    public Integer getLabIsRecommend() {
        return labIsRecommend;
    }

    public void setLabIsRecommend(Integer labIsRecommend) {
        this.labIsRecommend = labIsRecommend;
    }

    public Integer getLabServiceItems() {
        return labServiceItems;
    }

    public void setLabServiceItems(Integer labServiceItems) {
        this.labServiceItems = labServiceItems;
    }

    public String getLabScore() {
        return labScore;
    }

    public void setLabScore(String labScore) {
        this.labScore = labScore;
    }

    public String getLabNoticeDesc() {
        return labNoticeDesc;
    }

    public void setLabNoticeDesc(String labNoticeDesc) {
        this.labNoticeDesc = labNoticeDesc;
    }

    public String getLabShowlabel() {
        return labShowlabel;
    }

    public void setLabShowlabel(String labShowlabel) {
        this.labShowlabel = labShowlabel;
    }

    public Integer getIsFcous() {
        return isFcous;
    }

    public void setIsFcous(Integer isFcous) {
        this.isFcous = isFcous;
    }

    /**
     * Hands back the stored list reference, so a caller's edits show up in this object; check it
     * for null before iterating.
     */
    public List<LaboratoryGetInfo2> getLaboratoryServiceList() {
        return laboratoryServiceList;
    }

    public void setLaboratoryServiceList(List<LaboratoryGetInfo2> laboratoryServiceList) {
        this.laboratoryServiceList = laboratoryServiceList;
    }
}
