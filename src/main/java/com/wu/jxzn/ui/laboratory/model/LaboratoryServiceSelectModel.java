/*
 * Holds one service name, which ItemLabelAdapter shows as a matched-service label.
 */
package com.wu.jxzn.ui.laboratory.model;

//实验室服务项目
public class LaboratoryServiceSelectModel {
    private String serviceName;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
