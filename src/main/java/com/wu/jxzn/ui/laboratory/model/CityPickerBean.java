/*
 * Wraps a list of RegionGetModel areas inside a nested data object, using public fields.
 */
package com.wu.jxzn.ui.laboratory.model;

import java.util.List;

public class CityPickerBean {

    public DataBean data;

    public static class DataBean {
        public List<RegionGetModel> areas;

    }

}
