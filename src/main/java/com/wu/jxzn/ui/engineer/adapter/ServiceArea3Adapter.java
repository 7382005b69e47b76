package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务领域 tags for a FlowTagLayout; the checked ones are highlighted.
 */
public class ServiceArea3Adapter extends BaseAdapter {
    private Context context;
    private List<ServiceAreaDoesBestGetModel> pictures = new ArrayList<>();

    public ServiceArea3Adapter(List<ServiceAreaDoesBestGetModel> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_srvice_area, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.ll_ly = (LinearLayout) convertView.findViewById(R.id.ll_ly);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ServiceAreaDoesBestGetModel picture = pictures.get(i);
        holder.tv_title.setText(picture.getValue());
        // A chosen tag shows white text on shape_fw_lyyj, any other login_f text on shape_fw_lyyj2.
        if (picture.isChecked()) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.white));
            holder.ll_ly.setBackgroundResource(R.drawable.shape_fw_lyyj);
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.login_f));
            holder.ll_ly.setBackgroundResource(R.drawable.shape_fw_lyyj2);
        }
        return convertView;
    }

    public void refresh(List<ServiceAreaDoesBestGetModel> datas) {
        this.pictures = datas;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_title;
        public LinearLayout ll_ly;
    }
}
