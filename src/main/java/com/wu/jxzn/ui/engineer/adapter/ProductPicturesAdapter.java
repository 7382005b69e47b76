/*
 * Feeds a grid or list with one ImageView cell per Integer in the given list, and Picasso loads
 * each one as a drawable resource id. Cells are inflated once and then recycled. The first use
 * stores a ViewHolder as the view's tag and later uses read it back. Every call to getView reloads
 * the image, so no recycled cell keeps an old picture.
 */
package com.wu.jxzn.ui.engineer.adapter;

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
 * Picture grid whose cells show drawable resources, one resource id per cell.
 */
public class ProductPicturesAdapter extends BaseAdapter {
    private Context context;
    private List<Integer> pictures = new ArrayList<>();

    /**
     * The list is kept by reference, not copied. A null list makes getCount report 0, so nothing
     * is drawn.
     */
    public ProductPicturesAdapter(List<Integer> pictures, Context context) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_picture_details, null);
            holder.img = (ImageView) convertView.findViewById(R.id.img);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The Integer is unboxed, so Picasso gets the resource-id overload of load.
        Picasso.with(context).load(pictures.get(position)).into(holder.img);

        return convertView;
    }

    class ViewHolder {
        public ImageView img;
    }
}
