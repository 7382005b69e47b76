/*
 * Holds the single skill name that ProfessionalSkillsAdpter shows as a row title.
 */
package com.wu.jxzn.ui.engineer.model;

//专业技能
public class ProfessionalSkillsGetModel {
    private String skillName;

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }
}
