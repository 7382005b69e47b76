/*
 * Models a selectable test service with its laboratory, name, room type and check state, and holds
 * a list of ProjectIdentificationModel2 sub-items, forming a two-level set of choices. All members
 * are plain fields with getters and setters. Nothing keeps the parent's isCheck in step with its
 * sub-items, so callers must update both.
 */
package com.wu.jxzn.ui.laboratory.model;

import java.util.List;

public class ProjectIdentificationModel {
	private Integer serviceId;
	private Integer laboratoryID;//实验室id
	/**
	 * An Integer, so an item that has never been set reads null rather than 0.
	 */
	private Integer isCheck;//是否选中
	private String serviceName;//服务名称
	private String serviceRoomType; //指明检测项属于哪个检测室

	private List<ProjectIdentificationModel2> subItemList;

	public List<ProjectIdentificationModel2> getSubItemList() {
		return subItemList;
	}

	public void setSubItemList(List<ProjectIdentificationModel2> subItemList) {
		this.subItemList = subItemList;
	}



	public Integer getServiceId() {
		return serviceId;
	}

	public void setServiceId(Integer serviceId) {
		this.serviceId = serviceId;
	}

	public Integer getIsCheck() {
		return isCheck;
	}

	public void setIsCheck(Integer isCheck) {
		this.isCheck = isCheck;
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

	public String getServiceRoomType() {
		return serviceRoomType;
	}

	public void setServiceRoomType(String serviceRoomType) {
		this.serviceRoomType = serviceRoomType;
	}
}
