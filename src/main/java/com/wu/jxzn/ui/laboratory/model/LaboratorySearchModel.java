/*
 * Carries one laboratory search result: a type flag, a list of service names and a list of
 * laboratory entries.
 */
package com.wu.jxzn.ui.laboratory.model;

import java.util.List;

//实验室搜索结果：searchType 为 1 时关键字匹配的是服务项目名称
public class LaboratorySearchModel {
    /**
     * The field is boxed, so it stays null until it is set; unboxing it without a null check
     * throws.
     */
    private Integer searchType;
    private List<String> serviceList;
    private List<LaboratoryGetInfoList> laboratoryList;

    public Integer getSearchType() {
        return searchType;
    }

    public void setSearchType(Integer searchType) {
        this.searchType = searchType;
    }

    public List<String> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<String> serviceList) {
        this.serviceList = serviceList;
    }

    public List<LaboratoryGetInfoList> getLaboratoryList() {
        return laboratoryList;
    }

    public void setLaboratoryList(List<LaboratoryGetInfoList> laboratoryList) {
        this.laboratoryList = laboratoryList;
    }
}
