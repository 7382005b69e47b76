/*
 * Carries a brand id and a class id as two strings. Either stays null if its setter is never
 * called, and nothing checks the values.
 */
package com.wu.jxzn.ui.main.ui.model;

public class ScreenSetModel {

    /**
     * 品牌id
     */
    private String searchBrandId;
    /**
     * 分类id
     */
    private String searchClassId;

    public String getSearchBrandId() {
        return searchBrandId;
    }

    public void setSearchBrandId(String searchBrandId) {
        this.searchBrandId = searchBrandId;
    }

    public String getSearchClassId() {
        return searchClassId;
    }

    public void setSearchClassId(String searchClassId) {
        this.searchClassId = searchClassId;
    }
}
