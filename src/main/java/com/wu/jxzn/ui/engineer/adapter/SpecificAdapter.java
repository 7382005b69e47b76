/*
 * Backs a list widget with strings, one row per string, shown numbered from 1 in an item_specific
 * row. getView reuses a recycled row through the ViewHolder kept in its tag. It also wires a tap
 * on the row's tvsc text to the listener set with setRecyclerItemClickListener, which receives the
 * row index and the full list. refresh swaps in a new list and tells the widget to redraw.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;

import java.util.ArrayList;
import java.util.List;

public class SpecificAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; the constructor and refresh replace it, and getCount treats
     * null as an empty list.
     */
    private List<String> pictures = new ArrayList<>();
    private Context context;
    private OnRecyclerItemClickListener monItemClickListener;

    public SpecificAdapter(List<String> users, Context context) {
        this.context = context;
        this.pictures = users;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @Override
    public int getCount() {
        if (pictures != null) {
            return pictures.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only a new row is inflated and searched for its child views; a recycled row already
        // carries its holder in its tag, which avoids repeat findViewById calls.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_specific, null);
            holder.c_detailDesc_tv2 = (TextView) view.findViewById(R.id.c_detailDesc_tv2);
            holder.tvsc= (TextView) view.findViewById(R.id.tvsc);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final String user = pictures.get(position);

        // Numbering is one-based, so position 0 holding "abc" shows "1. abc".
        holder.c_detailDesc_tv2.setText((position+1)+". "+user);
        // A fresh listener is set on every bind, so a recycled row reports its current position
        // rather than the one it first showed.
        holder.tvsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered the tap does nothing.
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(position,pictures);
                }
            }
        });
        return view;
    }

    public void refresh(List<String> users) {
        this.pictures = users;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView c_detailDesc_tv2;
        public TextView tvsc;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int pos, List<String> allPicture);
    }
}
