/*
 * Shows each TopicTypeGetModel's topic name in a RecyclerView row and reports row taps to a
 * listener, passing the tapped position and the full list. The tap handler is set once per holder
 * and reads the position at tap time. The list field is static, so all instances share it. add
 * appends with a range-insert notice, refresh rewrites the held list in place, and not replaces
 * it.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.TopicTypeGetModel;

import java.util.List;

public class TopicTypeAdapter extends RecyclerView.Adapter<TopicTypeAdapter.ViewHolder> {
    private Activity mActivity = null;
    private static List<TopicTypeGetModel> mList;
    private OnRecyclerItemClickListener monItemClickListener;

    public TopicTypeAdapter(Activity activity, List<TopicTypeGetModel> data) {
        this.mList = data;
        this.mActivity = activity;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TopicTypeGetModel bean = mList.get(position);
        holder.tv_title.setText(bean.getTopicName());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void add(List<TopicTypeGetModel> data) {
        // The inserted range starts at the old size: holding 5 items and adding 3 announces
        // positions 5 to 7.
        int position = mList.size();
        mList.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
    }

    public void refresh(List<TopicTypeGetModel> data) {
        // Empties and refills the existing list object instead of switching references, so the
        // list given to the constructor ends up holding data's items.
        mList.removeAll(mList);
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void not(List<TopicTypeGetModel> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so the click handler can read the adapter's listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (monItemClickListener != null) {
                        // getAdapterPosition is read at tap time, so the index follows later
                        // inserts; RecyclerView returns NO_POSITION (-1) while the holder is being
                        // removed.
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int pos, List<TopicTypeGetModel> all);
    }
}
