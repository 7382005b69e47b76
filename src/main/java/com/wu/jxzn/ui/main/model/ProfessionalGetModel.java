/*
 * Holds three strings, name, major and unlock, with plain getters and setters and no checks;
 * unlock is a string, not a boolean.
 */
package com.wu.jxzn.ui.main.model;

public class ProfessionalGetModel {
    private String name;
    private String major;
    private String unlock;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getUnlock() {
        return unlock;
    }

    public void setUnlock(String unlock) {
        this.unlock = unlock;
    }
}
