/*
 * Holds a single city-name string with a getter and setter.
 */
package com.wu.jxzn.ui.laboratory.model;

public class LaboraoryDatSetModel {
    private String labCityName;

    public String getLabCityName() {
        return labCityName;
    }

    public void setLabCityName(String labCityName) {
        this.labCityName = labCityName;
    }
}
