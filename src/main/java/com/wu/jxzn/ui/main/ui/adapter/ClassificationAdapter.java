/*
 * Shows ClassificationGetModel items in a RecyclerView, with each row styled by its isSelected
 * flag. The list lives in a static field that the constructor sets. The bind, count, add and
 * refresh methods all work on that field. A row click passes the adapter position and that shared
 * list to the listener set through setRecyclerItemClickListener. add reports only the appended
 * range, while refresh clears, refills and redraws everything.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.ui.model.ClassificationGetModel;

import java.util.List;

/**
 * 列表适配器
 */

public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ViewHolder> {
    private Activity mActivity = null;
    /**
     * Static, so all instances share it, and the newest constructor call wins.
     */
    private static List<ClassificationGetModel> mList;
    private OnRecyclerItemClickListener monItemClickListener;

    /**
     * The list is stored by reference, so add and refresh change the caller's own list.
     */
    public ClassificationAdapter(Activity activity, List<ClassificationGetModel> list) {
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
                R.layout.item_classification, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ClassificationGetModel bean = mList.get(position);
        // A selected row gets a white background, a visible iv_xz and my_gd text colour. Otherwise
        // it gets main_bg, iv_xz set to GONE and login_h colour. Every property is set in both
        // branches because holders are reused for other positions.
        if (bean.isSelected()) {
            holder.ll_bg.setBackgroundResource(R.color.white);
            holder.iv_xz.setVisibility(View.VISIBLE);
            holder.tv_title.setText(bean.getTopClassName());
            holder.tv_title.setTextColor(mActivity.getResources().getColor(R.color.my_gd));
        } else {
            holder.ll_bg.setBackgroundResource(R.color.main_bg);
            holder.iv_xz.setVisibility(View.GONE);
            holder.tv_title.setText(bean.getTopClassName());
            holder.tv_title.setTextColor(mActivity.getResources().getColor(R.color.login_h));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * An inner class, so the click handler reads the static mList and this adapter's listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        LinearLayout ll_bg;
        ImageView iv_xz;
        TextView tv_title;

        public ViewHolder(final View itemView) {
            super(itemView);
            myView = itemView;
            ll_bg = (LinearLayout) itemView.findViewById(R.id.ll_bg);
            iv_xz = (ImageView) itemView.findViewById(R.id.iv_xz);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);

            // getAdapterPosition is read when the click happens, not when the holder is built, so
            // the position matches the row's current place.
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

    public void add(List<ClassificationGetModel> list) {
        // Appending starts at the current size: with 8 rows and 2 new items, positions 8 and 9 are
        // inserted.
        int position = mList.size();
        mList.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    public void refresh(List<ClassificationGetModel> list) {
        // removeAll given the list itself leaves it empty, and then the new items are added and
        // every row is redrawn.
        mList.removeAll(mList);
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Called with the clicked position and the whole static list.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<ClassificationGetModel> dataList);
    }


}
