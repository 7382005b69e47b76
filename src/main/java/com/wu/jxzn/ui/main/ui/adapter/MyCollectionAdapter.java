/*
 * Lists collections grouped by supplier in a RecyclerView. Each item_collection row shows the
 * supplier name, a selection icon and a nested list of that supplier's goods, fed by a
 * MyCollectionGoodsAdapter. Tapping the selection icon posts a CollectionEvent carrying the
 * supplier id on the RxBus, while tapping the row itself goes to the click listener. The list and
 * the listener are static so the static ViewHolder can reach them. As a result, every instance
 * shares whichever values were set last.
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
import com.wu.jxzn.ui.main.ui.model.CollectionListGetModel;
import com.wu.jxzn.view.NestedListView;

import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.ViewHolder> {
    private static List<CollectionListGetModel> mList;
    private Activity mActivity = null;
    private static OnRecyclerItemClickListener monItemClickListener;

    public MyCollectionAdapter(Activity mActivity, List<CollectionListGetModel> mList) {
        this.mList = mList;
        this.mActivity = mActivity;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public MyCollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_collection, viewGroup, false);
        return new MyCollectionAdapter.ViewHolder(view);
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(MyCollectionAdapter.ViewHolder viewHolder, int position) {
        // final so the icon's click handler below can capture this row's bean.
        final CollectionListGetModel bean = mList.get(position);
        viewHolder.iv_choice.setVisibility(View.VISIBLE);
        // The icon is set for both states on every bind, so a recycled row never shows the
        // previous supplier's selection.
        if (bean.isSelected()) {
            viewHolder.iv_choice.setImageResource(R.mipmap.ic_sc_bxz);
        } else {
            viewHolder.iv_choice.setImageResource(R.mipmap.ic_sc_mxz);
        }
        viewHolder.tv_sj.setText(bean.getCollSupillerName());
        // Replaced on each bind, so a reused row posts the id of the supplier it now shows, not
        // the one it was created for.
        viewHolder.iv_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollectionEvent editEvent = new CollectionEvent();
                editEvent.setId(bean.getSupplierId());
                RxBus.getInstance().post(editEvent);

            }
        });
        // A new nested adapter is built on every bind, over the supplier's own product list as
        // returned by the bean.
        MyCollectionGoodsAdapter adapter = new MyCollectionGoodsAdapter(bean.getSupiterCollectionProList(),mActivity);
        viewHolder.lv_goods.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends after the last index and notifies just that range. For example, 3 rows plus 2 items
     * reports positions 3 and 4.
     */
    public void add(List<CollectionListGetModel> list) {
        int position = mList.size();
        this.mList.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    /**
     * Clears and refills the static list in place, so every instance sees the new contents. The
     * argument must be another list object, or it is emptied before being copied.
     */
    public void refresh(List<CollectionListGetModel> list) {
        mList.removeAll(mList);
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Static, so it can see only the static list and listener of the outer class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_choice;
        TextView tv_sj;
        NestedListView lv_goods;
        View myView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            iv_choice = (ImageView) itemView.findViewById(R.id.iv_choice);
            tv_sj = itemView.findViewById(R.id.tv_sj);
            lv_goods = itemView.findViewById(R.id.lv_goods);

            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (monItemClickListener != null) {
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });
        }


    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<CollectionListGetModel> list);
    }
}
