/*
 * TitleListAdapter inflates and recycles the rows; this class only tells it which text to show,
 * through the title hook: each ProjectExperienceGetModel's name.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;

import com.wu.jxzn.ui.engineer.model.ProjectExperienceGetModel;

import java.util.List;

/**
 * 项目经历: shows the name of each project.
 */
public class ProjectExperienceAdapter extends TitleListAdapter<ProjectExperienceGetModel> {

    public ProjectExperienceAdapter(List<ProjectExperienceGetModel> users, Context context) {
        super(users, context);
    }

    @Override
    protected String title(ProjectExperienceGetModel user) {
        return user.getName();
    }
}
