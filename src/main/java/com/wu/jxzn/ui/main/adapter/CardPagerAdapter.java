/*
 * Shows featured products as cards in a ViewPager. addCardItem supplies the data, a parallel list
 * of CardView slots and the Activity. instantiateItem then inflates, binds and records each card,
 * and destroyItem clears that card's slot. Odd and even pages are styled differently. setRefresh
 * swaps the data, and because getItemPosition returns POSITION_NONE, every page is rebuilt.
 */
package com.wu.jxzn.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.ui.SearchGoodsDetailsActivity;
import com.wu.jxzn.ui.main.ui.model.MainClassificationGetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:首页热点精品
 */
public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Holds one slot per page, aligned by index with mData; a slot holds the live CardView while
     * its page exists and null otherwise.
     */
    private List<CardView> mViews;
    private List<MainClassificationGetModel> mData;
    private float mBaseElevation;
    private Activity mActivity;

    public CardPagerAdapter() {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    /**
     * Replaces both lists outright. mViews needs at least as many slots as mData, because
     * instantiateItem writes into it by position. The Activity must be set before any page is
     * built, because bind reads resources through it.
     */
    public void addCardItem(List<CardView> mViews, List<MainClassificationGetModel> mData, Activity mActivity) {
        this.mViews = mViews;
        this.mData = mData;
        this.mActivity = mActivity;
    }

    /**
     * Only the data changes and mViews keeps its size, so the new list must not be longer than
     * mViews.
     */
    public void setRefresh(List<MainClassificationGetModel> mData) {
        this.mData = mData;
        notifyDataSetChanged();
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
        View view = inflater.inflate(R.layout.card_pager, container, false);
        container.addView(view);
        bind(position, mData.get(position), view);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // The first card's layout elevation becomes the base and later cards reuse it. If that
        // elevation is itself 0, the base is read again from the next card built.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // For example, a base of 4 gives a maximum of 4 * 8 = 32, which leaves the card room to be
        // raised above its resting elevation.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }

    private void bind(int position, final MainClassificationGetModel item, View itemView) {
        final LinearLayout text1 = (LinearLayout) itemView.findViewById(R.id.iv_bj);
        ImageView text2 = (ImageView) itemView.findViewById(R.id.iv_tp);
        TextView text3 = (TextView) itemView.findViewById(R.id.tv_bt);
        ImageView tvZy = (ImageView) itemView.findViewById(R.id.tv_zy);
        ImageView tvZy2 = (ImageView) itemView.findViewById(R.id.tv_zy2);
        ImageView tvKzl = (ImageView) itemView.findViewById(R.id.tv_kzl);
        TextView tvPb = (TextView) itemView.findViewById(R.id.tv_pb);
        TextView tvXh = (TextView) itemView.findViewById(R.id.tv_xh);
        TextView tvHq = (TextView) itemView.findViewById(R.id.tv_hq);
        ImageView ivJt = (ImageView) itemView.findViewById(R.id.iv_jt);

        // Odd positions such as 1 and 3 get the highlighted background, white text and the
        // ic_xin_xz_cp arrow; even positions get the plain look.
        if ((position & 1) != 0) {
            text1.setBackgroundResource(R.mipmap.ic_xin_cpxz);
            text3.setTextColor(mActivity.getResources().getColor(R.color.white));
            tvZy2.setVisibility(View.GONE);
            // Type "4" shows tvZy on odd pages, while the even branch shows tvZy2 instead, so at
            // most one of the two is visible on a page.
            if ("4".equals(item.getIntGongyingShangUserRenZhengType())) {
                tvZy.setVisibility(View.VISIBLE);
            } else {
                tvZy.setVisibility(View.GONE);
            }
            tvPb.setTextColor(mActivity.getResources().getColor(R.color.white));
            tvXh.setTextColor(mActivity.getResources().getColor(R.color.white));
            tvHq.setTextColor(mActivity.getResources().getColor(R.color.white));
            ivJt.setImageResource(R.mipmap.ic_xin_xz_cp);
        } else {
            text1.setBackgroundResource(R.mipmap.ic_xin_cpwxz2);
            text3.setTextColor(mActivity.getResources().getColor(R.color.colorText));
            tvZy.setVisibility(View.GONE);
            if ("4".equals(item.getIntGongyingShangUserRenZhengType())) {
                tvZy2.setVisibility(View.VISIBLE);
            } else {
                tvZy2.setVisibility(View.GONE);
            }
            tvPb.setTextColor(mActivity.getResources().getColor(R.color.colorText));
            tvXh.setTextColor(mActivity.getResources().getColor(R.color.colorText));
            tvHq.setTextColor(mActivity.getResources().getColor(R.color.colorText));
            ivJt.setImageResource(R.mipmap.ic_xin_cpwxz);
        }

        // With no image URL, a white colour loads over the ic_xin_jxsb placeholder; otherwise the
        // URL loads, with white while waiting and ic_zw on error.
        if (TextUtils.isEmpty(item.getStrJ_proImageurl())) {
            Picasso.with(mActivity).
                    load(R.color.white)
                    .placeholder(R.mipmap.ic_xin_jxsb)
                    .into(text2);
        } else {
            Picasso.with(mActivity).
                    load(item.getStrJ_proImageurl())
                    .error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .into(text2);
        }

        text3.setText(item.getStrJ_ProName());

        // Only "1" shows the rental marker; "0", null and any other value hide it.
        if ("0".equals(item.getIntJ_proIsYesZuling())) {
            tvKzl.setVisibility(View.GONE);
        } else if ("1".equals(item.getIntJ_proIsYesZuling())) {
            tvKzl.setVisibility(View.VISIBLE);
        } else {
            tvKzl.setVisibility(View.GONE);
        }

        tvPb.setText("品牌:" + item.getStrJ_brandname());
        tvXh.setText("型号:" + item.getStrJ_proXinghao());
        // In-stock items ("1") get the fixed next-day text; any other value shows a range, so
        // values 3 and 7 give 货期:3-7天.
        if ("1".equals(item.getIntJ_isXianhuo())) {
            tvHq.setText("货期:现货  次日发货");
        } else {
            tvHq.setText("货期:" + item.getIntJ_huoqiKuaiTimie() + "-" + item.getIntJ_huoqiWantime() + "天");
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(mActivity, SearchGoodsDetailsActivity.class);
                intent1.putExtra("proId", item.getIntPRoID());
                intent1.putExtra("proNumber", item.getStrJ_pronum());
                mActivity.startActivity(intent1);
            }
        });
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
