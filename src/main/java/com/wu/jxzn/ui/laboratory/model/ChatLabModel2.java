/*
 * One service entry with a name, an Integer check flag, and a list of child entries of the same
 * type, which forms a tree of any depth.
 */
package com.wu.jxzn.ui.laboratory.model;

import java.util.List;

public class ChatLabModel2 {
    private Integer isCheck;
    private String serviceName;
    /**
     * A null list marks a leaf with no children.
     */
    private List<ChatLabModel2> subItemList;

    public Integer getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(Integer isCheck) {
        this.isCheck = isCheck;
    }

    public List<ChatLabModel2> getSubItemList() {
        return subItemList;
    }

    public void setSubItemList(List<ChatLabModel2> subItemList) {
        this.subItemList = subItemList;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
