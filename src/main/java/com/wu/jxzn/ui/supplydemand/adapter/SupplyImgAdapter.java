/*
 * Supplies a list of image paths to an AdapterView, one item_img_supply2 cell per path, and has
 * Picasso load each path into the cell's ImageView. Cells are reused through a ViewHolder kept in
 * the view's tag, and refresh replaces the whole list and asks the view to redraw.
 */
package com.wu.jxzn.ui.supplydemand.adapter;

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

public class SupplyImgAdapter extends BaseAdapter{
    private List<String> pictures = new ArrayList<String>();
    private Context context;
    public SupplyImgAdapter(List<String> pictures, Context context){
        this.context = context;
        this.pictures = pictures;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so no cells are shown.
        return pictures != null ? pictures.size() : 0;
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
        SupplyImgAdapter.ViewHolder holder = null;
        // A holder is created only when a new view is inflated; a reused view already carries its
        // holder in the tag.
        if (convertView == null) {
            holder = new SupplyImgAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_img_supply2, null);
            holder.iv_up = (ImageView)convertView.findViewById(R.id.iv_up);
            convertView.setTag(holder);
        } else {
            holder = (SupplyImgAdapter.ViewHolder)  convertView.getTag();
        }
        String path = pictures.get(position);
        // The my_bg_cgdd color is shown while the image loads and stays in place if loading fails.
        Picasso.with(context).load(path).error(R.color.my_bg_cgdd).placeholder(R.color.my_bg_cgdd).into(holder.iv_up);
        return convertView;
    }
    class ViewHolder{
        public ImageView iv_up;
    }
    /**
     * Keeps the given list itself rather than a copy, then notifies the view so it redraws.
     */
    public void refresh(List<String> pStrings){
        pictures = pStrings;
        notifyDataSetChanged();
    }
}
