/*
 * Fills in ChosenTagAdapter's two hooks for DictionaryDataGetModel: value gives each tag's text,
 * and chosen reads the model's isiSarea flag. SelfLabelAdapter extends this class, so it shows its
 * tags the same way.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;

import com.wu.jxzn.ui.main.model.DictionaryDataGetModel;

import java.util.List;

/**
 * Dictionary tags (话题) for a FlowTagLayout; the chosen ones (iSarea) are highlighted.
 */
public class ServiceAreaAdapter extends ChosenTagAdapter<DictionaryDataGetModel> {

    public ServiceAreaAdapter(List<DictionaryDataGetModel> pictures, Context context) {
        super(pictures, context);
    }

    @Override
    protected String value(DictionaryDataGetModel picture) {
        return picture.getValue();
    }

    @Override
    protected boolean chosen(DictionaryDataGetModel picture) {
        return picture.isiSarea();
    }
}
