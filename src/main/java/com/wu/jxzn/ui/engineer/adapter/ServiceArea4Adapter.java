package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;

import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;

import java.util.List;

/**
 * The fields of the chosen service area in the engineer filter drawer, shown and checked as ServiceArea3Adapter shows them.
 */
public class ServiceArea4Adapter extends ServiceArea3Adapter {

    public ServiceArea4Adapter(List<ServiceAreaDoesBestGetModel> pictures, Context context) {
        super(pictures, context);
    }
}
