/*
 * Holds one name string behind getmName and setmName, null until set.
 */
package com.wu.jxzn.ui.engineer.model;

public class UserNewsGetModel {
    private String mName;

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }
}
