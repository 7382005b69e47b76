/*
 * Pairs an area name with a primitive boolean flag that starts false and reads false until
 * setiSarea(true) is called.
 */
package com.wu.jxzn.ui.engineer.model;

public class ServiceAreaGetModel {
    private String areaName;
    private boolean iSarea = false;
    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isiSarea() {
        return iSarea;
    }

    public void setiSarea(boolean iSarea) {
        this.iSarea = iSarea;
    }
}
