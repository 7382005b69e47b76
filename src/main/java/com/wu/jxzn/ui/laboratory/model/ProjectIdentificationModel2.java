/*
 * Holds one entry of a ProjectIdentificationModel sub-item list: the same service, laboratory,
 * name and check fields plus subId, each with a plain getter and setter.
 */
package com.wu.jxzn.ui.laboratory.model;

public class ProjectIdentificationModel2 {
	private Integer serviceId;
	private Integer laboratoryID;//实验室id
	private Integer isCheck;//是否选中
	private String serviceName;//服务名称
	/**
	 * An Integer like the other ids, so it reads null until setSubId is called; nothing checks
	 * that subIds are unique within a list.
	 */
	private Integer subId;

	public Integer getSubId() {
		return subId;
	}

	public void setSubId(Integer subId) {
		this.subId = subId;
	}

	public Integer getServiceId() {
		return serviceId;
	}

	public void setServiceId(Integer serviceId) {
		this.serviceId = serviceId;
	}

	public Integer getLaboratoryID() {
		return laboratoryID;
	}

	public void setLaboratoryID(Integer laboratoryID) {
		this.laboratoryID = laboratoryID;
	}

	public Integer getIsCheck() {
		return isCheck;
	}

	public void setIsCheck(Integer isCheck) {
		this.isCheck = isCheck;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
}
