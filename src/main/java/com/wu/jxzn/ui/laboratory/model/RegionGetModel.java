/*
 * A node in a province, city and district tree: a display text plus its child nodes, nested to any
 * depth.
 */
package com.wu.jxzn.ui.laboratory.model;

import java.util.List;

//省市区数据，children 为下一级
public class RegionGetModel {
    private String text;
    /**
     * The field starts null, so code walking the tree should treat null here as no children.
     */
    private List<RegionGetModel> children;
    private String brandZimu;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<RegionGetModel> getChildren() {
        return children;
    }

    public void setChildren(List<RegionGetModel> children) {
        this.children = children;
    }

    public String getBrandZimu() {
        return brandZimu;
    }

    public void setBrandZimu(String brandZimu) {
        this.brandZimu = brandZimu;
    }
}
