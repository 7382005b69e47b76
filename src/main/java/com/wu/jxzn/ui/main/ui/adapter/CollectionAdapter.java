/*
 * Shows collected items grouped by supplier. Each RecyclerView row holds a supplier name, a badge
 * chosen from a type code, a choice icon and a nested list that CollectionGoodsAdapter builds from
 * the row's product list. The choice icon's visibility follows CollectionActivity.bj, and its
 * image follows the row's isSelected. Tapping the icon posts a CollectionEvent with the supplier
 * id on RxBus. Row clicks go to the listener set through setRecyclerItemClickListener, together
 * with the position and this adapter's list. add and refresh change that list in place.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.event.CollectionEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.main.ui.CollectionActivity;
import com.wu.jxzn.ui.main.ui.model.CollectionListGetModel;
import com.wu.jxzn.view.NestedListView;

import java.util.List;

/**
 * 列表适配器
 */

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {
    private Activity mActivity = null;
    /**
     * Held by this adapter instance only.
     */
    private List<CollectionListGetModel> mList;
    private OnRecyclerItemClickListener monItemClickListener;

    /**
     * The list is kept by reference, not copied.
     */
    public CollectionAdapter(Activity activity, List<CollectionListGetModel> list) {
        this.mList = list;
        this.mActivity = activity;
    }

    public void setRecyclerItemClickListener(
            OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_collection, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CollectionListGetModel bean = mList.get(position);
        // The flag is read on every bind, so a change shows only once rows are bound again, for
        // example after notifyDataSetChanged.
        if(CollectionActivity.bj){
            holder.iv_choice.setVisibility(View.VISIBLE);
        }else{
            holder.iv_choice.setVisibility(View.GONE);
        }
        if(bean.isSelected()){
            holder.iv_choice.setImageResource(R.mipmap.ic_sc_bxz);
        }else{
            holder.iv_choice.setImageResource(R.mipmap.ic_sc_mxz);
        }
        holder.tv_sj.setText(bean.getCollSupillerName());
        // Codes "1" and "2" show one of two badge images. "0", "4", any other value and null hide
        // the badge, since equals is called on the literal.
        if ("0".equals(bean.getSupilerRenZhengType())) {
            holder.iv_type.setVisibility(View.GONE);
        } else if ("1".equals(bean.getSupilerRenZhengType())) {//实名认证
            holder.iv_type.setVisibility(View.VISIBLE);
            holder.iv_type.setImageResource(R.mipmap.ic_smrz_lan);
        } else if ("2".equals(bean.getSupilerRenZhengType())) {//企业认证
            holder.iv_type.setVisibility(View.VISIBLE);
            holder.iv_type.setImageResource(R.mipmap.ic_qyrz_lan);
        } else if ("4".equals(bean.getSupilerRenZhengType())) {
            holder.iv_type.setVisibility(View.GONE);
        } else {
            holder.iv_type.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this bean, so a reused holder posts the
        // id of the supplier it currently shows.
        holder.iv_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollectionEvent collectionEvent = new CollectionEvent();
                collectionEvent.setId(bean.getSupplierId());
                RxBus.getInstance().post(collectionEvent);
            }
        });
        // A new nested adapter is built on every bind, so a reused row's inner list always shows
        // the current supplier's products.
        CollectionGoodsAdapter adapter = new CollectionGoodsAdapter(bean.getSupiterCollectionProList(),mActivity);
        holder.lv_goods.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        ImageView iv_choice;
        TextView tv_sj;
        ImageView iv_type;
        NestedListView lv_goods;

        public ViewHolder(final View itemView) {
            super(itemView);
            myView = itemView;
            iv_choice = (ImageView) itemView.findViewById(R.id.iv_choice);
            tv_sj = (TextView) itemView.findViewById(R.id.tv_sj);
            iv_type = (ImageView) itemView.findViewById(R.id.iv_type);
            lv_goods = (NestedListView) itemView.findViewById(R.id.lv_goods);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != monItemClickListener) {
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<CollectionListGetModel> dataList);
    }

    public void add(List<CollectionListGetModel> list) {
        // Insertion begins at the old size: with 3 suppliers and 2 new ones, positions 3 and 4 are
        // inserted.
        int position = mList.size();
        mList.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    public void refresh(List<CollectionListGetModel> list) {
        // Removing the list from itself clears it before the new items are added and all rows are
        // redrawn.
        mList.removeAll(mList);
        mList.addAll(list);
        notifyDataSetChanged();
    }


}
