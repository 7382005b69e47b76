/*
 * Holds one dictionary entry: an Integer key, an Integer parent key, a text value, an Integer
 * type, and a flag for whether the entry is used in area selection.
 */
package com.wu.jxzn.ui.main.model;

public class DictionaryDataGetModel {
    /**
     * The three Integer fields stay null until set, so unboxing any of them while unset throws.
     */
    private Integer dickey;
    private Integer parent_key;
    private String value;
    private Integer type;
    /**
     * False by default, so an entry counts as a non-area choice until setiSarea(true) is called.
     */
    private boolean iSarea=false;//地区的选择是区域选或者是订单类型的选择,地区选择位true

    /**
     * The accessor names isiSarea and setiSarea follow directly from the field name iSarea.
     */
    public boolean isiSarea() {
        return iSarea;
    }

    public void setiSarea(boolean iSarea) {
        this.iSarea = iSarea;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getDickey() {
        return dickey;
    }

    public void setDickey(Integer dickey) {
        this.dickey = dickey;
    }

    public Integer getParent_key() {
        return parent_key;
    }

    public void setParent_key(Integer parent_key) {
        this.parent_key = parent_key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
