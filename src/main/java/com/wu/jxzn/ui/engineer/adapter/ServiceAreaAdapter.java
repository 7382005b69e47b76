package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.model.DictionaryDataGetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Dictionary tags (话题) for a FlowTagLayout; the chosen ones (iSarea) are highlighted.
 */
public class ServiceAreaAdapter extends BaseAdapter {
    private Context context;
    private List<DictionaryDataGetModel> pictures = new ArrayList<>();

    public ServiceAreaAdapter(List<DictionaryDataGetModel> pictures, Context context) {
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

        DictionaryDataGetModel picture = pictures.get(i);
        holder.tv_title.setText(picture.getValue());
        // A chosen tag shows white text on shape_fw_lyyj, any other login_f text on shape_fw_lyyj2.
        if (picture.isiSarea()) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.white));
            holder.ll_ly.setBackgroundResource(R.drawable.shape_fw_lyyj);
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.login_f));
            holder.ll_ly.setBackgroundResource(R.drawable.shape_fw_lyyj2);
        }
        return convertView;
    }

    public void refresh(List<DictionaryDataGetModel> datas) {
        this.pictures = datas;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_title;
        public LinearLayout ll_ly;
    }
}
