/*
 * Renders one supplier's collected products as rows of a nested list: image, name, brand, model,
 * delivery text, minimum order, stock and price. Three tap targets post separate RxBus events, and
 * whatever subscribes to them handles the result. The choice icon posts a CollectionEvent with the
 * product id. ic_kf posts a CollectionLiaoEvent with the id and product number. ll_sp posts a
 * CollectionXqEvent with the same pair. The choice icon's visibility follows
 * CollectionActivity.bj, and its image follows isSelected. The list is fixed per instance because
 * CollectionAdapter builds a new adapter on each bind.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.event.CollectionEvent;
import com.wu.jxzn.event.CollectionLiaoEvent;
import com.wu.jxzn.event.CollectionXqEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.main.ui.CollectionActivity;
import com.wu.jxzn.ui.main.ui.model.CollectionGoodsListGetModel;
import com.wu.jxzn.utils.CropSquareTransformation3;

import java.util.ArrayList;
import java.util.List;

public class CollectionGoodsAdapter extends BaseAdapter {
    private Context context;
    private List<CollectionGoodsListGetModel> pictures = new ArrayList<>();

    /**
     * The product list is kept by reference; getCount returns 0 when it is null.
     */
    public CollectionGoodsAdapter(List<CollectionGoodsListGetModel> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        if (pictures != null) {
            return pictures.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        public ImageView iv_goods;
        private TextView tv_goodsName;
        private TextView tv_pp;
        private TextView tv_xh;
        private TextView tv_hq;
        private TextView tv_qd;
        private TextView tv_kc;
        private ImageView iv_choice;
        private ImageView ic_kf;
        private TextView tv_bj;
        private LinearLayout ll_sp;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View rowView;
        // The row is inflated and every view is looked up once, then cached in the tag for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.item_collection_goods, null, true);
            holder.iv_goods = (ImageView) rowView
                    .findViewById(R.id.iv_goods);
            holder.tv_goodsName = (TextView) rowView
                    .findViewById(R.id.tv_goodsName);
            holder.tv_pp = (TextView) rowView
                    .findViewById(R.id.tv_pp);
            holder.tv_xh = (TextView) rowView
                    .findViewById(R.id.tv_xh);
            holder.tv_hq = (TextView) rowView.findViewById(R.id.tv_hq);
            holder.tv_kc = (TextView) rowView.findViewById(R.id.tv_kc);
            holder.iv_choice = (ImageView) rowView.findViewById(R.id.iv_choice);
            holder.ic_kf = (ImageView) rowView.findViewById(R.id.ic_kf);
            holder.tv_bj = (TextView) rowView.findViewById(R.id.tv_bj);
            holder.tv_qd = (TextView) rowView.findViewById(R.id.tv_qd);
            holder.ll_sp = (LinearLayout) rowView.findViewById(R.id.ll_sp);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }

        final CollectionGoodsListGetModel picture = pictures.get(position);

        // The flag is read on each getView call, so the icon's visibility updates whenever the
        // list rebinds.
        if(CollectionActivity.bj){
            holder.iv_choice.setVisibility(View.VISIBLE);
        }else{
            holder.iv_choice.setVisibility(View.GONE);
        }

        if(picture.isSelected()){
            holder.iv_choice.setImageResource(R.mipmap.ic_sc_bxz);
        }else{
            holder.iv_choice.setImageResource(R.mipmap.ic_sc_mxz);
        }

        // A null or empty URL loads the local ic_zw resource directly, so no network request is
        // made.
        if (TextUtils.isEmpty(picture.getStrJ_proImageurl())) {
            Picasso.with(context)
                    .load(R.mipmap.ic_zw)
                    .placeholder(R.mipmap.ic_zw)
                    .into(holder.iv_goods);
        } else {
            // A URL image is resized to 357 by 357 and then passed through
            // CropSquareTransformation3. It shows white while loading and ic_zw on error.
            Picasso.with(context).load(picture.getStrJ_proImageurl())
                    .resize(357, 357)
                    .error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .transform(new CropSquareTransformation3())
                    .into(holder.iv_goods);
        }
        holder.tv_goodsName.setText(picture.getStrJ_ProName());
        holder.tv_pp.setText(picture.getStrJ_brandname());
        holder.tv_xh.setText(picture.getStrJ_proXinghao());
        // Only "1" picks the fixed in-stock text. Any other value, null included, builds a range:
        // for example, 3 and 7 give "3-7天".
        if ("1".equals(picture.getIntJ_isXianhuo())) {//现货
            holder.tv_hq.setText("现货  次日发货");
        } else {//非现货
            String tiem = picture.getIntJ_huoqiKuaiTimie() + "-" + picture.getIntJ_huoqiWantime() + "天";
            holder.tv_hq.setText(tiem);
        }

        // The quantity, the unit and a suffix are joined: for example, 10 and "个" give "10个 起订>".
        String qd = picture.getIntJ_qidingliang() + picture.getStrJ_prounit() + " 起订>";

        holder.tv_qd.setText(qd);

        holder.tv_kc.setText(picture.getIntJ_kucun());
        holder.tv_bj.setText(picture.getStrJ_proPrice());

        // All three listeners are reset on every getView and capture this position's product, so a
        // reused row posts the ids of its current item.
        holder.iv_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectionEvent collectionEvent = new CollectionEvent();
                collectionEvent.setId(picture.getIntPRoID());
                RxBus.getInstance().post(collectionEvent);
            }
        });

        holder.ic_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectionLiaoEvent collectionLiaoEvent = new CollectionLiaoEvent();
                collectionLiaoEvent.setJ_PTproID(picture.getIntPRoID());
                collectionLiaoEvent.setqPronumber(picture.getStrJ_pronum());
                RxBus.getInstance().post(collectionLiaoEvent);
            }
        });

        holder.ll_sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectionXqEvent collectionXqEvent = new CollectionXqEvent();
                collectionXqEvent.setIntPRoID(picture.getIntPRoID());
                collectionXqEvent.setStrJ_pronum(picture.getStrJ_pronum());
                RxBus.getInstance().post(collectionXqEvent);
            }
        });


        return rowView;
    }
}
