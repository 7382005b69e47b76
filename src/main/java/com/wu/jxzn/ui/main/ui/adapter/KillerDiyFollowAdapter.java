/*
 * Shows DiyListSetModel rows in a RecyclerView as four texts: title, function description, apply
 * field and product value. mList is static, so all instances share one list, which each
 * constructor, refresh or not call affects; the listeners are per instance. The ViewHolder sends a
 * row tap to the row listener with the tap-time adapter position and the list. add, refresh and
 * not change the list and then notify the RecyclerView.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.DiyListSetModel;

import java.util.List;

public class KillerDiyFollowAdapter extends RecyclerView.Adapter<KillerDiyFollowAdapter.ViewHolder> {
    private static List<DiyListSetModel> mList;
    private OnRecyclerItemClickListener monItemClickListener;
    private OnRecyclerItem2ClickListener monItem2ClickListener;
    private Activity mActivity = null;

    public KillerDiyFollowAdapter(Activity mContext,List<DiyListSetModel> list) {
        // Assigning the static field replaces the list any other instance was showing.
        this.mList = list;
        this.mActivity = mContext;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    public void setRecyclerItem2ClickListener(OnRecyclerItem2ClickListener listener) {
        monItem2ClickListener = listener;
    }

    @Override
    public KillerDiyFollowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kier_follow_diy, parent, false);
        return new KillerDiyFollowAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KillerDiyFollowAdapter.ViewHolder holder, int position) {
        DiyListSetModel item = mList.get(position);
        holder.tvbt.setText("   "+item.getC_title());
        holder.tvgnms.setText(item.getC_function_desc());
        holder.tvyyly.setText(item.getC_apply_field());
        holder.tvcpjz.setText(item.getC_product_value());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inner class, so the tap handler reads this adapter's listener and the shared list at tap
     * time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        TextView tvbt;
        TextView tvgnms;
        TextView tvyyly;
        TextView tvcpjz;

        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            tvbt = (TextView) itemView.findViewById(R.id.tvbt);
            tvgnms = (TextView) itemView.findViewById(R.id.tvgnms);
            tvyyly = (TextView) itemView.findViewById(R.id.tvyyly);
            tvcpjz = (TextView) itemView.findViewById(R.id.tvcpjz);
            // getAdapterPosition is read at tap time and may be NO_POSITION (-1) while an update
            // is pending; nothing happens when no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null)
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                }
            });
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int pos, List<DiyListSetModel> list);
    }

    public interface OnRecyclerItem2ClickListener {
        void onItemClick(int pos, List<DiyListSetModel> list);
    }

    public void add(List<DiyListSetModel> addMessageList) {
        int position = mList.size();
        // Appends after the current last item and announces the new items from the old size.
        mList.addAll(position, addMessageList);
        notifyItemRangeInserted(position, addMessageList.size());
    }

    // 刷新数据，把之前的数据清空，重新添加
    public void refresh(List<DiyListSetModel> newList) {
        // Empties the shared list in place; newList must be a different object, or nothing is left
        // to copy.
        mList.removeAll(mList);
        mList.addAll(newList);
        notifyDataSetChanged();
    }

    // 刷新数据，不清空之前的列表，直接替换为新列表
    public void not(List<DiyListSetModel> newList) {
        // Points the static field at newList, so every instance sees it and later add or refresh
        // calls change newList.
        mList=newList;
        notifyDataSetChanged();
    }
}
