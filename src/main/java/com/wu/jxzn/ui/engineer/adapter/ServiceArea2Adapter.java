package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;

import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;

import java.util.List;

/**
 * 专业标签: the fields of one service area, shown and checked as ServiceArea3Adapter shows them.
 */
public class ServiceArea2Adapter extends ServiceArea3Adapter {

    public ServiceArea2Adapter(List<ServiceAreaDoesBestGetModel> pictures, Context context) {
        super(pictures, context);
    }
}
