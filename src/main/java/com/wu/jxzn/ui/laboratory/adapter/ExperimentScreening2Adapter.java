/*
 * Supplies RecyclerView rows from item_experiment_screening2 for a list of LaboratoryGetInfoList
 * entries. Each bind loads the lab picture through Picasso with CropSquareTransformation3 and
 * shows the name, the service item count, a distance clamped to 1–100, a whole-number score, and a
 * badge when the recommend flag is 1. It also fills a FlowTagLayout with the names from the
 * entry's service list through a NoteLabelAdapter. Each of these views is set in both branches, so
 * a recycled holder does not keep another row's values. add(), refresh() and not() change or
 * replace this instance's list and notify the RecyclerView.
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
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfoList;
import com.wu.jxzn.utils.CropSquareTransformation3;
import com.wu.jxzn.utils.flow.FlowTagLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:实验室筛选列表适配器
 */
public class ExperimentScreening2Adapter extends RecyclerView.Adapter<ExperimentScreening2Adapter.ViewHolder> {
    /**
     * Held per instance; the constructor or a not() call on this instance sets it.
     */
    private List<LaboratoryGetInfoList> mList;
    private OnRecyclerItemClickListener monItemClickListener;
    private Activity mActivity = null;


    /**
     * Stores the caller's list reference, so refresh() and add() write into the caller's list as
     * well.
     */
    public ExperimentScreening2Adapter(Activity activity, List<LaboratoryGetInfoList> mList) {
        this.mList = mList;
        this.mActivity = activity;
    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }


    public interface OnRecyclerItemClickListener {
        void onItemClick(ViewHolder viewHolder, View view, int position, List<LaboratoryGetInfoList> mList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experiment_screening2, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LaboratoryGetInfoList list = mList.get(position);
        // An empty picture string uses the bundled image with no transformation; a non-empty value
        // is used whole as the URL, and a failed load falls back to the same bundled image.
        if (TextUtils.isEmpty(list.getLabdefaultPic())) {
            Picasso.with(mActivity).load(R.mipmap.ic_xin_sys_tu2).error(R.mipmap.ic_xin_sys_tu2).placeholder(R.color.white).into(holder.iv_img2);
        } else {
            Picasso.with(mActivity).load(list.getLabdefaultPic()).error(R.mipmap.ic_xin_sys_tu2).placeholder(R.color.white).transform(new CropSquareTransformation3()).into(holder.iv_img2);
        }
        holder.tv_title2.setText(list.getLaboratoryName());
        // Prefixing "" turns the count into a String, so a numeric value is shown as text rather
        // than passed to setText(int), which expects a string resource id.
        holder.tv_xmsl2.setText(""+list.getLabServiceItems());
        // A null distance shows "无". Otherwise the value is divided by 1000 with truncation: 45678
        // gives 45 and shows "45", anything under 2000 shows "1", and 100000 or more shows "100".
        if (list.getDistance()==null){
            holder.tv_jl2.setText("无");
        }else {
            int  jl= (list.getDistance().intValue() / 1000);
            if (jl<=1){
                holder.tv_jl2.setText("1");
            }else if (1<jl && jl<100){
                holder.tv_jl2.setText(String.valueOf(jl));
            }else if (100<=jl){
                holder.tv_jl2.setText("100");
            }else {
                holder.tv_jl2.setText("无");
            }
        }
        if (TextUtils.isEmpty(list.getLabScore())) {
            holder.tv_pf2.setText("0");
        }else {
            // Rounds half-even to a whole number, so 4.5 shows "4" and 4.6 shows "5"; a
            // non-numeric score string makes Double.valueOf throw NumberFormatException.
            NumberFormat numberFormat = new DecimalFormat("#");//小数转整数
            double format = Double.valueOf(list.getLabScore());
            holder.tv_pf2.setText(numberFormat.format(format));
        }

        // Only a flag of exactly 1 shows the badge; the else branch hides it again on a holder
        // recycled from a recommended row.
        if (1==list.getLabIsRecommend()){
            holder.iv_tj.setVisibility(View.VISIBLE);
        }else {
            holder.iv_tj.setVisibility(View.GONE);
        }

        holder.myView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monItemClickListener != null) {
                    // Hands over the whole list with the position captured at this bind, so the
                    // receiver can read the tapped entry as mList.get(position).
                    monItemClickListener.onItemClick(holder, v, position, mList);
                }
            }
        });
        // With a null or empty list the flow layout gets an empty adapter.
        if (list.getLaboratoryServiceList() != null && list.getLaboratoryServiceList().size() > 0) {
            // Collects only the service names, in list order, as the tag texts.
            List<String> JsonArray=new ArrayList<String>();
            for (int i = 0; i <list.getLaboratoryServiceList().size(); i++) {
                JsonArray.add(list.getLaboratoryServiceList().get(i).getServiceName());
            }
            if (JsonArray.size()>0){
                // A new NoteLabelAdapter is built for each bind and attached before notifyData is
                // called with the same names.
                NoteLabelAdapter adapter=new NoteLabelAdapter(JsonArray,mActivity);
                holder.size_flow_layout.setAdapter(adapter);
                adapter.notifyData(JsonArray);
            }
        } else {
            // Replacing the adapter with an empty one clears tags left on a recycled holder from
            // another row.
            holder.size_flow_layout.setAdapter(new NoteLabelAdapter(new ArrayList<String>(), mActivity));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void add(List<LaboratoryGetInfoList> addMsgIndexInfos) {
        // position is the list size before appending, which is the index of the first new item.
        int position = mList.size();
        notifyDataSetChanged();
        mList.addAll(position, addMsgIndexInfos);
        notifyItemInserted(position);

    }

    /**
     * Clears and refills the list in place; passing the adapter's own list empties it before
     * addAll reads it, leaving zero rows.
     */
    public void refresh(List<LaboratoryGetInfoList> newList) {
        mList.removeAll(mList);
        notifyDataSetChanged();
        mList.addAll(newList);
        notifyDataSetChanged();
    }
    /**
     * Replaces the list reference without copying, so later add() or refresh() calls modify mLists
     * itself.
     */
    public void not(List<LaboratoryGetInfoList> mLists) {
        mList=mLists;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once when the row is created; binding then only updates their
     * contents.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        public ImageView iv_img2;
        public TextView tv_title2;
        public TextView tv_jl2;
        public TextView tv_xmsl2;
        public TextView tv_pf2;
        private ImageView iv_tj;
        private FlowTagLayout size_flow_layout;
        public ViewHolder(View view) {
            super(view);
            myView = view;

            iv_img2 = (ImageView) view.findViewById(R.id.iv_img2);
            tv_title2 = (TextView) view.findViewById(R.id.tv_title2);
            tv_jl2 = (TextView) view.findViewById(R.id.tv_jl2);
            tv_xmsl2 = (TextView) view.findViewById(R.id.tv_xmsl2);
            tv_pf2 = (TextView) view.findViewById(R.id.tv_pf2);
            iv_tj = (ImageView) view.findViewById(R.id.iv_tj);
            size_flow_layout = (FlowTagLayout) view.findViewById(R.id.size_flow_layout);

        }
    }

}
