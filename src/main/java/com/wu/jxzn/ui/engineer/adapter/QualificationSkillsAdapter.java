package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.QualificationSkillsGetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 资质技能: shows the name of each qualification.
 */
public class QualificationSkillsAdapter extends BaseAdapter {
    private List<QualificationSkillsGetModel> pictures = new ArrayList<>();
    private Context context;

    public QualificationSkillsAdapter(List<QualificationSkillsGetModel> users, Context context) {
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

        QualificationSkillsGetModel user = pictures.get(position);

        holder.tv_title.setText(user.getQualificationName());

        return view;
    }

    class ViewHolder {
        public TextView tv_title;
    }
}
