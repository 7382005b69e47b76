/*
 * Shows one label per matched service, with the text taken from each record's service name. Rows
 * recycle a holder kept in the view tag, and notifyData replaces the whole list reference before
 * it asks the view to redraw.
 */
package com.wu.jxzn.ui.laboratory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.laboratory.model.LaboratoryServiceSelectModel;

import java.util.ArrayList;
import java.util.List;

//实验室匹配的服务项目标签
public class ItemLabelAdapter extends BaseAdapter {
    private Context context;
    private List<LaboratoryServiceSelectModel> pictures = new ArrayList<>();

    public ItemLabelAdapter(List<LaboratoryServiceSelectModel> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // Null means no rows, so the adapter can be built before the services load.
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
        // Inflation and the view lookup happen only for a new row; a reused row gets its holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_laboratory_label, null);
            holder.tv_label = (TextView) convertView.findViewById(R.id.tv_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_label.setText(pictures.get(i).getServiceName());
        // Matched services stand out from the row's plain service tags.
        holder.tv_label.setBackgroundResource(R.drawable.shape_xm_mbxz2);
        holder.tv_label.setTextColor(context.getResources().getColor(R.color.white));
        return convertView;
    }

    /**
     * Keeps the passed list itself rather than a copy, so later edits to it show on the next
     * redraw; passing null empties the view.
     */
    public void notifyData(List<LaboratoryServiceSelectModel> datas) {
        this.pictures = datas;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_label;
    }

}
