/*
 * Orders coordinate models by distance, smallest first.
 */
package com.wu.jxzn.ui.main.model;

import java.util.Comparator;

//按距离比较坐标数据
public class CorrdinateComparatorModel implements Comparator<CorrdinateModel> {
    @Override
    public int compare(CorrdinateModel corrdinateModel, CorrdinateModel t1) {
        return corrdinateModel.getDistance()-t1.getDistance();
    }
}
