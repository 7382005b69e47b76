/*
 * Feeds a BaseAdapter list of images, one item_product_picture_details row per url string, each
 * loaded with Picasso. Rows are recycled through convertView, with the ImageView kept in a
 * ViewHolder stored in the view's tag. The list is held as given, and a null list reports zero
 * rows.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片详情适配器
 */

public class ProductPictureDetails2Adapter extends BaseAdapter {
    private Context context;
    private List<String> pictures = new ArrayList<>();


    public ProductPictureDetails2Adapter(List<String> pictures, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        // Only a null convertView inflates a new row. Reused rows take their ImageView from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_product_picture_details, null);
            holder.img = (ImageView) view.findViewById(R.id.img);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        String url = pictures.get(position);
        // The login_f color fills the view while loading and on failure, covering whatever a
        // reused row showed before.
        Picasso.with(context).load(url).error(R.color.login_f).placeholder(R.color.login_f).into(holder.img);

        return view;
    }

    class ViewHolder {
        public ImageView img;
    }
}
