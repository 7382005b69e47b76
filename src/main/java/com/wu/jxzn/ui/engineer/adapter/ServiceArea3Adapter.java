/*
 * Fills in ChosenTagAdapter's two hooks for ServiceAreaDoesBestGetModel: value gives each tag's
 * text, and chosen reports the model's checked flag. Only the listed models are read; their
 * fieldList children are not used here.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;

import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;

import java.util.List;

/**
 * 服务领域 tags for a FlowTagLayout; the checked ones are highlighted.
 */
public class ServiceArea3Adapter extends ChosenTagAdapter<ServiceAreaDoesBestGetModel> {

    public ServiceArea3Adapter(List<ServiceAreaDoesBestGetModel> pictures, Context context) {
        super(pictures, context);
    }

    @Override
    protected String value(ServiceAreaDoesBestGetModel picture) {
        return picture.getValue();
    }

    @Override
    protected boolean chosen(ServiceAreaDoesBestGetModel picture) {
        return picture.isChecked();
    }
}
