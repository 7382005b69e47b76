/*
 * Shows professional profiles as cards in a ViewPager, filling name, major and unlock text from
 * ProfessionalGetModel. addCardItem appends items one at a time. instantiateItem inflates, binds
 * and stores each CardView, and destroyItem clears its slot. Elevation works as in
 * CardPagerAdapter: the first card's elevation is the base, and each card's maximum is eight times
 * that base.
 */
package com.wu.jxzn.ui.main.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.model.ProfessionalGetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:首页
 */
public class CardProfessionalAdapter extends PagerAdapter implements CardAdapter {

    private List<CardView> mViews;
    private List<ProfessionalGetModel> mData;
    private float mBaseElevation;
    private Activity mActivity;

    public CardProfessionalAdapter() {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    /**
     * A null slot is appended with each item so mViews stays the same length as mData, which
     * instantiateItem's set by position relies on. Each call overwrites the stored Activity.
     */
    public void addCardItem(ProfessionalGetModel item, Activity mActivity) {
        mViews.add(null);
        mData.add(item);
        this.mActivity = mActivity;
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.card_professional, container, false);
        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // A null slot marks a page the pager has dropped, and getCardViewAt returns null for it.
        mViews.set(position, null);
    }

    private void bind(ProfessionalGetModel item, View itemView) {
        ImageView tv_tp = (ImageView) itemView.findViewById(R.id.iv_tp);
        TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        TextView tv_gcs = (TextView) itemView.findViewById(R.id.tv_gcs);
        TextView tv_js = (TextView) itemView.findViewById(R.id.tv_js);
        tv_name.setText(item.getName());
        tv_gcs.setText(item.getMajor());
        tv_js.setText(item.getUnlock());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * getItemPosition is not overridden, so pages already built keep their bound content when the
     * data set changes; only positions not yet built get bound with new data.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
