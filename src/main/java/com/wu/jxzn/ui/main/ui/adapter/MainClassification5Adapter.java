/*
 * Fills RecyclerView rows from a list of MainClassificationGetModel. onCreateViewHolder inflates
 * item_main_classification and the ViewHolder looks up its child views once; onBindViewHolder then
 * copies one model's image, rental flag, supplier type, brand, model, delivery time, stock,
 * minimum order and price into them. Taps on the row, the favourite icon and the customer-service
 * icon all go to the single listener set through setRecyclerItemClickListener, which receives the
 * holder, the tapped view, the bound position and the list. The constructor keeps the caller's
 * list object, so add() and refresh() change that list in place, while not() points the adapter at
 * another list.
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

public class MainClassification5Adapter extends RecyclerView.Adapter<MainClassification5Adapter
        .ViewHolder> {
    /**
     * Used only as the Picasso context when loading row images.
     */
    private Activity mActivity = null;

    /**
     * Per instance, so each adapter reads its own list. Calling not() swaps the list for this
     * adapter only.
     */
    private List<MainClassificationGetModel> mList;

    /**
     * arrayList is kept as given and must not be null, because getItemCount and onBindViewHolder
     * call methods on it with no check.
     */
    public MainClassification5Adapter(Activity mActivity, List<MainClassificationGetModel> arrayList) {
        mList = arrayList;
        this.mActivity = mActivity;
    }

    /**
     * Holds the child views found once per inflated row, so binding does not search the view tree
     * again. Any id missing from item_main_classification leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_goods;// 商品
        public TextView tv_kzl;//  可租赁

        public TextView tv_goodsName;//  名称

        public TextView tv_sj_type;//  商家类型
        public ImageView iv_rz_type;//  认证类型

        public TextView tv_pp;//   品牌
        public TextView tv_xh;//   型号
        public TextView tv_hq;//   货期

        public TextView tv_kc;//       库存

        public TextView tv_qd;//      起订量

        public TextView tv_bj;//      价格
        public ImageView iv_fx;//    分享
        public ImageView iv_sc;//    收藏
        public ImageView iv_kf;//    客服
        /**
         * The row's root view, which serves as the whole-row click target.
         */
        View myView;

        // 每一个 Item 的控件

        public ViewHolder(View view) {
            super(view);
            myView = view;
            iv_goods = (ImageView) view.findViewById(R.id.iv_goods);// 商品
            tv_kzl = (TextView) view.findViewById(R.id.tv_kzl);//  可租赁

            tv_goodsName = (TextView) view.findViewById(R.id.tv_goodsName);//  名称

            tv_sj_type = (TextView) view.findViewById(R.id.tv_sj_type);//  商家类型
            iv_rz_type = (ImageView) view.findViewById(R.id.iv_rz_type);//  认证类型

            tv_pp = (TextView) view.findViewById(R.id.tv_pp);//   品牌
            tv_xh = (TextView) view.findViewById(R.id.tv_xh);//   型号
            tv_hq = (TextView) view.findViewById(R.id.tv_hq);//   货期

            tv_kc = (TextView) view.findViewById(R.id.tv_kc);//       库存

            tv_qd = (TextView) view.findViewById(R.id.tv_qd);//      起订量

            tv_bj = (TextView) view.findViewById(R.id.tv_bj);//      价格
            iv_fx = (ImageView) view.findViewById(R.id.iv_fx);//    分享
            iv_sc = (ImageView) view.findViewById(R.id.iv_sc);//    收藏
            iv_kf = (ImageView) view.findViewById(R.id.iv_kf);//    客服
        }
    }

    @Override
    public MainClassification5Adapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                    int viewType) {
        // The parent is passed so its layout parameters apply, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_main_classification, parent, false);

        return new MainClassification5Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MainClassification5Adapter.ViewHolder holder, final
    int position) {
        // position comes from RecyclerView and indexes mList directly, so mList must match the
        // size getItemCount last reported.
        final MainClassificationGetModel model = mList.get(position);

        // An empty or null URL loads the bundled ic_zw image instead, without the square
        // transformation.
        if (TextUtils.isEmpty(model.getStrJ_proImageurl())) {
            Picasso.with(mActivity)
                    .load(R.mipmap.ic_zw)
                    .error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .into(holder.iv_goods);// 提前加载好的图片 Errer 图片
        } else {
            // A real URL is fetched and passed through CropSquareTransformation3. The view shows
            // white while loading and ic_zw if the load fails.
            Picasso.with(mActivity)
                    .load(model.getStrJ_proImageurl())// 加载网络图片
                    .error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .transform(new CropSquareTransformation3())
                    .into(holder.iv_goods);// 提前加载好的图片 Errer 图片
        }

        // The literal is compared against the value, so a null flag does not throw. Only "1" shows
        // the rental label with its text; "0", null or any other value hides it, so a recycled row
        // never keeps an old label.
        if ("0".equals(model.getIntJ_proIsYesZuling())) {//  0为不许：1为允许
            holder.tv_kzl.setVisibility(View.GONE);
        } else if ("1".equals(model.getIntJ_proIsYesZuling())) {
            holder.tv_kzl.setVisibility(View.VISIBLE);
            holder.tv_kzl.setText(model.getStrJ_proIsYesZulingText());
        } else {
            holder.tv_kzl.setVisibility(View.GONE);
        }

        holder.tv_goodsName.setText(model.getStrJ_ProName());
        /**
         *  商家类型，0为普通用户，1为个人资源商城，2为企业资源商，4为平台自营
         */
        if ("0".equals(model.getIntGongyingShangUserRenZhengType())) {//    0普通 未 认证(灰)
            // Types 0, 1 and 2 show the supplier name with a grey, personal or company background
            // and a matching verification icon. Type 4 shows a fixed self-operated label and hides
            // the icon.
            holder.tv_sj_type.setText(model.getStrJ_gongyingshangName());
            holder.tv_sj_type.setBackgroundResource(R.drawable.shape_type_hui);
            holder.iv_rz_type.setVisibility(View.VISIBLE);
            holder.iv_rz_type.setImageResource(R.mipmap.ic_my_yh_wrz);
        } else if ("1".equals(model.getIntGongyingShangUserRenZhengType())) {//    1个人 已 认证
            holder.tv_sj_type.setText(model.getStrJ_gongyingshangName());
            holder.tv_sj_type.setBackgroundResource(R.drawable.shape_type_gr);
            holder.iv_rz_type.setVisibility(View.VISIBLE);
            holder.iv_rz_type.setImageResource(R.mipmap.ic_smrz_lan);
        } else if ("2".equals(model.getIntGongyingShangUserRenZhengType())) {//   2 企业 已 认证
            holder.tv_sj_type.setText(model.getStrJ_gongyingshangName());
            holder.tv_sj_type.setBackgroundResource(R.drawable.shape_type_gs);
            holder.iv_rz_type.setVisibility(View.VISIBLE);
            holder.iv_rz_type.setImageResource(R.mipmap.ic_qyrz_lan);
        } else if ("4".equals(model.getIntGongyingShangUserRenZhengType())) {//  4 平台自营
            holder.tv_sj_type.setText("示例商城自营");
            holder.tv_sj_type.setBackgroundResource(R.drawable.shape_type_zy);
            holder.iv_rz_type.setVisibility(View.GONE);
        }

        // A supplier type other than 0, 1, 2 or 4 matches none of the branches above, so the label
        // text, background and icon keep whatever this recycled holder showed for its previous
        // row.
        holder.tv_pp.setText(model.getStrJ_brandname());
        holder.tv_xh.setText(model.getStrJ_proXinghao());
        // Only "1" counts as in stock and shows the fixed next-day text. Any other value builds a
        // range from the two lead-time values; for example, 3 and 7 give "3-7天".
        if ("1".equals(model.getIntJ_isXianhuo())) {
            holder.tv_hq.setText("现货  次日发货");
        } else {
            String hq = model.getIntJ_huoqiKuaiTimie() + "-" + model.getIntJ_huoqiWantime() + "天";
            holder.tv_hq.setText(hq);
        }
        holder.tv_kc.setText(model.getIntJ_kucun());
        // Joins quantity, unit and a trailing marker; for example, 10 and 件 give "10件 起订>".
        String qd2 = model.getIntJ_qidingliang() +
                model.getStrJ_prounit() + " 起订>";
        holder.tv_qd.setText(qd2);
        holder.tv_bj.setText(model.getStrJ_proPrice());

        /**  0为未收藏，1为已收藏 */
        if ("1".equals(model.getCollectionStatic())) {
            // Only a collection status of "1" shows the filled favourite icon; "0", null or any
            // other value shows the empty one.
            holder.iv_sc.setImageResource(R.mipmap.ic_sc_yes);
        } else {
            holder.iv_sc.setImageResource(R.mipmap.ic_sc_no);
        }

        // 如果设置了回调，则设置点击事件
        holder.iv_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks. When none is set, the click is ignored.
                if (monItemClickListener != null) {
                    // position is the final parameter captured at bind time, so the callback
                    // reports the index this row had when it was bound. The tapped view is passed
                    // along so one listener can tell the icons from the row.
                    monItemClickListener.onItemClick(holder, v, position, mList);
                }
            }
        });
        holder.iv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(holder, v, position, mList);
                }
            }
        });
        // The row reports its own root view, which lets the listener tell a row tap from an icon
        // tap by the view argument.
        holder.myView.setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        // Counts whatever list mList currently refers to, which not() may have replaced.
        return mList.size();
    }

    /**
     * Per instance like mList, so a listener serves only the adapter it was set on.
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
        /**
         * view is the clicked view (row, favourite icon or customer-service icon); data is this
         * adapter's list.
         */
        void onItemClick(ViewHolder holder, View view, int position, List<MainClassificationGetModel> data);
    }

    /**
     * 添加数据
     *
     * @param mData
     */
    public void add(List<MainClassificationGetModel> mData) {
        // The insert index is the old size, so the new items go after all existing rows.
        int position = mList.size();
//        数据集合修改了记得刷新适配器
        notifyDataSetChanged();
        // The items of mData are appended into the held list; the mData list object itself is not
        // kept.
        mList.addAll(position, mData);
        notifyItemInserted(position);
    }

    public void refresh(List<MainClassificationGetModel> mData) {
        // Calling removeAll with the list itself empties it in place, which also empties the
        // caller's list given to the constructor. mData is read after the clear, so it must be a
        // different list object from the one held.
        mList.removeAll(mList);
//        数据集合修改了记得刷新适配器
        notifyDataSetChanged();
        mList.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Unlike refresh(), nothing is copied: the adapter now holds mData itself, and the list it
     * held before is left as it was.
     */
    public void not(List<MainClassificationGetModel> mData) {
//        数据集合修改了记得刷新适配器

        this.mList = mData;

        notifyDataSetChanged();
    }
}
