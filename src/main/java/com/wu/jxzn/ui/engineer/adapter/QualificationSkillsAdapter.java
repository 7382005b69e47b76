/*
 * Row creation and reuse are left to TitleListAdapter. The title hook here hands it each
 * QualificationSkillsGetModel's qualification name as the row text.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;

import com.wu.jxzn.ui.engineer.model.QualificationSkillsGetModel;

import java.util.List;

/**
 * 资质技能: shows the name of each qualification.
 */
public class QualificationSkillsAdapter extends TitleListAdapter<QualificationSkillsGetModel> {

    public QualificationSkillsAdapter(List<QualificationSkillsGetModel> users, Context context) {
        super(users, context);
    }

    @Override
    protected String title(QualificationSkillsGetModel user) {
        return user.getQualificationName();
    }
}
