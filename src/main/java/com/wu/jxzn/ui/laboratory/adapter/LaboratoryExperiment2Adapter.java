package com.wu.jxzn.ui.laboratory.adapter;

import android.content.Context;

import com.wu.jxzn.ui.laboratory.model.LaboratryExperimentModel;

import java.util.List;

//实验项目筛选 已选择: the screens hand it only the checked items, so every tag takes the selected style.
public class LaboratoryExperiment2Adapter extends LaboratoryExperimentAdapter {

    public LaboratoryExperiment2Adapter(List<LaboratryExperimentModel> pictures, Context context) {
        super(pictures, context);
    }
}
