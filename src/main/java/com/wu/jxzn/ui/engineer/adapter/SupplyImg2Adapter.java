/*
 * Shows local image files in a list or grid, one ImageView per ImgSupplyModel, loading each file
 * by its path through Picasso. Rows are recycled through a ViewHolder stored in the view's tag.
 * refresh replaces the backing list and redraws.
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
import com.wu.jxzn.ui.engineer.model.ImgSupplyModel;

import java.util.ArrayList;
import java.util.List;

public class SupplyImg2Adapter extends BaseAdapter {
    private List<ImgSupplyModel> pictures = new ArrayList<>();
    private Context context;

    public SupplyImg2Adapter(List<ImgSupplyModel> users, Context context) {
        this.context = context;
        this.pictures = users;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows.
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
            // Inflation and the iv_up lookup happen once per new row; recycled rows take the
            // holder from the tag.
            view = LayoutInflater.from(context).inflate(R.layout.item_img_supply, null);
            holder.iv_up = (ImageView) view.findViewById(R.id.iv_up);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ImgSupplyModel user = pictures.get(position);

        Picasso.with(context).load("file://" + user.getmPath()).into(holder.iv_up);

        return view;
    }

    public void refresh(List<ImgSupplyModel> users) {
        this.pictures = users;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public ImageView iv_up;
    }
}
