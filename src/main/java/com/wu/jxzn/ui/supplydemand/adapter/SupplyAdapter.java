/*
 * Binds DemandSetModel entries into item_demand rows of a RecyclerView, using the same layout and
 * the same field mapping as the demand list. A ViewHolder is created once per row to cache its
 * child views and attach two click handlers, and onBindViewHolder fills those views from one
 * model. The list reference comes from the constructor and is changed in place by add and refresh,
 * while not replaces it with another list object. Each change method ends with the notify call
 * that matches the kind of change.
 */
package com.wu.jxzn.ui.supplydemand.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.supplydemand.model.DemandSetModel;

import java.util.Arrays;
import java.util.List;

public class SupplyAdapter extends RecyclerView.Adapter<SupplyAdapter.ViewHolder> {
    /**
     * Not copied: the caller's list and this field are the same object until not is called.
     */
    private List<DemandSetModel> mList;
    /**
     * Row-tap listener; optional, so a null value just makes taps do nothing.
     */
    private OnRecyclerItemClickListener monItemClickListener;
    /**
     * Listener for the ll_c_isfocus area alone; that view takes the click, so a tap there does not
     * reach the row listener.
     */
    private OnRecyclerItem2ClickListener monItem2ClickListener;
    private Activity mActivity = null;

