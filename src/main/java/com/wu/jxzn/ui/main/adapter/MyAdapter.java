/*
 * Shows a list of ItemBean entries as rows of an image, a title and content text. add appends
 * entries and notifies only the inserted range, and refresh replaces all contents with a full
 * data-set notification. Both change the list object passed to the constructor in place.
 */
package com.wu.jxzn.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.model.ItemBean;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    private List<ItemBean> mList;

    public MyAdapter(List<ItemBean> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the item's root view are not applied as
        // LayoutParams.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemBean bean = mList.get(position);
        // getItemImage is used as a drawable resource id and set as the view background, not as
        // its image source.
        holder.imageView.setBackgroundResource(bean.getItemImage());
        holder.title.setText(bean.getItemTitle());
        holder.content.setText(bean.getItemContent());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView title;
        TextView content;

        View myView;

        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            imageView = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
        }
    }

    public void add(List<ItemBean> beanList) {
        // For example, 4 existing and 2 new items notify positions 4 and 5.
        int position = mList.size();
        mList.addAll(position, beanList);
        notifyItemRangeInserted(position, beanList.size());
    }

    public void refresh(List<ItemBean> beanList) {
        // Passing the list to its own removeAll empties it before the new items are copied in.
        mList.removeAll(mList);
        mList.addAll(beanList);
        notifyDataSetChanged();
    }

}
