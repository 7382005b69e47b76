/*
 * Holds a list of RegionGetModel areas behind a getter and setter, with no nesting.
 */
package com.wu.jxzn.ui.laboratory.model;

import java.util.List;

public class CityRegionGetModel {

    private List<RegionGetModel> areas;

    public List<RegionGetModel> getAreas() {
        return areas;
    }

    public void setAreas(List<RegionGetModel> areas) {
        this.areas = areas;
    }
 
}
