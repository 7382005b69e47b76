/*
 * Holds a single String property, pongobossUserId, which reads null until its setter stores a
 * value.
 */
package com.wu.jxzn.ui.main.ui.model;

public class WeininTuijianSetModle {
    private String pongobossUserId;

    public String getPongobossUserId() {
        return pongobossUserId;
    }

    public void setPongobossUserId(String pongobossUserId) {
        this.pongobossUserId = pongobossUserId;
    }
}
