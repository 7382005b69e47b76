/*
 * Wraps one page of engineer items. The list is null until set, so check it before iterating.
 */
package com.wu.jxzn.ui.engineer.model;

import java.util.List;

//专家列表的一页（items 为专家条目）
public class EngineerListSetModel {
    private List<EngineerListItemBean> items;

    public List<EngineerListItemBean> getItems() {
        return items;
    }

    public void setItems(List<EngineerListItemBean> items) {
        this.items = items;
    }
}
