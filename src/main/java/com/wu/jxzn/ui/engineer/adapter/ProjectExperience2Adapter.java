package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;

import com.wu.jxzn.ui.engineer.model.ExperienceSetModel;

import java.util.List;

/**
 * The work experiences entered during certification, shown as ProjectInfoAdapter shows them.
 */
public class ProjectExperience2Adapter extends ProjectInfoAdapter {

    public ProjectExperience2Adapter(List<ExperienceSetModel> users, Context context) {
        super(users, context);
    }
}
