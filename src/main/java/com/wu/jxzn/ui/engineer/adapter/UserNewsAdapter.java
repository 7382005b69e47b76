/*
 * Lists UserNewsGetModel items in a RecyclerView; each row shows the item's name and an
 * ExpandableGridView fed by a ProductPicturesAdapter. Row taps go to the listener registered with
 * setRecyclerItemClickListener, with the tapped position and the whole list. add appends with a
 * range-insert notice, refresh rewrites the held list in place, and not swaps the list reference.
 * Here the list field belongs to each instance, not to the class.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.UserNewsGetModel;
import com.wu.jxzn.view.ExpandableGridView;

import java.util.ArrayList;
import java.util.List;

public class UserNewsAdapter extends RecyclerView.Adapter<UserNewsAdapter.ViewHolder> {
    private Activity mActivity = null;
    private List<UserNewsGetModel> mList;
    private OnRecyclerItemClickListener monItemClickListener;

    public UserNewsAdapter(Activity activity, List<UserNewsGetModel> data) {
        this.mList = data;
        this.mActivity = activity;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        UserNewsGetModel bean = mList.get(position);
        holder.tv_title.setText(bean.getmName());

        // The grid gets six entries, all the same ic_xin_diy_che resource, whatever item is bound;
        // a new list is built on every bind.
        List<Integer> picturesList = new ArrayList<Integer>();
        picturesList.add(R.mipmap.ic_xin_diy_che);
        picturesList.add(R.mipmap.ic_xin_diy_che);
        picturesList.add(R.mipmap.ic_xin_diy_che);
        picturesList.add(R.mipmap.ic_xin_diy_che);
        picturesList.add(R.mipmap.ic_xin_diy_che);
        picturesList.add(R.mipmap.ic_xin_diy_che);

        // A fresh ProductPicturesAdapter per bind replaces whatever adapter a recycled holder's
        // grid had.
        ProductPicturesAdapter mAdapter = new ProductPicturesAdapter(picturesList, mActivity);
        holder.gv_tp.setAdapter(mAdapter);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void add(List<UserNewsGetModel> data) {
        int position = mList.size();
        mList.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
    }

    public void refresh(List<UserNewsGetModel> data) {
        // Clears and refills the same list object, so the list passed to the constructor now holds
        // the new contents.
        mList.removeAll(mList);
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void not(List<UserNewsGetModel> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        TextView tv_title;
        ExpandableGridView gv_tp;

        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            gv_tp = (ExpandableGridView) itemView.findViewById(R.id.gv_tp);
            // Set once when the holder is created; getAdapterPosition gives the row's index at tap
            // time, not at creation.
            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (monItemClickListener != null) {
                        // Skipped when no listener has been registered.
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int pos, List<UserNewsGetModel> all);
    }
}
