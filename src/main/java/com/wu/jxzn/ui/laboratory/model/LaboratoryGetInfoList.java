/*
 * Describes one laboratory in a list: its name, slogan, city and area, coordinates, score, image
 * addresses, staff and service counts, and two lists of LaboratoryServiceSelectModel entries. Each
 * field has a matching getter and setter that only store and return the value. The class keeps no
 * rules of its own, and every field is null until it is set.
 */
package com.wu.jxzn.ui.laboratory.model;

import java.util.List;

public class LaboratoryGetInfoList {
	/**
	 * An Integer, so a laboratory with no distance set reads null rather than 0, and a caller that
	 * unboxes it into an int gets a NullPointerException in that case.
	 */
	private Integer         distance; //距离
	/**
	 * Stored as an Integer rather than a boolean, so it can be null as well as any number callers
	 * choose.
	 */
	private Integer         isFcous; //是否关注
	/**
	 * Kept as text, so any numeric comparison or sort needs the caller to parse it first.
	 */
	private String          labScore;//评分
	private String          labCity;
	private String          labArea;//区县
	/**
	 * Both coordinates are Strings stored without any range or format check, so callers must parse
	 * them before using them as numbers.
	 */
	private String          labLongValue;//坐标属性
	private String          labLatitude;//坐标属性
	private String          labShowlabel;//标识
	private String          labdefaultPic;//默认图片url
	private String          laboratoryName;//实验室名称
	private String          laboratorySolgan;//实验室口号
	private String          labNoticeDesc;//实验室描述
	private String          labScoreDesc;
	private String          roomin;//内部 图片url
	private String          roomout;//外观 图片url
	/**
	 * labIsRecommend, labServerYears, labWorkers and labServiceItems are Integer wrappers, so each
	 * can be null. labServiceItems is stored on its own and is not kept in step with the size of
	 * laboratoryServiceList.
	 */
	private Integer         labIsRecommend;
	private Integer         labServerYears;
	private Integer         labid;
	private Integer         labWorkers;
	private Integer         labServiceItems;
	/**
	 * Both lists are held by reference exactly as they are passed to their setters. Nothing here
	 * fills or filters them, so which entries end up in each one depends entirely on the caller.
	 */
	private List<LaboratoryServiceSelectModel> laboratoryServiceList;//实验室服务列表
	private List<LaboratoryServiceSelectModel> matchServiceList;

	/**
	 * Returns the stored list itself, not a copy, so changes made through it show in this object.
	 */
	public List<LaboratoryServiceSelectModel> getMatchServiceList() {
		return matchServiceList;
	}

	public void setMatchServiceList(List<LaboratoryServiceSelectModel> matchServiceList) {
		this.matchServiceList = matchServiceList;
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

	public String getLabScoreDesc() {
		return labScoreDesc;
	}

	public void setLabScoreDesc(String labScoreDesc) {
		this.labScoreDesc = labScoreDesc;
	}

	public Integer getDistance() {
		return distance;
	}

	public void setDistance(Integer distance) {
		this.distance = distance;
	}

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

	public List<LaboratoryServiceSelectModel> getLaboratoryServiceList() {
		return laboratoryServiceList;
	}

	public void setLaboratoryServiceList(List<LaboratoryServiceSelectModel> laboratoryServiceList) {
		this.laboratoryServiceList = laboratoryServiceList;
	}
}
