/*
 * Binds each LaboraoryDatGetModel to a row of item_experiment_transverse. Each row shows a picture
 * loaded by Picasso, the name, slogan and service-item count as given, the score rounded to a
 * whole number and the distance in kilometres. Rows are created in onCreateViewHolder and filled
 * in onBindViewHolder. A click anywhere on a row goes to the registered listener with the holder,
 * the view, the position and the whole list. refresh replaces the list's contents in place.
 */
package com.wu.jxzn.ui.laboratory.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.laboratory.model.LaboraoryDatGetModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * Describe:地图页实验室列表适配器
 */
public class ExperimentTransverseAdapter extends RecyclerView.Adapter<ExperimentTransverseAdapter.ViewHolder> {
    private List<LaboraoryDatGetModel> mList;
    private OnRecyclerItemClickListener monItemClickListener;
    /**
     * Used only as the Picasso context for loading row pictures.
     */
    private Activity mActivity = null;

    public ExperimentTransverseAdapter(Activity activity, List<LaboraoryDatGetModel> mList) {
        this.mList = mList;
        this.mActivity = activity;
    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        /**
         * The list passed here is the adapter's own mList, not a copy, so the listener can read
         * any row by position.
         */
        void onItemClick(ViewHolder viewHolder, View view, int position, List<LaboraoryDatGetModel> mList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row gets layout parameters from the
        // RecyclerView, which then attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experiment_transverse, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LaboraoryDatGetModel list = mList.get(position);
        // With no picture the row falls back to the bundled default, with a white placeholder
        // while it loads. A failed URL load in the other branch shows the same default.
        if (TextUtils.isEmpty(list.getStrLabDefaultPic())) {
            Picasso.with(mActivity).load(R.mipmap.ic_xin_sys_tu).error(R.mipmap.ic_xin_sys_tu).placeholder(R.color.white).into(holder.iv_img);
        } else {
            // Only the first of the comma-separated URLs is shown.
            String url[] = list.getStrLabDefaultPic().split(",");
            Picasso.with(mActivity).load(url[0]).error(R.mipmap.ic_xin_sys_tu).placeholder(R.mipmap.ic_xin_sys_tu).into(holder.iv_img);
        }
        holder.tv_title.setText(list.getIntLaboratoryInfoName());
        holder.tv_js.setText(list.getStrLabSolgan());
        holder.tv_xmsl.setText(list.getStrKezuoServiceItemCount());
        if (TextUtils.isEmpty(list.getStrLabSore())) {
            holder.tv_pf.setText("0");
        } else {
            // The pattern "#" drops the fraction using DecimalFormat's default half-even rounding,
            // so "4.6" shows "5" and "4.5" shows "4". The score must parse as a double.
            NumberFormat numberFormat = new DecimalFormat("#");//小数转整数
            double format = Double.valueOf(list.getStrLabSore());
            holder.tv_pf.setText(numberFormat.format(format));
        }
        // Distance in metres shown in whole kilometres, between 1 and 100; none shows "无".
        if (list.getDistance() == null) {
            holder.tv_jl.setText("无");
        } else {
            // Integer division: 2500 m gives 2; 999 m gives 0, which shows "1"; and 150000 m gives
            // 150, which shows "100".
            int jl = (list.getDistance().intValue() / 1000);
            if (jl <= 1) {
                holder.tv_jl.setText("1");
            } else if (jl < 100) {
                holder.tv_jl.setText(String.valueOf(jl));
            } else {
                holder.tv_jl.setText("100");
            }
        }

        // Set on each bind, so the captured position and holder match the row just bound. Clicks
        // do nothing while no listener is set.
        holder.myView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(holder, v, position, mList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refresh(List<LaboraoryDatGetModel> newList) {
        // Clears in place and keeps the same list object; if newList is that same object, the list
        // ends empty.
        mList.removeAll(mList);
        mList.addAll(newList);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        public ImageView iv_img;
        public TextView tv_title;
        public TextView tv_js;
        public TextView tv_jl;
        public TextView tv_xmsl;
        public TextView tv_pf;

        public ViewHolder(View view) {
            super(view);
            myView = view;

            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_js = (TextView) view.findViewById(R.id.tv_js);
            tv_jl = (TextView) view.findViewById(R.id.tv_jl);
            tv_xmsl = (TextView) view.findViewById(R.id.tv_xmsl);
            tv_pf = (TextView) view.findViewById(R.id.tv_pf);
        }
    }

}
