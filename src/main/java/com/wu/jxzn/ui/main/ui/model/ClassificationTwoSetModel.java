/*
 * Holds a single string, topProClassId, with a plain getter and setter and no checks.
 */
package com.wu.jxzn.ui.main.ui.model;

public class ClassificationTwoSetModel {

    private String topProClassId;

    public String getTopProClassId() {
        return topProClassId;
    }

    public void setTopProClassId(String topProClassId) {
        this.topProClassId = topProClassId;
    }
}
