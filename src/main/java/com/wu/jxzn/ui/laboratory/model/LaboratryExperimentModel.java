/*
 * A named filter item with a checked flag that LaboratoryExperimentAdapter reads to pick the tag
 * style. It is Serializable, so it can travel in a Bundle or an Intent.
 */
package com.wu.jxzn.ui.laboratory.model;

import java.io.Serializable;

//实验室服务项目筛选
public class LaboratryExperimentModel implements Serializable {
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
