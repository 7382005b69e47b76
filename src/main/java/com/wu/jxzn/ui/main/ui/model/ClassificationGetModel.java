/*
 * A top-level product class with its ID and name, plus a selected flag that stays false until set,
 * for marking the chosen class in a list.
 */
package com.wu.jxzn.ui.main.ui.model;

//产品一级分类
public class ClassificationGetModel {
    private String topClassId;
    private String topClassName;
    private boolean selected;

    public String getTopClassId() {
        return topClassId;
    }

    public void setTopClassId(String topClassId) {
        this.topClassId = topClassId;
    }

    public String getTopClassName() {
        return topClassName;
    }

    public void setTopClassName(String topClassName) {
        this.topClassName = topClassName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
