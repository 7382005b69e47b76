/*
 * Forms a tree: each node has a text value, an Integer key, a checked flag and a list of child
 * nodes of the same type. Because it is Serializable, a whole tree can travel in an Intent or
 * Bundle.
 */
package com.wu.jxzn.ui.engineer.model;

import java.io.Serializable;
import java.util.List;

//擅长领域：一级领域及其下的细分领域
public class ServiceAreaDoesBestGetModel implements Serializable {
    private String value;
    private Integer dickey;
    /**
     * Starts false. ServiceArea3Adapter reads it to decide which tags are chosen.
     */
    private boolean checked;
    private List<ServiceAreaDoesBestGetModel> fieldList;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getDickey() {
        return dickey;
    }

    public void setDickey(Integer dickey) {
        this.dickey = dickey;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<ServiceAreaDoesBestGetModel> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<ServiceAreaDoesBestGetModel> fieldList) {
        this.fieldList = fieldList;
    }
}
