package com.wu.jxzn.ui.laboratory.adapter;

import android.content.Context;

import java.util.List;

//实验室服务项目标签: the service names as LaboratoryLabelAdapter shows a laboratory's tags.
public class NoteLabelAdapter extends LaboratoryLabelAdapter {

    public NoteLabelAdapter(List<String> pictures, Context context) {
        super(pictures, context);
    }

    public void notifyData(List<String> datas) {
        refresh(datas);
    }
}
