/*
 * Plain data holder for one laboratory record, with getter and setter pairs and no logic. Numeric
 * fields are Integer, so any of them can be null when a value was never set. The service list
 * nests ChatLabModel2 entries, which can nest further.
 */
package com.wu.jxzn.ui.laboratory.model;

import java.util.List;

public class ChatLabModel {
    /**
     * Boxed Integer, so a caller that unboxes it must handle null.
     */
    private Integer labid;
    private String laboratoryName;
    private String laboratorySolgan;
    private String labdefaultPic;
    /**
     * Coordinates are kept as text, so callers must parse them before doing any arithmetic.
     */
    private String labLongValue;
    private String labLatitude;

    private String labCity;
    private String labArea;
    private Integer labServerYears;
    private Integer labWorkers;
    private Integer labIsRecommend;
    private Integer labServiceItems;
    /**
     * The score and its description are both strings, not numbers.
     */
    private String labScore;
    private String labScoreDesc;
    private String labNoticeDesc;
    private String labShowlabel;

    /**
     * roomin and roomout are opaque strings; this class never reads them.
     */
    private String roomin;
    private String roomout;

    /**
     * The coordinate accessors sit between the fields rather than after them; placement has no
     * effect on behaviour.
     */
    public String getLabLongValue() {
        return labLongValue;
    }

    public void setLabLongValue(String labLongValue) {
        this.labLongValue = labLongValue;
    }

    /**
     * Declared between accessor methods but is an ordinary Integer field like the rest, and null
     * until set.
     */
    private Integer isFcous;

    /**
     * Null until set, so iterate it only after a null check. Each ChatLabModel2 can carry its own
     * sub-items, which forms a tree.
     */
    private List<ChatLabModel2> laboratoryServiceList;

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

    public String getLabLatitude() {
        return labLatitude;
    }

    public void setLabLatitude(String labLatitude) {
        this.labLatitude = labLatitude;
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

    public String getLabScoreDesc() {
        return labScoreDesc;
    }

    public void setLabScoreDesc(String labScoreDesc) {
        this.labScoreDesc = labScoreDesc;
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
     * Returns the stored list itself, not a copy, so changes made through it are visible to this
     * model.
     */
    public List<ChatLabModel2> getLaboratoryServiceList() {
        return laboratoryServiceList;
    }

    public void setLaboratoryServiceList(List<ChatLabModel2> laboratoryServiceList) {
        this.laboratoryServiceList = laboratoryServiceList;
    }
}
