/*
 * Carries one university name as a plain string, null until setUniversityName is called.
 */
package com.wu.jxzn.ui.engineer.model;

//教学经历
public class TeachingExperienceGetModel {
    private String universityName;

    public String getUniversityName() {
        return universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }
}
