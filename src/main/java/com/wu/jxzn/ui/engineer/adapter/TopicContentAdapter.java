/*
 * Drives a RecyclerView of TopicContentGetModel items, showing the iv_yes_no image only for items
 * whose isTopicContent is true. A tap on a row's iv_tu image hands the bound position and the
 * whole list to the registered listener. add appends items in place and sends a range-insert
 * notice. refresh and not both swap the list reference and redraw everything.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.TopicContentGetModel;

import java.util.List;

public class TopicContentAdapter extends RecyclerView.Adapter<TopicContentAdapter.ViewHolder> {
    private Activity mActivity = null;
    /**
     * Static, so the list is shared by every instance of this adapter; constructing another
     * adapter, or calling refresh or not on any instance, replaces what all of them read.
     */
    private static List<TopicContentGetModel> mList;
    private OnRecyclerItemClickListener monItemClickListener;

    public TopicContentAdapter(Activity activity, List<TopicContentGetModel> data) {
        this.mList = data;
        this.mActivity = activity;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Visibility is set in both branches because holders are recycled; a reused row must have
        // its mark hidden again when its new item is false.
        if (mList.get(position).isTopicContent()) {
            holder.iv_yes_no.setVisibility(View.VISIBLE);
        } else {
            holder.iv_yes_no.setVisibility(View.GONE);
        }
        // The listener captures the position passed to this bind and is replaced each time the
        // holder is bound again.
        holder.iv_tu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(position, mList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void add(List<TopicContentGetModel> data) {
        // Appends at the end: with 3 items held and 2 added, positions 3 and 4 are announced as
        // inserted. The held list is the caller's own list, so that list grows too.
        int position = mList.size();
        mList.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
    }

    public void refresh(List<TopicContentGetModel> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    /**
     * Has the same effect as refresh: replaces the list and redraws all rows.
     */
    public void not(List<TopicContentGetModel> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        ImageView iv_yes_no, iv_tu;

        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            iv_tu = (ImageView) itemView.findViewById(R.id.iv_tu);
            iv_yes_no = (ImageView) itemView.findViewById(R.id.iv_yes_no);
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int pos, List<TopicContentGetModel> all);
    }
}
