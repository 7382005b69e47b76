/*
 * Feeds banner entries into the card slider, inflating one card per item and leaving binding and
 * cleanup to SliderCard.
 */
package com.wu.jxzn.ui.main.cards;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.model.BannerModel;

import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderCard> {

    private final List<BannerModel> content;
    private final int count;
    private final View.OnClickListener listener;
    private Context mContext;

    public SliderAdapter(Context mContext, List<BannerModel> content, final int count, final View.OnClickListener listener) {
        this.content = content;
        this.count = count;
        this.listener = listener;
        this.mContext=mContext;
    }

    @Override
    public SliderCard onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_slider_card, parent, false);
        // With no listener the card gets no click handler at all; otherwise each click is
        // forwarded with the clicked card view.
        if (listener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
        return new SliderCard(view);
    }

    @Override
    public void onBindViewHolder(final SliderCard holder, final int position) {
        holder.setContent(mContext,content.get(position));
    }

    @Override
    public void onViewRecycled(SliderCard holder) {
        // Cancels any bitmap decode still running for this card before the holder is reused.
        holder.clearContent();
    }

    @Override
    public int getItemCount() {
        // The count comes from the constructor, not the list, while binding reads content by
        // position, so count must not exceed the list size.
        return count;
    }
}
