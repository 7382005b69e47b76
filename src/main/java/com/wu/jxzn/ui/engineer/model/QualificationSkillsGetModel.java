/*
 * Wraps a single qualificationName string behind a getter and setter, with no checks; it reads
 * null until set.
 */
package com.wu.jxzn.ui.engineer.model;

public class QualificationSkillsGetModel {

    private String qualificationName;

    public String getQualificationName() {
        return qualificationName;
    }

    public void setQualificationName(String qualificationName) {
        this.qualificationName = qualificationName;
    }
}
