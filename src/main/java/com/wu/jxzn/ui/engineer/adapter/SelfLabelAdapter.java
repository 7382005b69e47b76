package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;

import com.wu.jxzn.ui.main.model.DictionaryDataGetModel;

import java.util.List;

/**
 * 个人标签: the personal label tags, shown and chosen as ServiceAreaAdapter shows them.
 */
public class SelfLabelAdapter extends ServiceAreaAdapter {

    public SelfLabelAdapter(List<DictionaryDataGetModel> pictures, Context context) {
        super(pictures, context);
    }
}
