/*
 * Binds a list of LaboratoryGetInfo2 service categories to tile views. Each tile shows the service
 * name and is styled by the item's isiSarea flag. Views are reused through a ViewHolder stored as
 * the tag. refresh is the only way to swap the data after construction, and it triggers a full
 * redraw.
 */
package com.wu.jxzn.ui.laboratory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfo2;

import java.util.ArrayList;
import java.util.List;

//服务项分类
public class ServiceItemsAdapter extends BaseAdapter {
    private Context context;
    private List<LaboratoryGetInfo2> pictures = new ArrayList<>();

    public ServiceItemsAdapter(List<LaboratoryGetInfo2> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list reports zero tiles, so no position is ever requested.
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return pictures.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Only a new view is inflated and searched. Reused views carry their holder in the
            // tag, which is why styling is reapplied on every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_srvice_area, null);

            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_jh = (ImageView) convertView.findViewById(R.id.iv_jh);

            holder.ll_ly = (LinearLayout) convertView.findViewById(R.id.ll_ly);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LaboratoryGetInfo2 picture = pictures.get(i);
        holder.tv_title.setText(picture.getServiceName());
        // A selected item gets white text on the shape_fw_lyyj background; an unselected one gets
        // login_f text on shape_fw_lyyj2. Both branches set all three properties, so a reused tile
        // keeps no trace of its earlier item, and iv_jh ends up GONE either way.
        if (picture.isiSarea()) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.white));
            holder.ll_ly.setBackgroundResource(R.drawable.shape_fw_lyyj);
            holder.iv_jh.setVisibility(View.GONE);
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.login_f));
            holder.ll_ly.setBackgroundResource(R.drawable.shape_fw_lyyj2);
            holder.iv_jh.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void refresh(List<LaboratoryGetInfo2> datas) {
        // Replaces the list reference and notifies, so the grid rebinds from the new items.
        this.pictures = datas;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_title;
        public ImageView iv_jh;
        public LinearLayout ll_ly;

    }

}
