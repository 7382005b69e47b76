/*
 * Shows service items as tags on a filter screen, and each tag is styled by its model's checked
 * flag. Views are recycled through a holder in the row tag, and refresh replaces the list
 * reference and redraws. The adapter only reads the flag, so whatever toggles it must call refresh
 * or notifyDataSetChanged before a tag's look changes.
 */
package com.wu.jxzn.ui.laboratory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.laboratory.model.LaboratryExperimentModel;

import java.util.ArrayList;
import java.util.List;

//实验项目筛选 全部条目
public class LaboratoryExperimentAdapter extends BaseAdapter {
    private Context context;
    private List<LaboratryExperimentModel> pictures = new ArrayList<>();

    public LaboratoryExperimentAdapter(List<LaboratryExperimentModel> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list gives zero tags.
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
        // New rows inflate the tag layout and cache its text view; recycled rows get that holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_project_identification2, null);
            holder.tvname = (TextView) convertView.findViewById(R.id.tvname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LaboratryExperimentModel picture = pictures.get(i);
        holder.tvname.setText(picture.getName());
        // A checked tag takes the selected style; both branches restyle, as tags are reused.
        if (picture.isChecked()) {
            holder.tvname.setBackgroundResource(R.drawable.shape_xm_mbxz2);
            holder.tvname.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvname.setBackgroundResource(R.drawable.shape_xm_mbxz);
            holder.tvname.setTextColor(context.getResources().getColor(R.color.my_cgdj_se));
        }
        return convertView;
    }

    /**
     * Takes the caller's list as it is, not a copy, then redraws; a null list shows no tags.
     */
    public void refresh(List<LaboratryExperimentModel> datas) {
        this.pictures = datas;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tvname;
    }

}
