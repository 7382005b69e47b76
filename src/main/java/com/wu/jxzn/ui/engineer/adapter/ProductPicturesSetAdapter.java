/*
 * Shows one cell per string in the picked-picture list. The entry "0" draws a fixed add image, and
 * any other entry is read as a local file path and loaded by Picasso. Cells are recycled through a
 * ViewHolder kept in the view's tag. refresh swaps in a new list and redraws.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a post, by local path. The entry "0" is the add-a-picture cell.
 */
public class ProductPicturesSetAdapter extends BaseAdapter {
    private Context context;
    private List<String> pictures = new ArrayList<>();

    public ProductPicturesSetAdapter(List<String> pictures, Context context) {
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_img_supply, null);
            holder.iv_up = (ImageView) view.findViewById(R.id.iv_up);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Every entry must be non-null, since equals is called on it. A list of ["/sdcard/a.jpg",
        // "0"] gives a picture cell and then the add cell.
        String path = pictures.get(position);
        if (path.equals("0")) {
            // A recycled cell may still be loading a picture, which would cover the add image.
            Picasso.with(context).cancelRequest(holder.iv_up);
            holder.iv_up.setImageResource(R.mipmap.ic_xin_sczs_img);
        } else {
            Picasso.with(context).load(new File(path)).into(holder.iv_up);
        }

        return view;
    }

    /**
     * Takes the caller's list object as the adapter's data instead of copying it.
     * notifyDataSetChanged makes the grid ask for the count and the cells again.
     */
    public void refresh(List<String> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public ImageView iv_up;
    }
}
