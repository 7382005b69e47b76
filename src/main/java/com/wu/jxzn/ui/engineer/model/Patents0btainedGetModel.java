/*
 * Holds one name string, obtainedName, with a getter and setter; it is null until set.
 */
package com.wu.jxzn.ui.engineer.model;

public class Patents0btainedGetModel {

    private String obtainedName;

    public String getObtainedName() {
        return obtainedName;
    }

    public void setObtainedName(String obtainedName) {
        this.obtainedName = obtainedName;
    }
}
