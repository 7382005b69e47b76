/*
 * Fills the item_teaching_et row layout from each EduinfoSetModel, reusing recycled rows through a
 * ViewHolder kept in the view's tag. The list is held by reference and getCount treats null as
 * empty. refresh swaps the list and asks the widget to redraw every row.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.EduinfoSetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that shows one education record per row: school, date range, degree and subject.
 */
public class TeachingExperience2Adapter extends BaseAdapter {
    private List<EduinfoSetModel> pictures = new ArrayList<>();
    private Context context;

    public TeachingExperience2Adapter(List<EduinfoSetModel> users, Context context) {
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
        // Only a newly inflated row looks up its four text views; the holder then stays in the tag
        // for later reuse.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_teaching_et, null);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_xl = (TextView) view.findViewById(R.id.tv_xl);
            holder.tv_zy = (TextView) view.findViewById(R.id.tv_zy);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final EduinfoSetModel modelt = pictures.get(position);
        holder.tv_title.setText(modelt.getSchool_name());
        // Begin and end are joined with a double dash, so 2010 and 2014 show as 2010--2014; a null
        // part prints as the word null.
        holder.tv_time.setText(modelt.getSchool_begintime() + "--" + modelt.getSchool_endtime());
        // Education goes to tv_xl and subject to tv_zy.
        holder.tv_xl.setText(modelt.getEducation());
        holder.tv_zy.setText(modelt.getSubject());


        return view;
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the caller's list
     * show up on the next redraw.
     */
    public void refresh(List<EduinfoSetModel> users) {
        this.pictures = users;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_title, tv_time, tv_xl, tv_zy;
    }
}
