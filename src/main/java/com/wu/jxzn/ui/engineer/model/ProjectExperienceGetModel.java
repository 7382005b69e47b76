/*
 * Holds the project name that ProjectExperienceAdapter shows as a row title.
 */
package com.wu.jxzn.ui.engineer.model;

//项目经历
public class ProjectExperienceGetModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
