/*
 * Holds a single string, messCharID, which reads null until set through its setter.
 */
package com.wu.jxzn.ui.session.model;

public class SessionNewsSetModel {
    private String messCharID;

    public String getMessCharID() {
        return messCharID;
    }

    public void setMessCharID(String messCharID) {
        this.messCharID = messCharID;
    }
}
