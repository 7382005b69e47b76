/*
 * Decorates another RecyclerView adapter with fixed header views on top. Positions below the
 * header count belong to the headers. Every later position is shifted down by that count before it
 * goes to the wrapped adapter for its view type, holder and binding. Header views are made by the
 * caller, handed out as they are and never bound.
 */
package com.wu.jxzn.ui.session.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps the chat's message adapter and puts header rows (the product, laboratory, engineer or
 * supply card of the conversation) above its rows. Header rows take view types from
 * BASE_HEADER_TYPE up, so they never meet the wrapped adapter's own types.
 */
public class SessionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A header's type is this base plus its order of addition, so the first header is 10000000 and
     * the second 10000001; the wrapped adapter must keep its own types out of that range.
     */
    private static final int BASE_HEADER_TYPE = 10000000;

    private RecyclerView.Adapter mAdapter;
    private SparseArray<View> mHeaderViews = new SparseArray<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * position counts the header rows too.
         */
        void onItemClick(View view, int position);
    }

    public SessionRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        // Changes told to the wrapped adapter reach the list through this one.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Each kind of change is answered with a full refresh, so positions reported by
                // the wrapped adapter never need to be shifted by the header count here.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void addHeaderView(View view) {
        // indexOfValue compares by identity, so adding the same view a second time is ignored and
        // no second type is made for it.
        if (mHeaderViews.indexOfValue(view) < 0) {
            // The key is taken from the current size, so the keys grow with each addition and stay
            // in the order the headers were added.
            mHeaderViews.put(BASE_HEADER_TYPE + mHeaderViews.size(), view);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            // keyAt walks the keys in ascending order, which is the order of addition, so the
            // header at position i is the i-th view added.
            return mHeaderViews.keyAt(position);
        }
        // With two headers, list position 5 is the wrapped adapter's position 3.
        return mAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A type that is no header key gives null here and falls through to the wrapped adapter.
        View header = mHeaderViews.get(viewType);
        if (header != null) {
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Header rows have nothing to bind and get no click listener.
        if (position < mHeaderViews.size()) {
            return;
        }
        mAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the full list position, headers included, as captured when the
                    // row was bound.
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With three headers and ten messages the list shows 13 rows.
        return mHeaderViews.size() + mAdapter.getItemCount();
    }
}