    public SupplyAdapter(Activity act, List<DemandSetModel> list) {
        this.mList = list;
        this.mActivity = act;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    public void setRecyclerItem2ClickListener(OnRecyclerItem2ClickListener listener) {
        monItem2ClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        /**
         * Receives the current adapter position and the entire backing list, not the single tapped
         * entry.
         */
        void onItemClick(int position, List<DemandSetModel> list);
    }

    public interface OnRecyclerItem2ClickListener {
        void onItemClick(int position, List<DemandSetModel> list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_demand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DemandSetModel model = mList.get(position);
        holder.c_title.setText(model.getC_title());
        // c_istop is visible only when the flag equals 1 and is set to GONE in every other case,
        // so reused rows do not keep a stale badge.
        if (1 == model.getC_istop()) {
            holder.c_istop.setVisibility(View.VISIBLE);
        } else {
            holder.c_istop.setVisibility(View.GONE);
        }
        holder.c_cost.setText(model.getC_cost());
        holder.c_city.setText(model.getC_city());
        holder.c_company.setText(model.getC_company());
        // Detail lines are joined with "#&"; up to three are shown
        String detail = model.getC_detailDesc();
        // The description holds up to three lines joined by "#&". For example, "x#&y" gives two
        // parts, so two rows show and the third is hidden. Because split drops trailing empty
        // parts, a string like "#&" gives an empty list; then no branch runs and the rows keep
        // whatever the reused holder showed last.
        List<String> stringList = Arrays.asList(detail.split("#&"));
        if (stringList != null & stringList.size() == 1) {
            holder.ll_c_detailDesc.setVisibility(View.VISIBLE);
            holder.ll_c_detailDesc2.setVisibility(View.GONE);
            holder.ll_c_detailDesc3.setVisibility(View.GONE);
            holder.c_detailDesc.setText(stringList.get(0));
        }
        // Two parts fill the first two detail rows and hide the third.
        if (stringList != null& stringList.size() ==2) {
            holder.ll_c_detailDesc.setVisibility(View.VISIBLE);
            holder.ll_c_detailDesc2.setVisibility(View.VISIBLE);
            holder.ll_c_detailDesc3.setVisibility(View.GONE);
            holder.c_detailDesc.setText(stringList.get(0));
            holder.c_detailDesc2.setText(stringList.get(1));
        }
        // More than two parts: the first three fill the three rows and the rest are left out.
        if (stringList != null & stringList.size() >2) {
            holder.ll_c_detailDesc.setVisibility(View.VISIBLE);
            holder.ll_c_detailDesc2.setVisibility(View.VISIBLE);
            holder.ll_c_detailDesc3.setVisibility(View.VISIBLE);
            holder.c_detailDesc.setText(stringList.get(0));
            holder.c_detailDesc2.setText(stringList.get(1));
            holder.c_detailDesc3.setText(stringList.get(2));
        }
        holder.c_begintime.setText(model.getC_begintime());
        holder.c_endtime.setText(model.getC_endtime());
        // Both counters are wrapped in fixed Chinese text saying how many people have asked
        // customer service about the project and how many have viewed it.
        holder.c_consultNum.setText("当前进度：有" + model.getC_consultNum() + "人与客服咨询该项目");
        holder.c_browerNum.setText("有" + model.getC_browerNum() + "人浏览");
        // A flag of 1 shows ic_xin_diy_xh_xz; every other value shows ic_xin_diy_xh_wxz.
        if (1 == model.getC_isfocus()) {
            holder.c_isfocus.setImageResource(R.mipmap.ic_xin_diy_xh_xz);
        } else {
            holder.c_isfocus.setImageResource(R.mipmap.ic_xin_diy_xh_wxz);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        TextView c_title;
        ImageView c_istop;
        TextView c_cost;
        TextView c_city;
        TextView c_company;
        LinearLayout ll_c_detailDesc;
        TextView c_detailDesc;
        LinearLayout ll_c_detailDesc2;
        TextView c_detailDesc2;
        LinearLayout ll_c_detailDesc3;
        TextView c_detailDesc3;
        TextView c_begintime;
        TextView c_endtime;
        TextView c_consultNum;
        TextView c_browerNum;
        LinearLayout ll_c_isfocus;
        ImageView c_isfocus;

        public ViewHolder(View view) {
            super(view);
            myView = view;

            c_title = (TextView) view.findViewById(R.id.c_title);
            c_istop = (ImageView) view.findViewById(R.id.c_istop);
            c_cost = (TextView) view.findViewById(R.id.c_cost);
            c_city = (TextView) view.findViewById(R.id.c_city);
            c_company = (TextView) view.findViewById(R.id.c_company);
            ll_c_detailDesc = (LinearLayout) view.findViewById(R.id.ll_c_detailDesc);
            c_detailDesc = (TextView) view.findViewById(R.id.c_detailDesc);
            ll_c_detailDesc2 = (LinearLayout) view.findViewById(R.id.ll_c_detailDesc2);
            c_detailDesc2 = (TextView) view.findViewById(R.id.c_detailDesc2);
            ll_c_detailDesc3 = (LinearLayout) view.findViewById(R.id.ll_c_detailDesc3);
            c_detailDesc3 = (TextView) view.findViewById(R.id.c_detailDesc3);
            c_begintime = (TextView) view.findViewById(R.id.c_begintime);
            c_endtime = (TextView) view.findViewById(R.id.c_endtime);
            c_consultNum = (TextView) view.findViewById(R.id.c_consultNum);
            c_browerNum = (TextView) view.findViewById(R.id.c_browerNum);
            ll_c_isfocus = (LinearLayout) view.findViewById(R.id.ll_c_isfocus);
            c_isfocus = (ImageView) view.findViewById(R.id.c_isfocus);

            // The position is looked up when the tap happens, so it stays correct after items are
            // inserted above; during a pending layout it may be RecyclerView.NO_POSITION.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != monItemClickListener) {
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });

            ll_c_isfocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != monItem2ClickListener) {
                        monItem2ClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inserts at the old size and notifies just that range; for example, with 3 existing rows and
     * 4 new ones, positions 3 to 6 are reported as inserted.
     */
    public void add(List<DemandSetModel> list) {
        int position = mList.size();
        mList.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    /**
     * Clears and refills the same list object instead of replacing it, then redraws every row.
     */
    public void refresh(List<DemandSetModel> list) {
        mList.removeAll(mList);
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the backing reference with the given list, which later calls to add and refresh
     * will then change.
     */
    public void not(List<DemandSetModel> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
