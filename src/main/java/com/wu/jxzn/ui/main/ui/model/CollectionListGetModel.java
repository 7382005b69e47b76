/*
 * Groups a list of CollectionGoodsListGetModel rows under one header holding collSupillerName,
 * supplierId and supilerRenZhengType, plus its own selected flag. The header flag and each row's
 * flag are separate fields and nothing here links them, so selecting the group leaves its rows
 * unchanged.
 */
package com.wu.jxzn.ui.main.ui.model;

import java.util.List;

/**
 * 收藏列表
 */

public class CollectionListGetModel {

    private String collSupillerName;
    private String supplierId;
    private boolean selected = false;
    private String supilerRenZhengType;

    public String getCollSupillerName() {
        return collSupillerName;
    }

    public void setCollSupillerName(String collSupillerName) {
        this.collSupillerName = collSupillerName;
    }

    public String getSupilerRenZhengType() {
        return supilerRenZhengType;
    }

    public void setSupilerRenZhengType(String supilerRenZhengType) {
        this.supilerRenZhengType = supilerRenZhengType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Declared after the accessors above but still an instance field. The getter hands back the
     * stored List itself, so changes made through it show up here, and it is null until
     * setSupiterCollectionProList runs.
     */
    private List<CollectionGoodsListGetModel> supiterCollectionProList;

    public List<CollectionGoodsListGetModel> getSupiterCollectionProList() {
        return supiterCollectionProList;
    }

    public void setSupiterCollectionProList(List<CollectionGoodsListGetModel> supiterCollectionProList) {
        this.supiterCollectionProList = supiterCollectionProList;
    }


    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }


}
