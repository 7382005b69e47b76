/*
 * Renders supply/demand entries as RecyclerView rows, each with a publish-type icon, title,
 * optional badge, company, city and cost. The list is held in a static field, so every instance of
 * the adapter reads and changes the same list through the constructor, add, refresh and not. Row
 * clicks pass through the holder to an optional listener, which receives the position and the
 * whole list.
 */
package com.wu.jxzn.ui.main.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.supplydemand.model.DemandSetModel;

import java.util.List;

public class SupplyDemandRotationAdapter extends RecyclerView.Adapter<SupplyDemandRotationAdapter.ViewHolder> {

    private Activity mActivity = null;
    /**
     * Static, so constructing another adapter replaces the list that every existing instance binds
     * from.
     */
    private static List<DemandSetModel> mList;

    public SupplyDemandRotationAdapter(Activity mActivity, List<DemandSetModel> mList) {
        this.mList = mList;
        this.mActivity = mActivity;
    }

    private OnRecyclerItemClickListener monItemClickListener;


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<DemandSetModel> listData);

    }

    @Override
    public SupplyDemandRotationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_supply_demand_rotation, parent, false);
        SupplyDemandRotationAdapter.ViewHolder holder = new SupplyDemandRotationAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SupplyDemandRotationAdapter.ViewHolder holder, final int position) {
        DemandSetModel model = mList.get(position);
        // Publish types 1 and 2 pick the two icons; any other value leaves the image as it is, so
        // a recycled row keeps the icon of the row it last showed.
        if (1 == model.getC_publish_type()) {
            holder.iv_mUrl.setImageResource(R.mipmap.ic_xin_sy_g);
        } else if (2 == model.getC_publish_type()) {
            holder.iv_mUrl.setImageResource(R.mipmap.ic_xin_sy_x);
        }

        holder.tv_mName.setText(model.getC_title());
        // Both branches set visibility, so a recycled row never carries over the badge state of
        // its previous row.
        if (1 == model.getC_istense()) {
            holder.tvjz.setVisibility(View.VISIBLE);
        } else {
            holder.tvjz.setVisibility(View.GONE);
        }
        holder.tvgs.setText("公司： " + model.getC_company());
        holder.tvdq.setText("地区： " + model.getC_city());
        holder.tvjg.setText(model.getC_cost());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View myView;
        ImageView iv_mUrl;
        TextView tv_mName;
        ImageView tvjz;
        TextView tvgs;
        TextView tvdq;
        TextView tvjg;

        public ViewHolder(View itemView) {
            super(itemView);

            myView = itemView;
            iv_mUrl = (ImageView) itemView.findViewById(R.id.iv_mUrl);
            tv_mName = (TextView) itemView.findViewById(R.id.tv_mName);
            tvjz = (ImageView) itemView.findViewById(R.id.tvjz);
            tvgs = (TextView) itemView.findViewById(R.id.tvgs);
            tvdq = (TextView) itemView.findViewById(R.id.tvdq);
            tvjg = (TextView) itemView.findViewById(R.id.tvjg);
            // The holder is an inner class, so the listener is read at click time and one set
            // after binding still fires; getAdapterPosition can be RecyclerView.NO_POSITION while
            // a change is pending.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }

                }
            });
        }
    }

    public void add(List<DemandSetModel> list) {
        // Inserting at the current size appends: 10 rows plus 5 new ones puts the new ones at
        // positions 10 to 14.
        int position = mList.size();
        mList.addAll(position, list);
        notifyDataSetChanged();
    }

    public void refresh(List<DemandSetModel> list) {
        mList.removeAll(mList);
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void not(List<DemandSetModel> list) {
        // Keeps the caller's list itself rather than a copy, so later add or refresh calls change
        // that list.
        mList = list;
        notifyDataSetChanged();
    }
}
