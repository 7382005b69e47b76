package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.ProfessionalSkillsGetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业技能: shows the name of each skill.
 */
public class ProfessionalSkillsAdpter extends BaseAdapter {
    private List<ProfessionalSkillsGetModel> pictures = new ArrayList<>();
    private Context context;

    public ProfessionalSkillsAdpter(List<ProfessionalSkillsGetModel> users, Context context) {
        this.context = context;
        this.pictures = users;
    }

    @Override
    public int getCount() {
        if (pictures != null) {
            return pictures.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            // Same row layout as TeachingExperienceAdapter: only tv_title is filled.
            view = LayoutInflater.from(context).inflate(R.layout.item_teaching_experience, null);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ProfessionalSkillsGetModel user = pictures.get(position);

        holder.tv_title.setText(user.getSkillName());

        return view;
    }

    class ViewHolder {
        public TextView tv_title;
    }
}
