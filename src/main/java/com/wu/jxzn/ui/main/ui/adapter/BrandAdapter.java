/*
 * Binds a list of BrandGetModel items into a RecyclerView, where each row shows two text fields
 * and an image loaded with Picasso. The constructor stores the list in a static field.
 * onBindViewHolder reads rows from that list, and each row's click handler passes the adapter
 * position and that same list to the listener set through setRecyclerItemClickListener. add
 * appends to the list in place and redraws only the inserted range, while refresh empties the
 * list, refills it and redraws every row.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.ui.model.BrandGetModel;

import java.util.List;

/**
 * 列表适配器
 */

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.ViewHolder> {
    private Activity mActivity = null;
    /**
     * Static, so every BrandAdapter instance shares this one list, and each constructor call
     * replaces it for all of them.
     */
    private static List<BrandGetModel> mList;
    /**
     * Held per instance, so each adapter's rows call the listener set on it.
     */
    private OnRecyclerItemClickListener monItemClickListener;

    /**
     * The list is stored by reference, so add and refresh change the caller's own list object.
     */
    public BrandAdapter(Activity activity, List<BrandGetModel> list) {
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
                R.layout.item_brand, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BrandGetModel bean = mList.get(position);
        holder.tv_zm.setText(bean.getBrandZimu());
        holder.tv_ym.setText(bean.getBrandName());
        // Picasso shows a white placeholder while the image loads and the ic_zw image if the load
        // fails.
        Picasso.with(mActivity).load(bean.getBrandimg()).error(R.mipmap.ic_zw).placeholder(R.color.white).into(holder.iv_sb);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        TextView tv_zm;
        ImageView iv_sb;
        TextView tv_ym;

        public ViewHolder(final View itemView) {
            super(itemView);
            myView = itemView;
            tv_zm = (TextView) itemView.findViewById(R.id.tv_zm);
            iv_sb = (ImageView) itemView.findViewById(R.id.iv_sb);
            tv_ym = (TextView) itemView.findViewById(R.id.tv_ym);

            // The handler is attached once, when the holder is created. getAdapterPosition is read
            // at click time, so the reported position stays correct after inserts shift rows.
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

    public void add(List<BrandGetModel> list) {
        // New items start at the old size: with 10 rows and 5 new items, positions 10 to 14 are
        // inserted and only that range is redrawn.
        int position = mList.size();
        mList.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    public void refresh(List<BrandGetModel> list) {
        // Calling removeAll with the list itself empties it before the new items are copied in.
        mList.removeAll(mList);
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<BrandGetModel> dataList);
    }


}
