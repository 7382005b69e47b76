/*
 * Renders a project's sub-items as text chips, one per entry. Each chip's background and text
 * colour show whether the entry's isCheck value is 1. ProjectIdentificationAdapter creates one of
 * these for each parent row and hands it to that row's FlowTagLayout. notifyData replaces the list
 * and requests a redraw, and chip views are reused through a ViewHolder kept as the tag.
 */
package com.wu.jxzn.ui.laboratory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.laboratory.model.ProjectIdentificationModel2;

import java.util.ArrayList;
import java.util.List;

//项目标识
public class ProjectIdentification2Adapter extends BaseAdapter {
    private Context context;
    private List<ProjectIdentificationModel2> pictures = new ArrayList<>();

    public ProjectIdentification2Adapter(List<ProjectIdentificationModel2> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list gives zero chips.
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return pictures.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_project_identification2, null);
            holder.tvname = (TextView) convertView.findViewById(R.id.tvname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProjectIdentificationModel2 picture = pictures.get(i);
        holder.tvname.setText(picture.getServiceName());

        // Only isCheck equal to 1 counts as selected: it gets the filled shape and white text. Any
        // other value, for example 0, gets the plain shape and the my_cgdj_se colour. Each branch
        // sets both background and colour because a reused chip may hold the other state.
        if (1 == picture.getIsCheck()) {        //已选择
            holder.tvname.setBackgroundResource(R.drawable.shape_xm_mbxz2);
            holder.tvname.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvname.setBackgroundResource(R.drawable.shape_xm_mbxz);
            holder.tvname.setTextColor(context.getResources().getColor(R.color.my_cgdj_se));
        }
        return convertView;
    }

    public void notifyData(List<ProjectIdentificationModel2> datas) {
        // Takes the new list by reference and redraws all chips from it.
        this.pictures = datas;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tvname;
    }

}
