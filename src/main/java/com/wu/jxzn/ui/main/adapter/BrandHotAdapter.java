/*
 * Feeds a list of brand images. Each row shows one HotBrandimgAreaGetmModel's banner, loaded by
 * Glide, and tapping the row opens SearchGoodsActivity for that brand's id. Rows reuse their views
 * through a ViewHolder kept in the view's tag.
 */
package com.wu.jxzn.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.model.HotBrandimgAreaGetmModel;
import com.wu.jxzn.ui.main.ui.SearchGoodsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:首页品牌精选
 */

public class BrandHotAdapter extends BaseAdapter {
    /**
     * The constructor replaces this default with the caller's list, which may be null; getCount
     * treats a null list as empty.
     */
    private List<HotBrandimgAreaGetmModel> pictures = new ArrayList<>();//要显示的图片
    private Context context;

    public BrandHotAdapter(List<HotBrandimgAreaGetmModel> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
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
        // Ids are plain positions, so they do not stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        //第一次优化：1、简单ViewHolde优化
        if (convertView == null) {
            holder = new ViewHolder(); //将findViewById过程 ，放到convertView 为null时候
            convertView = LayoutInflater.from(context).inflate(R.layout.brand_hot_item, null);
            holder.img = (ImageView) convertView.findViewById(R.id.iv_pp);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in its tag, so the view lookup is not
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        final HotBrandimgAreaGetmModel picture = pictures.get(position);
        // SIZE_ORIGINAL on both sides loads the image at its own pixel size instead of scaling it
        // to the view; white shows while loading and on failure.
        Glide.with(context).load(picture.getBannimgurl())
                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .placeholder(R.color.white)
                        .error(R.color.white)
                        .dontAnimate())
                .into(holder.img);

        // The listener is set on every bind, so a recycled row opens the brand of its current item
        // and not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, SearchGoodsActivity.class);
                intent1.putExtra("probrandId", Integer.valueOf(picture.getBrandId()));
                context.startActivity(intent1);
            }
        });
        return convertView;
    }


    class ViewHolder {
        public ImageView img;
    }

}
