/*
 * Feeds a RecyclerView of regions, with each row inflated from item_cityswitching and showing a
 * letter string and a text from a RegionGetModel. The adapter reads the list fixed by the
 * constructor, add() appends to that list and refresh() refills it in place. A row tap reports the
 * current adapter position and the list to the listener set by setRecyclerItemClickListener.
 */
package com.wu.jxzn.ui.laboratory.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.laboratory.model.RegionGetModel;

import java.util.List;

/**
 * Describe:城市选择适配器
 */
public class CitySwitchingAdapter extends RecyclerView.Adapter<CitySwitchingAdapter.ViewHolder> {
    /**
     * Static, so every instance of this adapter shares one list, and each constructor call
     * replaces it.
     */
    private static List<RegionGetModel> mList;
    /**
     * Held per instance, so each screen's adapter reports taps to its own listener.
     */
    private OnRecyclerItemClickListener monItemClickListener;
    private Activity mActivity = null;

    /**
     * Keeps the caller's list reference rather than a copy, so later add() and refresh() calls
     * change the caller's list too.
     */
    public CitySwitchingAdapter(Activity activity, List<RegionGetModel> mList) {
        this.mList = mList;
        this.mActivity = activity;
    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }


    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<RegionGetModel> mList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cityswitching, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RegionGetModel list = mList.get(position);
        holder.tv_zm.setText(list.getBrandZimu());
        holder.tv_title.setText(list.getText());


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends after the current last row and notifies just that range; with 10 rows and 3 new
     * items, positions 10 to 12 are reported as inserted.
     */
    public void add(List<RegionGetModel> addMsgIndexInfos) {
        int position = mList.size();
        mList.addAll(position, addMsgIndexInfos);
        notifyItemRangeInserted(position, addMsgIndexInfos.size());
    }

    /**
     * removeAll with the list itself empties it in place; if newList is that same list, it is
     * already empty when addAll reads it, leaving zero rows.
     */
    public void refresh(List<RegionGetModel> newList) {
        mList.removeAll(mList);
        mList.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Inner (non-static), so the click handler reads the adapter's listener field at tap time, and
     * a listener set after the rows exist still receives taps.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        TextView tv_zm;
        TextView tv_title;

        public ViewHolder(View view) {
            super(view);
            myView = view;
            tv_zm = (TextView) view.findViewById(R.id.tv_zm);
            tv_title = (TextView) view.findViewById(R.id.tv_title);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (monItemClickListener != null) {
                        // getAdapterPosition() is read at tap time, so it follows inserts made
                        // after binding; RecyclerView returns NO_POSITION (-1) when the holder has
                        // no current adapter position.
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }

                }
            });
        }
    }

}
