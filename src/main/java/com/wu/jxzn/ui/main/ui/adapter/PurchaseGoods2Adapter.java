/*
 * Binds a list of GoodsGetModel items to rows of item_purchase_goods for an AdapterView. getView
 * inflates or recycles a row and loads the product image with Picasso. It then fills seven text
 * views from the item and sets the iv_kf image to post a GoodsGetModel2Event on RxBus. The adapter
 * keeps the caller's list by reference, so a caller that changes the list needs to call
 * notifyDataSetChanged to redraw. Apart from the event class it posts, this adapter matches
 * PurchaseGoodsAdapter, PurchaseGoods3Adapter and PurchaseGoods4Adapter.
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
import com.wu.jxzn.event.GoodsGetModel2Event;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.main.ui.model.GoodsGetModel;
import com.wu.jxzn.utils.CropSquareTransformation3;
import com.wu.jxzn.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseGoods2Adapter extends BaseAdapter {
    /**
     * The constructor replaces this initial list with its argument, which may be null; getCount is
     * the only method here that checks for null.
     */
    private List<GoodsGetModel> pictures = new ArrayList<>();
    private Context context;

    /**
     * Stores the given list itself, not a copy, so later edits by the caller show up on the next
     * bind.
     */
    public PurchaseGoods2Adapter(List<GoodsGetModel> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    /**
     * A null list gives zero rows, so the AdapterView asks for no positions and the unchecked get
     * calls below are not reached.
     */
    @Override public int getCount() {
        if (pictures != null) {
            return pictures.size();
        }
        return 0;
    }

    @Override public Object getItem(int position) {
        return pictures.get(position);
    }

    /**
     * The id is the position, so ids shift when items are inserted or removed.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    /**
     * Every view is rebound on each call, so a recycled row shows only the data of the position
     * being bound.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_purchase_goods, null);
            holder.iv_goods = (ImageView) convertView.findViewById(R.id.iv_goods);
            holder.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
            holder.tv_pp = (TextView) convertView.findViewById(R.id.tv_pp);
            holder.tv_xh = (TextView) convertView.findViewById(R.id.tv_xh);
            holder.tv_hq = (TextView) convertView.findViewById(R.id.tv_hq);
            holder.tv_dj = (TextView) convertView.findViewById(R.id.tv_dj);
            holder.tv_ls = (TextView) convertView.findViewById(R.id.tv_ls);
            holder.tv_sl = (TextView) convertView.findViewById(R.id.tv_sl);
            holder.iv_kf = (ImageView) convertView.findViewById(R.id.iv_kf);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries a holder, because this method tags every row it
            // inflates.
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listener below can capture this position's item.
        final GoodsGetModel picture = pictures.get(position);

        // TextUtils.isEmpty is true for both null and "", so such items show the local ic_zw image
        // with no crop or resize.
        if (TextUtils.isEmpty(picture.getStrJ_proImageurl())) {
            Picasso.with(context)
                    .load(R.mipmap.ic_zw)
                    .error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .into(holder.iv_goods);
        } else {
            // Remote images show a white placeholder while loading and ic_zw on failure, and are
            // cropped by CropSquareTransformation3 and resized to 320 by 320.
            Picasso.with(context)
                    .load(picture.getStrJ_proImageurl())
                    .error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .transform(new CropSquareTransformation3())
                    .resize(320, 320)
                    .into(holder.iv_goods);
        }

        holder.tv_goodsName.setText(picture.getStrJ_PTproName());
        holder.tv_pp.setText(picture.getStrJ_PTdinghuonum());
        holder.tv_xh.setText(picture.getJ_PTproXinghao());
        holder.tv_hq.setText(picture.getStrJ_PTproHuoQi());
        holder.tv_ls.setText(picture.getStrJ_PTishanshuiText());
        // The price passes through PackageUtils.changTVsize and the result is prefixed with ¥.
        holder.tv_dj.setText("¥" + PackageUtils.changTVsize(picture.getDecProPrice()));
        // Count and unit are joined with no separator, e.g. "3" and "box" give "3box".
        holder.tv_sl.setText(picture.getStrBuyCount() + picture.getStrUnitName());

        // Posts this item's product id and order number on the bus
        holder.iv_kf.setOnClickListener(new View.OnClickListener() {
            // The listener is replaced on every bind, so a recycled row posts the values of its
            // current item rather than the previous one.
            @Override public void onClick(View v) {
                GoodsGetModel2Event model2Event = new GoodsGetModel2Event();
                model2Event.setJ_PTproID(picture.getJ_PTproID());
                model2Event.setqPronumber(picture.getStrJ_PTdinghuonum());
                RxBus.getInstance().post(model2Event);
            }
        });

        return convertView;
    }

    /**
     * Holds a row's child views; one is created per inflated row and kept in its tag.
     */
    class ViewHolder {
        public ImageView iv_goods;
        private TextView tv_goodsName;
        private TextView tv_pp;
        private TextView tv_xh;
        private TextView tv_hq;
        private TextView tv_dj;
        private TextView tv_ls;
        private TextView tv_sl;
        private ImageView iv_kf;
    }
}
