/*
 * Shows search-history strings as a list, one text row per string. Row views are reused through a
 * ViewHolder kept in the view's tag, and refresh replaces the backing list and triggers a redraw.
 */
package com.wu.jxzn.ui.laboratory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;

import java.util.ArrayList;
import java.util.List;

//搜索记录
public class PopularRecordsAdapter extends BaseAdapter {
    private Context context;
    private List<String> pictures = new ArrayList<>();

    public PopularRecordsAdapter(List<String> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not asked for any position.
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
        // The layout is inflated and looked up once per row view. Reused views take the holder
        // from their tag and only have their text reset.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.search_records, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String picture = pictures.get(i);
        holder.title.setText(picture);
        return convertView;
    }

    public void refresh(List<String> datas) {
        // Replaces the list reference and notifies, so the next layout pass reads the new strings.
        this.pictures = datas;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView title;
    }

}
