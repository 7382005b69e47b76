package com.wu.jxzn.ui.engineer.adapter;

import android.app.Activity;

import com.wu.jxzn.ui.engineer.PatentsObtained2Adapter;
import com.wu.jxzn.ui.engineer.model.HonorSetModel;

import java.util.List;

/**
 * The honor list of the certification steps: PatentsObtained2Adapter under the name and package
 * that PatentsObtainedActivity uses.
 */
public class Patentsobtained2Adapter extends PatentsObtained2Adapter {

    public Patentsobtained2Adapter(List<HonorSetModel> pictures, Activity context) {
        super(pictures, context);
    }
}
