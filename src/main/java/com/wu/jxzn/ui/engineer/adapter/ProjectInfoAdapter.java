/*
 * Shows a read-only row per ExperienceSetModel with the project name, a time span built from the
 * begin and end times, and the description. getView inflates item_project_info once per recycled
 * view and stores the TextViews in a ViewHolder tag. Each bind rewrites all three texts. refresh
 * replaces the list and asks the view to redraw.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.ExperienceSetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作经历: one project per row, with its name, its time span and its description.
 */
public class ProjectInfoAdapter extends BaseAdapter {
    private List<ExperienceSetModel> pictures = new ArrayList<>();
    private Context context;

    /**
     * The caller's list is kept by reference. A null list gives a count of 0 rather than an error.
     */
    public ProjectInfoAdapter(List<ExperienceSetModel> users, Context context) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_project_info, null);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_ms = (TextView) view.findViewById(R.id.tv_ms);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ExperienceSetModel modelt = pictures.get(position);
        holder.tv_title.setText(modelt.getProject_name());
        // Begin "2019" and end "2021" give "2019--2021"; a null part shows as the text "null".
        holder.tv_time.setText(modelt.getProject_begintime() + "--" + modelt.getProject_endtime());
        holder.tv_ms.setText(modelt.getDescription());

        return view;
    }

    /**
     * Takes the new list as it is and calls notifyDataSetChanged, which makes the view call
     * getCount and getView again.
     */
    public void refresh(List<ExperienceSetModel> users) {
        this.pictures = users;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_title, tv_time, tv_ms;
    }
}
