/*
 * Orders LaboratoryGetInfoList entries by ascending distance, subtracting the two values: 3 minus
 * 7 gives -4, so the nearer entry sorts first.
 */
package com.wu.jxzn.ui.laboratory.model;

import java.util.Comparator;

public class LaboragoryDatOrder2Model implements Comparator<LaboratoryGetInfoList> {
    @Override
    public int compare(LaboratoryGetInfoList laboraoryDatGetModel, LaboratoryGetInfoList other) {
        return laboraoryDatGetModel.getDistance()-other.getDistance();
    }
}
