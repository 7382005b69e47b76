/*
 * Lists HonorSetModel rows in an AdapterView. Each row shows an icon chosen by honor type, the
 * honor name and time, and an image loaded with Picasso. getView inflates item_patents_obtained3
 * only for a new view and caches its five child views in a ViewHolder kept as the view's tag. Each
 * bind rewires the iv_bj click to pass that row's position and model to the listener set through
 * setRecyclerItemClickListener. refresh replaces the list and redraws.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.HonorSetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 获得荣誉 of one's own profile: the honor's kind, name, time and image per row, with an iv_bj image
 * in each row that reports clicks so the honor can be edited.
 */
public class PatentsObtained3Adapter extends BaseAdapter {
    private Context context;
    /**
     * The empty list is overwritten by the constructor's argument, which may be null; getCount
     * turns null into zero rows.
     */
    private List<HonorSetModel> pictures = new ArrayList<>();
    private PatentsObtained3Adapter.OnRecyclerItemClickListener monItemClickListener;

    public PatentsObtained3Adapter(List<HonorSetModel> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    public void setRecyclerItemClickListener(PatentsObtained3Adapter.OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @Override
    public int getCount() {
        if (pictures != null) {
            return pictures.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow slots, not honors, across refresh.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the row root's XML layout_ attributes are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_patents_obtained3, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.iv_tp = (ImageView) convertView.findViewById(R.id.iv_tp);
            holder.iv_zl = (ImageView) convertView.findViewById(R.id.iv_zl);
            holder.iv_bj = (ImageView) convertView.findViewById(R.id.iv_bj);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final HonorSetModel model = pictures.get(position);

        // Honor type 1 gets ic_xin_shzl; any other value gets ic_xin_zzjn.
        if (model.getHonor_type().equals(1)) {
            holder.iv_zl.setImageResource(R.mipmap.ic_xin_shzl);
        } else {
            holder.iv_zl.setImageResource(R.mipmap.ic_xin_zzjn);
        }
        holder.tv_title.setText(model.getHonor_name());
        holder.tv_time.setText(model.getHonor_time());
        // The grey placeholder shows while the image loads; no error image is set.
        Picasso.with(context).load(model.getHonor_path()).placeholder(R.color.color50999999).into(holder.iv_tp);

        // Replaced on every bind so a recycled row reports the position and model it shows now.
        // The listener field is read at click time, so clicks before a listener is set are
        // dropped.
        holder.iv_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(position, model);
                }
            }
        });

        return convertView;
    }

    public void refresh(List<HonorSetModel> pictures) {
        // Keeps the given list itself; a null list shows no rows.
        this.pictures = pictures;
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_title;
        public TextView tv_time;
        public ImageView iv_tp;
        public ImageView iv_zl;
        public ImageView iv_bj;
    }

    /**
     * Receives the row position and its HonorSetModel, enough for the caller to edit the honor
     * without looking the row up again.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int pos, HonorSetModel model);
    }
}
