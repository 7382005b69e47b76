/*
 * Holds one service group of a laboratory: its id, its name, the laboratory it belongs to, a list
 * of LaboratoryGetInfo3 items and a boolean flag. Every member is a plain field whose setter
 * stores the value as given and whose getter returns it unchanged.
 */
package com.wu.jxzn.ui.laboratory.model;

import java.util.List;

public class LaboratoryGetInfo2 {
    private Integer      serviceId;
    /**
     * Starts false, so an instance whose setter is never called reads false; every other field
     * starts null.
     */
    private boolean      iSarea=false;
    private Integer laboratoryID;
    private String serviceName;
    private List<LaboratoryGetInfo3> laboratoryitemList;

    public boolean isiSarea() {
        return iSarea;
    }

    public void setiSarea(boolean iSarea) {
        this.iSarea = iSarea;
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

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public List<LaboratoryGetInfo3> getLaboratoryitemList() {
        return laboratoryitemList;
    }

    public void setLaboratoryitemList(List<LaboratoryGetInfo3> laboratoryitemList) {
        this.laboratoryitemList = laboratoryitemList;
    }
}
