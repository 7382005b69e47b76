/*
 * Binds laboratory rows from item_experiment_column to a list of LaboraoryDatGetModel: a picture
 * loaded with Picasso, the name, the slogan and several text fields, a whole-number score and a
 * distance clamped to 1–100. The list field is static, so all instances share it, and each
 * constructor call replaces it. add(), refresh() and not() change or swap that list and then
 * notify the RecyclerView. A row tap goes to the listener set with
 * setRecyclerWeiItemClickListener, along with the holder, the tapped view, the bound position and
 * the list.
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
import com.wu.jxzn.view.RoundImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * Describe:实验室列表适配器
 */
public class ExperimentAdapter extends RecyclerView.Adapter<ExperimentAdapter.ViewHolder> {
    /**
     * Static: shared by every ExperimentAdapter instance, and reassigned by each constructor and
     * by not().
     */
    private static List<LaboraoryDatGetModel> mList;
    private OnRecyclerItemClickListener monItemClickListener;
    private OnRecyclerWeiItemClickListener weiItemClickListener;
    private Activity mActivity = null;

    public ExperimentAdapter(Activity activity, List<LaboraoryDatGetModel> mList) {
        this.mList = mList;
        this.mActivity = activity;
    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    public void setRecyclerWeiItemClickListener(OnRecyclerWeiItemClickListener listener) {
        this.weiItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(ViewHolder viewHolder, View view, int position, List<LaboraoryDatGetModel> mList);
    }

    public interface OnRecyclerWeiItemClickListener {
        void onItemClick(ViewHolder viewHolder, View view, int position, List<LaboraoryDatGetModel> mList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experiment_column, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LaboraoryDatGetModel list = mList.get(position);
        // With no picture string the bundled image is shown. Otherwise the value is split on
        // commas and only the first entry is loaded, so "a.jpg,b.jpg" loads a.jpg; a failed load
        // falls back to the bundled image.
        if (TextUtils.isEmpty(list.getStrLabDefaultPic())) {
            Picasso.with(mActivity).load(R.mipmap.ic_xin_sys_tu).error(R.mipmap.ic_xin_sys_tu).placeholder(R.color.white).into(holder.iv_img);
        } else {
            String url[] = list.getStrLabDefaultPic().split(",");
            Picasso.with(mActivity).load(url[0]).error(R.mipmap.ic_xin_sys_tu).placeholder(R.mipmap.ic_xin_sys_tu).into(holder.iv_img);
        }
        holder.tv_title.setText(list.getIntLaboratoryInfoName());
        holder.tv_js.setText(list.getStrLabSolgan());
        holder.tv_sn.setText(list.getStrRoomNeiD());
        holder.tv_sw.setText(list.getStrRoomWaiD());
        holder.tv_xmsl.setText(list.getStrKezuoServiceItemCount());
        holder.tv_pf.setText(list.getStrLabSore());

        // An empty score shows "0"; otherwise the string is parsed as a double, so a non-numeric
        // value makes Double.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(list.getStrLabSore())) {
            holder.tv_pf.setText("0");
        }else {
            // DecimalFormat("#") drops the fraction using half-even rounding: 87.6 shows "88",
            // 86.5 shows "86" and 87.5 shows "88".
            NumberFormat numberFormat = new DecimalFormat("#");//小数转整数
            double format = Double.valueOf(list.getStrLabSore());
            holder.tv_pf.setText(numberFormat.format(format));

        }
        // Integer division truncates: 2500 gives 2 and shows "2", any value below 2000 shows "1",
        // and 150000 gives 150 and shows "100". getDistance() must be non-null here.
        int  jl= (list.getDistance().intValue() / 1000);
        if (jl<=1){
            holder.tv_jl.setText("1");
        }else if (1<jl &&jl<100){
            holder.tv_jl.setText(String.valueOf(jl));
        }else if (100<=jl){
            holder.tv_jl.setText("100");
        }else {
            holder.tv_jl.setText("无");
        }

        // The listener is reattached on every bind, so the captured position is the one this
        // holder was last bound at, not a live adapter position.
        holder.myView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weiItemClickListener != null) {
                    weiItemClickListener.onItemClick(holder, v, position, mList);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends the new items at the end of the shared list; position holds the size before
     * appending.
     */
    public void add(List<LaboraoryDatGetModel> addMsgIndexInfos) {
        int position = mList.size();
        notifyDataSetChanged();

        mList.addAll(position, addMsgIndexInfos);
        notifyItemInserted(position);

    }

    /**
     * Empties the shared list in place and refills it from newList, so anything else holding that
     * list reference sees the same contents. Passing the same list empties it and leaves zero
     * rows.
     */
    public void refresh(List<LaboraoryDatGetModel> newList) {
        mList.removeAll(mList);
        notifyDataSetChanged();
        mList.addAll(newList);
        notifyDataSetChanged();
    }
    /**
     * Swaps in the given list reference without copying it; because the field is static, this also
     * changes what other instances display.
     */
    public void not(List<LaboraoryDatGetModel> mLists) {
        mList=mLists;
        notifyDataSetChanged();
    }

    /**
     * Static nested holder that caches the row's views once, so binding only sets their contents;
     * myView is the whole row and serves as the tap target.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        public RoundImageView iv_img;
        public TextView tv_title;
        public TextView tv_js;
        public TextView tv_sn;
        public TextView tv_sw;
        public TextView tv_jl;
        public TextView tv_xmsl;
        public TextView tv_pf;
        public ImageView tv_xq;

        public ViewHolder(View view) {
            super(view);
            myView = view;

            iv_img = (RoundImageView) view.findViewById(R.id.iv_img);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_js = (TextView) view.findViewById(R.id.tv_js);
            tv_sn = (TextView) view.findViewById(R.id.tv_sn);
            tv_sw = (TextView) view.findViewById(R.id.tv_sw);
            tv_jl = (TextView) view.findViewById(R.id.tv_jl);
            tv_xmsl = (TextView) view.findViewById(R.id.tv_xmsl);
            tv_pf = (TextView) view.findViewById(R.id.tv_pf);
            tv_xq = (ImageView) view.findViewById(R.id.tv_xq);

        }
    }

}
