/*
 * Lists Patents0btainedGetModel items through TitleListAdapter, passing the list and context up
 * and giving getObtainedName as each row's title.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;

import com.wu.jxzn.ui.engineer.model.Patents0btainedGetModel;

import java.util.List;

/**
 * 获得专利: shows the name of each patent.
 */
public class PatentsObtainedAdapter extends TitleListAdapter<Patents0btainedGetModel> {

    public PatentsObtainedAdapter(List<Patents0btainedGetModel> users, Context context) {
        super(users, context);
    }

    @Override
    protected String title(Patents0btainedGetModel user) {
        return user.getObtainedName();
    }
}
