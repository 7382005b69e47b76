/*
 * Feeds an AdapterView the same product rows as MainClassification5Adapter, using the BaseAdapter
 * pattern. getView inflates item_main_classification only when no row is offered for reuse and
 * stores the looked-up child views in a ViewHolder tag. On reuse it reads them back from the tag,
 * then fills the image, rental flag, supplier type, brand, model, delivery time, stock, minimum
 * order and price from the model at that position. It sets no click listeners. refresh() replaces
 * the list contents in place and asks the view to redraw.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.ui.model.MainClassificationGetModel;
import com.wu.jxzn.utils.CropSquareTransformation3;

import java.util.ArrayList;
import java.util.List;

public class MainClassificationAdapter extends BaseAdapter {

    /**
     * The initial empty ArrayList is replaced by the constructor argument, so the adapter works on
     * the caller's list, which may be null.
     */
    private List<MainClassificationGetModel> pictures = new ArrayList<>();
    private Context context;


    public MainClassificationAdapter(List<MainClassificationGetModel> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the AdapterView asks for no views and getView is not
        // reached.
        if (pictures != null) {
            return pictures.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions and change when rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;

        // A null convertView means no row is free for reuse. A non-null one is assumed to come
        // from this adapter with a ViewHolder tag; otherwise the cast below fails.
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated without a parent, so layout attributes on the layout's root that need a
            // parent's layout params are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_main_classification, null);

            holder.iv_goods = (ImageView) view.findViewById(R.id.iv_goods);// 商品
            holder.tv_kzl = (TextView) view.findViewById(R.id.tv_kzl);//  可租赁
            holder.tv_goodsName = (TextView) view.findViewById(R.id.tv_goodsName);//  名称

            holder.tv_sj_type = (TextView) view.findViewById(R.id.tv_sj_type);//  商家类型
            holder.iv_rz_type = (ImageView) view.findViewById(R.id.iv_rz_type);//  认证类型

            holder.tv_pp = (TextView) view.findViewById(R.id.tv_pp);//   品牌
            holder.tv_xh = (TextView) view.findViewById(R.id.tv_xh);//   型号
            holder.tv_hq = (TextView) view.findViewById(R.id.tv_hq);//   货期

            holder.tv_kc = (TextView) view.findViewById(R.id.tv_kc);//       库存

            holder.tv_qd = (TextView) view.findViewById(R.id.tv_qd);//      起订量

            holder.tv_bj = (TextView) view.findViewById(R.id.tv_bj);//      价格
            holder.iv_fx = (ImageView) view.findViewById(R.id.iv_fx);//    分享
            holder.iv_sc = (ImageView) view.findViewById(R.id.iv_sc);//    收藏
            holder.iv_kf = (ImageView) view.findViewById(R.id.iv_kf);//    客服

            // The tag carries the looked-up views with the row, so a reused row skips every
            // findViewById.
            view.setTag(holder);//绑定ViewHolder对象

        } else {
            // 取出ViewHolder对象 重用
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Binding runs for both new and reused rows, so each view below must be set every time or
        // it keeps the previous row's values.
        MainClassificationGetModel model = pictures.get(position);

        if (TextUtils.isEmpty(model.getStrJ_proImageurl())) {
            Picasso.with(context)
                    .load(R.mipmap.ic_zw)
                    .error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .into(holder.iv_goods);// 提前加载好的图片 Errer 图片
        } else {
            Picasso.with(context)
                    .load(model.getStrJ_proImageurl())// 加载网络图片
                    .error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .transform(new CropSquareTransformation3())
                    .into(holder.iv_goods);// 提前加载好的图片 Errer 图片
        }

        // The literal comes first so a null flag does not throw. Only "1" shows the rental label
        // and its text; every other value hides it.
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
            // and a matching verification icon. Type 4 uses a fixed self-operated label and hides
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

        // A supplier type other than 0, 1, 2 or 4 leaves the label and icon as the reused row last
        // had them.
        holder.tv_pp.setText(model.getStrJ_brandname());
        holder.tv_xh.setText(model.getStrJ_proXinghao());
        // "1" gives the fixed next-day text. Otherwise the two lead-time values form a range; for
        // example, 2 and 5 give "2-5天".
        if ("1".equals(model.getIntJ_isXianhuo())) {
            holder.tv_hq.setText("现货  次日发货");
        } else {
            String hq = model.getIntJ_huoqiKuaiTimie() + "-" + model.getIntJ_huoqiWantime() + "天";
            holder.tv_hq.setText(hq);
        }
        holder.tv_kc.setText(model.getIntJ_kucun());
        // Joins quantity and unit with no trailing marker; for example, 10 and 件 give "10件".
        String qd2 = model.getIntJ_qidingliang() +
                model.getStrJ_prounit();
        holder.tv_qd.setText(qd2);
        holder.tv_bj.setText(model.getStrJ_proPrice());

        // 返回存放有数据的convertView给ListView
        return view;
    }

    /**
     * Plain holder for one row's looked-up views, created once per inflated row and kept in that
     * row's tag.
     */
    class ViewHolder {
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
    }

    public void refresh(List<MainClassificationGetModel> mData) {
        // Calling removeAll with the list itself empties the caller's list in place. mData is
        // copied in afterwards, so it must be a different list object, or the result stays empty.
        pictures.removeAll(pictures);
        pictures.addAll(mData);
        notifyDataSetChanged();
    }

}
