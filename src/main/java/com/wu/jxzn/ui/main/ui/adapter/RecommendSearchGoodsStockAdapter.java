/*
 * Binds a list of MainClassificationGetModel goods rows into the item_main_classification card
 * layout for a RecyclerView, loading each picture with Picasso and choosing the rent label,
 * supplier badge, lead-time text and favourite icon from string codes in the model. ViewHolder
 * looks up the child views once, and onBindViewHolder fills them and attaches three click
 * handlers: the customer-service icon, the favourite icon and the whole row. All three forward to
 * the single OnRecyclerItemClickListener with the holder, the clicked view, the bound position and
 * the adapter's list, so the listener tells the clicks apart by the view it gets. The list can be
 * appended with add, emptied and refilled with refresh, or swapped with not, each followed by a
 * notify call.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.ui.model.MainClassificationGetModel;
import com.wu.jxzn.utils.UserAuthentication;

import java.util.ArrayList;
import java.util.List;

public class RecommendSearchGoodsStockAdapter extends RecyclerView.Adapter<RecommendSearchGoodsStockAdapter.ViewHolder> {

    /**
     * Used as the Picasso context and for the login check in the favourite click; set once in the
     * constructor.
     */
    private Activity mActivity = null;

    /**
     * Stores the caller's list without copying, so rows added through add or refresh also appear
     * in the caller's own reference.
     */
    public RecommendSearchGoodsStockAdapter(Activity mActivity, List<MainClassificationGetModel> list) {
        mList = list;
        this.mActivity = mActivity;
    }

    /**
     * Each instance of this adapter reads the list passed to its own constructor or to not().
     */
    private List<MainClassificationGetModel> mList = null;
    /**
     * Each instance keeps its own listener.
     */
    private OnRecyclerItemClickListener monItemClickListener;

    /**
     * One callback serves every clickable part of a row: position is the one captured at bind
     * time, and list is whatever list the adapter holds when the click happens.
     */
    public static interface OnRecyclerItemClickListener {
        void onItemClick(RecommendSearchGoodsStockAdapter.ViewHolder holder, View view, int position, List<MainClassificationGetModel> list);
    }

    /**
     * Passing null turns off all three click handlers, since each checks for a listener first; the
     * favourite icon then neither flips nor calls back.
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @Override
    public RecommendSearchGoodsStockAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_classification, parent, false);
        RecommendSearchGoodsStockAdapter.ViewHolder holder = new RecommendSearchGoodsStockAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecommendSearchGoodsStockAdapter.ViewHolder holder, final int position) {

        // Indexes mList directly, so position must be below getItemCount, which reads the same
        // list.
        MainClassificationGetModel model = mList.get(position);

        // A null or empty URL loads the local drawable directly; otherwise the URL is loaded with
        // that drawable as the error image and white while loading.
        if (TextUtils.isEmpty(model.getStrJ_proImageurl())) {
            Picasso.with(mActivity).load(R.mipmap.ic_zw).placeholder(R.color.white).into(holder.iv_goods);
        } else {
            Picasso.with(mActivity).load(model.getStrJ_proImageurl()).error(R.mipmap.ic_zw).placeholder(R.color.white).into(holder.iv_goods);
        }

        // The rent label shows only for code "1"; "0", null or any other code hides it, so a
        // recycled row never keeps an earlier label.
        if ("0".equals(model.getIntJ_proIsYesZuling())) {//不可租借（不显示）
            holder.tv_kzl.setVisibility(View.GONE);
        } else if ("1".equals(model.getIntJ_proIsYesZuling())) {//可租借
            holder.tv_kzl.setVisibility(View.VISIBLE);
            holder.tv_kzl.setText(model.getStrJ_proIsYesZulingText());
        } else {//不可租借（不显示）
            holder.tv_kzl.setVisibility(View.GONE);
        }

        holder.tv_goodsName.setText(model.getStrJ_ProName());//商品名称

        // Only codes 0, 1, 2 and 4 set the badge. Any other code shows the supplier name with no
        // badge background and hides the certification icon.
        if ("0".equals(model.getIntGongyingShangUserRenZhengType())) {//0：未认证；

            holder.tv_sj_type.setText(model.getStrJ_gongyingshangName());
            holder.tv_sj_type.setBackgroundResource(R.drawable.shape_type_hui);
            holder.iv_rz_type.setVisibility(View.VISIBLE);
            holder.iv_rz_type.setImageResource(R.mipmap.ic_my_yh_wrz);

        } else if ("1".equals(model.getIntGongyingShangUserRenZhengType())) {//1：用户认证；

            holder.tv_sj_type.setText(model.getStrJ_gongyingshangName());
            holder.tv_sj_type.setBackgroundResource(R.drawable.shape_type_gr);
            holder.iv_rz_type.setVisibility(View.VISIBLE);
            holder.iv_rz_type.setImageResource(R.mipmap.ic_smrz_lan);

        } else if ("2".equals(model.getIntGongyingShangUserRenZhengType())) {//2：企业认证；

            holder.tv_sj_type.setText(model.getStrJ_gongyingshangName());
            holder.tv_sj_type.setBackgroundResource(R.drawable.shape_type_gs);
            holder.iv_rz_type.setVisibility(View.VISIBLE);
            holder.iv_rz_type.setImageResource(R.mipmap.ic_qyrz_lan);

        } else if ("4".equals(model.getIntGongyingShangUserRenZhengType())) {//4：自营

            // The self-run code shows a fixed badge text instead of the supplier name and hides
            // the certification icon.
            holder.tv_sj_type.setText("示例商家自营");
            holder.tv_sj_type.setBackgroundResource(R.drawable.shape_type_zy);
            holder.iv_rz_type.setVisibility(View.GONE);

        } else {

            holder.tv_sj_type.setText(model.getStrJ_gongyingshangName());
            // Resource id 0 removes any badge background left over from a recycled row.
            holder.tv_sj_type.setBackgroundResource(0);
            holder.iv_rz_type.setVisibility(View.GONE);

        }

        holder.tv_pp.setText(model.getStrJ_brandname());//品牌
        holder.tv_xh.setText(model.getStrJ_proXinghao());//型号

        // Code "1" shows fixed in-stock text; any other value builds a day range from two fields,
        // so values "3" and "7" give "3-7天".
        if ("1".equals(model.getIntJ_isXianhuo())) {//1是现货
            holder.tv_hq.setText("现货  次日发货");
        } else {
            String hq = model.getIntJ_huoqiKuaiTimie() + "-" + model.getIntJ_huoqiWantime() + "天";
            holder.tv_hq.setText(hq);
        }

        holder.tv_kc.setText(model.getIntJ_kucun());//库存

        // Joins the minimum quantity and unit before the suffix, so "10" and "件" give "10件 起订>".
        String qd = model.getIntJ_qidingliang() + model.getStrJ_prounit() + " 起订>";
        holder.tv_qd.setText(qd);//起订

        holder.tv_bj.setText(model.getStrJ_proPrice());//报价

        // Only "1" counts as favourited; any other value, null included, shows the empty icon.
        if ("1".equals(model.getCollectionStatic())) {//1:已收藏；0：未收藏；
            holder.iv_sc.setImageResource(R.mipmap.ic_sc_yes);
        } else {
            holder.iv_sc.setImageResource(R.mipmap.ic_sc_no);
        }

        //客服
        holder.iv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Customer-service click passes straight through to the listener.
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(holder, view, position, mList);
                }
            }
        });

        //收藏
        holder.iv_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monItemClickListener != null) {

                    // The icon flips locally only when UserAuthentication.authentication passes,
                    // and the model's status is not changed here; the listener is called whether
                    // or not the check passed.
                    if (UserAuthentication.authentication(mActivity)) {

                        // position was captured at bind time, so if the list has shrunk since then
                        // the click ends here without reaching the listener.
                        if (position >= mList.size()) {
                            return;
                        }

                        MainClassificationGetModel model = mList.get(position);
                        // Shows the opposite of the stored status at once, before the listener
                        // handles the request.
                        if ("1".equals(model.getCollectionStatic())) {
                            holder.iv_sc.setImageResource(R.mipmap.ic_sc_no);
                        } else {
                            holder.iv_sc.setImageResource(R.mipmap.ic_sc_yes);
                        }

                    }

                    monItemClickListener.onItemClick(holder, view, position, mList);

                }
            }
        });

        //条目点击事件
        holder.myView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whole-row click, told apart from the icon clicks by the view argument, which is
                // the row's root view.
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(holder, view, position, mList);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // mList must be non-null here and in every list method, as none of them check for null.
        return mList.size();
    }

    /**
     * Caches every child view once per inflated row so binding never searches the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        public ImageView iv_goods;
        public TextView tv_kzl;
        public TextView tv_goodsName;
        public TextView tv_sj_type;
        public ImageView iv_rz_type;
        public TextView tv_pp;
        public TextView tv_xh;
        public TextView tv_hq;
        public TextView tv_kc;
        public TextView tv_qd;
        public TextView tv_bj;
        public ImageView iv_fx;
        public ImageView iv_sc;
        public ImageView iv_kf;

        public ViewHolder(View view) {
            super(view);
            myView = view;

            iv_goods = (ImageView) view.findViewById(R.id.iv_goods);
            tv_kzl = (TextView) view.findViewById(R.id.tv_kzl);
            tv_goodsName = (TextView) view.findViewById(R.id.tv_goodsName);
            tv_sj_type = (TextView) view.findViewById(R.id.tv_sj_type);
            iv_rz_type = (ImageView) view.findViewById(R.id.iv_rz_type);
            tv_pp = (TextView) view.findViewById(R.id.tv_pp);
            tv_xh = (TextView) view.findViewById(R.id.tv_xh);
            tv_hq = (TextView) view.findViewById(R.id.tv_hq);
            tv_kc = (TextView) view.findViewById(R.id.tv_kc);
            tv_qd = (TextView) view.findViewById(R.id.tv_qd);
            tv_bj = (TextView) view.findViewById(R.id.tv_bj);
            iv_fx = (ImageView) view.findViewById(R.id.iv_fx);
            iv_sc = (ImageView) view.findViewById(R.id.iv_sc);
            iv_kf = (ImageView) view.findViewById(R.id.iv_kf);

        }
    }

    /**
     * Appends at the old end: with 5 rows and 3 new ones, position is 5 and the new rows take
     * indexes 5 to 7 of the caller's list.
     */
    public void add(List<MainClassificationGetModel> addMessageList) {
        // 增加数据
        int position = mList.size();
        notifyDataSetChanged();
        mList.addAll(position, addMessageList);
        notifyItemInserted(position);
    }

    /**
     * The list is cleared and then refilled from a copy of newList, so passing mList itself keeps
     * its rows.
     */
    public void refresh(List<MainClassificationGetModel> newList) {
        // 刷新数据
        List<MainClassificationGetModel> items = new ArrayList<MainClassificationGetModel>(newList);
        mList.removeAll(mList);
        notifyDataSetChanged();
        mList.addAll(items);
        notifyDataSetChanged();
    }

    //替换数据并刷新
    public void not(List<MainClassificationGetModel> newList) {
        // This replaces the adapter's list itself, so later add or refresh calls change
        // newList directly.
        mList=newList;
        notifyDataSetChanged();
    }

}
