/*
 * Binds a list of MainClassificationGetModel product entries to rows inflated from
 * item_main_classification. Each row shows the product image, a rental tag, the name, a supplier
 * badge, brand, model, lead time, stock, minimum order and price. The list reference given to the
 * constructor is the one that onBindViewHolder, getItemCount, add and refresh all read or change,
 * and because that field is static it is shared across instances. Taps on the whole row, on iv_sc
 * and on iv_kf all reach the one registered listener, and the tapped view is passed so the
 * listener can tell the three apart.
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
import com.wu.jxzn.utils.CropSquareTransformation3;

import java.util.List;

public class MainClassification2Adapter extends RecyclerView.Adapter<MainClassification2Adapter.ViewHolder> {

    /**
     * The list is static, so every instance of this adapter shares it and constructing another
     * instance replaces it for all. The listener is held per instance.
     */
    private OnRecyclerItemClickListener monItemClickListener;
    private static List<MainClassificationGetModel> mList;
    /**
     * Context for every Picasso load in onBindViewHolder. It stays null until the constructor sets
     * it.
     */
    private Activity mActivity = null;

    /**
     * Keeps the caller's list object itself rather than a copy, so the in-place changes made by
     * add and refresh are visible through the caller's reference as well.
     */
    public MainClassification2Adapter(Activity activity, List<MainClassificationGetModel> list) {
        this.mList = list;
        this.mActivity = activity;
    }

    /**
     * One callback serves all three click targets. The position is the one captured when the
     * holder was last bound, and the list is the shared list at the time of the click.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(ViewHolder viewHolder, View view, int position, List<MainClassificationGetModel> list);
    }

    /**
     * Looks up each child view once per inflated row, so that onBindViewHolder only assigns
     * content to the cached references.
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
            this.myView = view;
            iv_goods = view.findViewById(R.id.iv_goods);
            tv_kzl = view.findViewById(R.id.tv_kzl);
            tv_goodsName = view.findViewById(R.id.tv_goodsName);
            tv_sj_type = view.findViewById(R.id.tv_sj_type);
            iv_rz_type = view.findViewById(R.id.iv_rz_type);
            tv_pp = view.findViewById(R.id.tv_pp);
            tv_xh = view.findViewById(R.id.tv_xh);
            tv_hq = view.findViewById(R.id.tv_hq);
            tv_kc = view.findViewById(R.id.tv_kc);
            tv_qd = view.findViewById(R.id.tv_qd);
            tv_bj = view.findViewById(R.id.tv_bj);
            iv_fx = view.findViewById(R.id.iv_fx);
            iv_sc = view.findViewById(R.id.iv_sc);
            iv_kf = view.findViewById(R.id.iv_kf);


        }

    }

    /**
     * A null listener is accepted. The click handlers check for null and then do nothing.
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    @Override
    public MainClassification2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed so the layout parameters from the XML are applied, and attachToRoot
        // is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_classification, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MainClassification2Adapter.ViewHolder holder, final int position) {

        // The position comes from RecyclerView and lies within 0 to getItemCount() - 1 of the
        // shared list.
        final MainClassificationGetModel model = mList.get(position);
        // A null or empty URL loads the local ic_zw image with no transform. A non-empty URL shows
        // white while loading, falls back to ic_zw on error, and is cropped by
        // CropSquareTransformation3.
        if (TextUtils.isEmpty(model.getStrJ_proImageurl())) {
            Picasso.with(mActivity).load(R.mipmap.ic_zw)
                    .into(holder.iv_goods);
        } else {
            Picasso.with(mActivity).load(model.getStrJ_proImageurl()).error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .transform(new CropSquareTransformation3())
                    .into(holder.iv_goods);
        }
        // Every branch sets the visibility explicitly because holders are recycled. A row that
        // last showed the rental tag must hide it when it is rebound to a "0" or unrecognised
        // item.
        if ("0".equals(model.getIntJ_proIsYesZuling())) {
            holder.tv_kzl.setVisibility(View.GONE);
        } else if ("1".equals(model.getIntJ_proIsYesZuling())) {
            holder.tv_kzl.setVisibility(View.VISIBLE);
            holder.tv_kzl.setText(model.getStrJ_proIsYesZulingText());
        } else {
            holder.tv_kzl.setVisibility(View.GONE);
        }
        holder.tv_goodsName.setText(model.getStrJ_ProName());
        // Only "0", "1", "2" and "4" get a badge. Any other value shows the supplier name with no
        // badge background and hides iv_rz_type.
        if ("0".equals(model.getIntGongyingShangUserRenZhengType())) {//未认证
            holder.tv_sj_type.setText(model.getStrJ_gongyingshangName());
            holder.tv_sj_type.setBackgroundResource(R.drawable.shape_type_hui);
            holder.iv_rz_type.setVisibility(View.VISIBLE);
            holder.iv_rz_type.setImageResource(R.mipmap.ic_my_yh_wrz);
        } else if ("1".equals(model.getIntGongyingShangUserRenZhengType())) {//个人
            holder.tv_sj_type.setText(model.getStrJ_gongyingshangName());
            holder.tv_sj_type.setBackgroundResource(R.drawable.shape_type_gr);
            holder.iv_rz_type.setVisibility(View.VISIBLE);
            holder.iv_rz_type.setImageResource(R.mipmap.ic_smrz_lan);
        } else if ("2".equals(model.getIntGongyingShangUserRenZhengType())) {//公司
            holder.tv_sj_type.setText(model.getStrJ_gongyingshangName());
            holder.tv_sj_type.setBackgroundResource(R.drawable.shape_type_gs);
            holder.iv_rz_type.setVisibility(View.VISIBLE);
            holder.iv_rz_type.setImageResource(R.mipmap.ic_qyrz_lan);
        } else if ("4".equals(model.getIntGongyingShangUserRenZhengType())) {//自营
            holder.tv_sj_type.setText("示例商城自营");
            holder.tv_sj_type.setBackgroundResource(R.drawable.shape_type_zy);
            holder.iv_rz_type.setVisibility(View.GONE);
        } else {
            holder.tv_sj_type.setText(model.getStrJ_gongyingshangName());
            // Clearing the background with 0 removes any badge drawable left from an earlier
            // binding of this recycled holder.
            holder.tv_sj_type.setBackgroundResource(0);
            holder.iv_rz_type.setVisibility(View.GONE);
        }
        holder.tv_pp.setText(model.getStrJ_brandname());
        holder.tv_xh.setText(model.getStrJ_proXinghao());
        // Stays empty when the in-stock branch is taken. For example, "1" shows the fixed next-day
        // text, while kuai 3 and wan 7 give "3-7天".
        String strHuoQI = "";
        if ("1".equals(model.getIntJ_isXianhuo())) {
            holder.tv_hq.setText("现货  次日发货");
        } else {
            strHuoQI = model.getIntJ_huoqiKuaiTimie() + "-" + model.getIntJ_huoqiWantime() + "天";
            holder.tv_hq.setText(strHuoQI);
        }
        holder.tv_kc.setText(model.getIntJ_kucun());
        // Joins the quantity and the unit with the suffix. For example, a quantity of 10 and a
        // unit of kg give "10kg 起订>".
        String strQD = model.getIntJ_qidingliang() + model.getStrJ_prounit() + " 起订>";
        holder.tv_qd.setText(strQD);
        holder.tv_bj.setText(model.getStrJ_proPrice());
        //0未收藏  1:收藏
        if ("1".equals(model.getCollectionStatic())) {
            holder.iv_sc.setImageResource(R.mipmap.ic_sc_yes);
        } else {
            holder.iv_sc.setImageResource(R.mipmap.ic_sc_no);
        }

        // The handlers are replaced on every bind, so each one captures the holder and position of
        // the current binding and not those of an earlier item.
        holder.iv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(holder, view, position, mList);
                }
            }
        });
        holder.iv_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(holder, view, position, mList);
                }
            }
        });
        holder.myView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(holder, view, position, mList);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends the given entries after the current last entry. For example, with 10 items the new
     * ones occupy indexes 10 onward. Passing a null list makes addAll throw NullPointerException.
     */
    public void add(List<MainClassificationGetModel> list) {
        int currLastIndex = mList.size();
        notifyDataSetChanged();
        mList.addAll(currLastIndex, list);
        notifyItemInserted(currLastIndex);

    }

    /**
     * Empties the shared list in place and then copies in the given entries, so the list object
     * stays the same one the constructor received.
     */
    public void refresh(List<MainClassificationGetModel> list) {
        mList.removeAll(mList);
        notifyDataSetChanged();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
