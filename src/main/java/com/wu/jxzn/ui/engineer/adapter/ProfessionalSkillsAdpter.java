/*
 * Rows come from TitleListAdapter, which inflates and recycles each row and fills its title from
 * this class's title hook, here the model's skill name.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;

import com.wu.jxzn.ui.engineer.model.ProfessionalSkillsGetModel;

import java.util.List;

/**
 * 专业技能: shows the name of each skill.
 */
public class ProfessionalSkillsAdpter extends TitleListAdapter<ProfessionalSkillsGetModel> {

    public ProfessionalSkillsAdpter(List<ProfessionalSkillsGetModel> users, Context context) {
        super(users, context);
    }

    @Override
    protected String title(ProfessionalSkillsGetModel user) {
        return user.getSkillName();
    }
}
