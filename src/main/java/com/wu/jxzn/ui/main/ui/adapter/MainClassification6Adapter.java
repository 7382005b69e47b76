/*
 * Binds a shorter product row, item_main_classification2, from a list of
 * MainClassificationGetModel. The ViewHolder finds the image, name, brand, model and
 * product-number views, plus two ImageViews that are only shown or hidden. onBindViewHolder loads
 * the image, toggles the rental and self-operated markers and sets the texts. A single row click
 * listener forwards the holder, view, bind-time position and list to the callback set by
 * setRecyclerItemClickListener. List handling matches MainClassification5Adapter: the constructor
 * keeps the caller's list, add() and refresh() change it in place, and not() swaps it.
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

public class MainClassification6Adapter extends RecyclerView.Adapter<MainClassification6Adapter
        .ViewHolder> {
    private Activity mActivity = null;

    /**
     * Each instance of this class keeps its own list; MainClassification5Adapter has its
     * own separate list.
     */
    private List<MainClassificationGetModel> mList;

    /**
     * arrayList must not be null, since getItemCount and onBindViewHolder use it without a check.
     */
    public MainClassification6Adapter(Activity mActivity, List<MainClassificationGetModel> arrayList) {
        mList = arrayList;
        this.mActivity = mActivity;
    }

    /**
     * tv_kzl and tv_sj_type are cast to ImageView, so those ids in item_main_classification2 must
     * be image views or construction throws ClassCastException.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_goods;// 商品
        public ImageView tv_kzl;//  可租赁

        public TextView tv_goodsName;//  名称

        public ImageView tv_sj_type;//  商家类型

        public TextView tv_pp;//   品牌
        public TextView tv_xh;//   型号

        public TextView tv_bh;//   编号
        View myView;

        // 每一个 Item 的控件

        public ViewHolder(View view) {
            super(view);
            myView = view;
            iv_goods = (ImageView) view.findViewById(R.id.iv_goods);// 商品
            tv_kzl = (ImageView) view.findViewById(R.id.tv_kzl);//  可租赁

            tv_goodsName = (TextView) view.findViewById(R.id.tv_goodsName);//  名称

            tv_sj_type = (ImageView) view.findViewById(R.id.tv_sj_type);//  商家类型

            tv_pp = (TextView) view.findViewById(R.id.tv_pp);//   品牌
            tv_xh = (TextView) view.findViewById(R.id.tv_xh);//   型号

            tv_bh = (TextView) view.findViewById(R.id.tv_bh);//   编号

        }
    }

    @Override
    public MainClassification6Adapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                    int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_main_classification2, parent, false);

        return new MainClassification6Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MainClassification6Adapter.ViewHolder holder, final
    int position) {
        final MainClassificationGetModel model = mList.get(position);

        // An empty or null URL gives ic_zw untransformed. Otherwise the URL is loaded through
        // CropSquareTransformation3, showing white while loading and ic_zw on error.
        if (TextUtils.isEmpty(model.getStrJ_proImageurl())) {
            Picasso.with(mActivity)
                    .load(R.mipmap.ic_zw)
                    .error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .into(holder.iv_goods);// 提前加载好的图片 Errer 图片
        } else {
            Picasso.with(mActivity)
                    .load(model.getStrJ_proImageurl())// 加载网络图片
                    .error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .transform(new CropSquareTransformation3())
                    .into(holder.iv_goods);// 提前加载好的图片 Errer 图片
        }

        // Only "1" shows the rental marker, which takes no text because it is an image. Every
        // other value, null included, hides it.
        if ("0".equals(model.getIntJ_proIsYesZuling())) {//  0为不许：1为允许
            holder.tv_kzl.setVisibility(View.GONE);
        } else if ("1".equals(model.getIntJ_proIsYesZuling())) {
            holder.tv_kzl.setVisibility(View.VISIBLE);
        } else {
            holder.tv_kzl.setVisibility(View.GONE);
        }

        holder.tv_goodsName.setText(model.getStrJ_ProName());
        /**
         *  商家类型，0为普通用户，1为个人资源商城，2为企业资源商，4为平台自营
         */
        if ("4".equals(model.getIntGongyingShangUserRenZhengType())) {//  4 平台自营
            // Only supplier type 4 shows the self-operated marker. Types 0, 1, 2 and any other
            // value hide it, so a recycled row is always reset.
            holder.tv_sj_type.setVisibility(View.VISIBLE);
        } else {
            holder.tv_sj_type.setVisibility(View.GONE);
        }

        holder.tv_pp.setText(model.getStrJ_brandname());
        holder.tv_xh.setText(model.getStrJ_proXinghao());

        // The product number takes the place of the stock, price and delivery fields that the
        // larger row has.
        holder.tv_bh.setText(model.getStrJ_pronum());
        holder.myView.setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured at bind time; data is this adapter's list.
                        if (monItemClickListener != null) {
                            monItemClickListener.onItemClick(holder, v, position, mList);
                        }
                    }
                });
    }

    /**
     * 如果要实现有确定数据总数目的列表， 要相对应修改这个方法
     *
     * @return the size of data list
     */
    @Override
    public int getItemCount() {
        // Counts the list currently held, which not() may have replaced.
        return mList.size();
    }

    /**
     * Each instance of this class keeps its own listener.
     */
    private OnRecyclerItemClickListener monItemClickListener;

    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(ViewHolder holder, View view, int position, List<MainClassificationGetModel> data);
    }

    /**
     * 添加数据
     *
     * @param mData
     */
    public void add(List<MainClassificationGetModel> mData) {
        // New items are appended after the current last index, which is the old size.
        int position = mList.size();
//        数据集合修改了记得刷新适配器
        notifyDataSetChanged();
        mList.addAll(position, mData);
        notifyItemInserted(position);
    }

    public void refresh(List<MainClassificationGetModel> mData) {
        // Empties the held list in place before copying mData in. mData must be a different list
        // object, because it is read after the clear.
        mList.removeAll(mList);
//        数据集合修改了记得刷新适配器
        notifyDataSetChanged();
        mList.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Replaces this adapter's list reference; later add() and refresh() then change mData
     * itself.
     */
    public void not(List<MainClassificationGetModel> mData) {
//        数据集合修改了记得刷新适配器

        this.mList = mData;

        // Everything is marked changed because the new list may differ entirely in size and
        // content.
        notifyDataSetChanged();
    }
}
