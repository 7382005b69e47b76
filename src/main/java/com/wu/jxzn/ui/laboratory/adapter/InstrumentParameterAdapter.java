/*
 * Lists instrument parameter records, and each row fills four text views with a record's name,
 * model, avg and mark values. The adapter holds the list reference it was given and has no method
 * to replace it. A change reaches the screen only when the caller edits that same list and then
 * calls notifyDataSetChanged.
 */
package com.wu.jxzn.ui.laboratory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.laboratory.model.InstrumentGetModel;

import java.util.ArrayList;
import java.util.List;

//仪器设备参数
public class InstrumentParameterAdapter extends BaseAdapter {
    private Context context;
    private List<InstrumentGetModel> pictures = new ArrayList<>();

    public InstrumentParameterAdapter(List<InstrumentGetModel> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows.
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
        // The four view lookups run once per inflated row and are cached in the holder, which the
        // tag hands back when the list view recycles that row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_instrument_parameter, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_model = (TextView) convertView.findViewById(R.id.tv_model);
            holder.tv_avg = (TextView) convertView.findViewById(R.id.tv_avg);
            holder.tv_mark = (TextView) convertView.findViewById(R.id.tv_mark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All four fields are set on every bind, so a recycled row never keeps a previous record's
        // text.
        InstrumentGetModel picture = pictures.get(i);
        holder.tv_name.setText(picture.getInstrument_name());
        holder.tv_model.setText(picture.getInstrument_model());
        holder.tv_avg.setText(picture.getInstrument_avg());
        holder.tv_mark.setText(picture.getInstrument_mark());
        return convertView;
    }

    class ViewHolder {
        public TextView tv_name;
        public TextView tv_model;
        public TextView tv_avg;
        public TextView tv_mark;
    }

}
