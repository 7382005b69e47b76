/*
 * Backs a BaseAdapter list of one supplier's collected goods, nested inside MyCollectionAdapter
 * rows. Each row shows a CollectionGoodsListGetModel's image, four text fields and a selection
 * icon. Rows are recycled through convertView, with a ViewHolder kept in the view's tag. Taps
 * leave the adapter as RxBus events. The selection icon posts a CollectionEvent with the product
 * id, and the product area posts a CollectionXqEvent with the product id and number. The list is
 * held as given, and a null list reports zero rows.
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
import com.wu.jxzn.event.CollectionXqEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.main.ui.model.CollectionGoodsListGetModel;
import com.wu.jxzn.utils.CropSquareTransformation3;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏商品列表适配器
 */

public class MyCollectionGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty list with its argument, which may be null.
     */
    private List<CollectionGoodsListGetModel> pictures = new ArrayList<>();


    public MyCollectionGoodsAdapter(List<CollectionGoodsListGetModel> pictures, Context context) {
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
    public long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed before them.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        // A null convertView means there is no row to reuse, so one is inflated and its child
        // views are looked up once and stored in the tag. A reused row gets them back from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_collection_goods2, null);
            holder.iv_goods = view.findViewById(R.id.iv_goods);
            holder.tv_goodsName = view.findViewById(R.id.tv_goodsName);
            holder.tv_pp = view.findViewById(R.id.tv_pp);
            holder.tv_xh = view.findViewById(R.id.tv_xh);
            holder.tv_bh = view.findViewById(R.id.tv_bh);
            holder.iv_choice = view.findViewById(R.id.iv_choice);
            holder.ll_sp = view.findViewById(R.id.ll_sp);


            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        final CollectionGoodsListGetModel picture = pictures.get(position);
        // Made visible and set for both states on every call, because convertView may have been
        // showing another product.
        holder.iv_choice.setVisibility(View.VISIBLE);
        if (picture.isSelected()) {
            holder.iv_choice.setImageResource(R.mipmap.ic_sc_bxz);
        } else {
            holder.iv_choice.setImageResource(R.mipmap.ic_sc_mxz);
        }
        // A null or empty url loads ic_zw directly. Otherwise the url is decoded at 357x357 and
        // transformed, showing white while loading and ic_zw on error.
        if (TextUtils.isEmpty(picture.getStrJ_proImageurl())) {
            Picasso.with(context).load(R.mipmap.ic_zw).placeholder(R.mipmap.ic_zw).into(holder.iv_goods);
        } else {
            Picasso.with(context).load(picture.getStrJ_proImageurl()).resize(357, 357).error(R.mipmap.ic_zw)
                    .placeholder(R.color.white).transform(new CropSquareTransformation3())
                    .into(holder.iv_goods);
        }
        holder.tv_goodsName.setText(picture.getStrJ_ProName());
        holder.tv_pp.setText(picture.getStrJ_brandname());
        holder.tv_xh.setText(picture.getStrJ_proXinghao());
        holder.tv_bh.setText(picture.getStrJ_pronum());
        // Listeners are set again on every call, so a reused row captures the product at this
        // position, not the one it first showed.
        holder.iv_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollectionEvent editEvent = new CollectionEvent();
                editEvent.setId(picture.getIntPRoID());
                RxBus.getInstance().post(editEvent);

            }
        });
        // Carries both the id and the number of the product, whereas the selection event carries
        // only the id.
        holder.ll_sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollectionXqEvent editEvent = new CollectionXqEvent();
                editEvent.setIntPRoID(picture.getIntPRoID());
                editEvent.setStrJ_pronum(picture.getStrJ_pronum());
                RxBus.getInstance().post(editEvent);
            }
        });


        return view;
    }

    class ViewHolder {
        private TextView tv_goodsName;
        private TextView tv_pp;
        private TextView tv_xh;
        private TextView tv_bh;
        public ImageView iv_goods;
        private ImageView iv_choice;
        private LinearLayout ll_sp;


    }
}
