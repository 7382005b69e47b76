/*
 * Orders LaboraoryDatGetModel entries by ascending distance: 3 minus 7 gives -4, so the nearer
 * entry sorts first.
 */
package com.wu.jxzn.ui.laboratory.model;

import java.util.Comparator;

public class LaboragoryDatOrderModel implements Comparator<LaboraoryDatGetModel> {


    @Override
    public int compare(LaboraoryDatGetModel laboraoryDatGetModel, LaboraoryDatGetModel other) {
        // Both distances are unboxed from Integer, so a null distance throws NullPointerException
        // during sorting.
        return laboraoryDatGetModel.getDistance()-other.getDistance();
    }

}
