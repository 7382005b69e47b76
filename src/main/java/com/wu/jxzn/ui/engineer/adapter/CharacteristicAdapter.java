/*
 * Backs a ListView that renders each string of a list as a single text row inflated from
 * item_characteristic. The list passed in is kept by reference rather than copied; a null list
 * counts as zero rows; refresh swaps the list and triggers a redraw. The view holder kept in each
 * row's tag saves looking up the text view again when rows are recycled.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我擅长的
 */
public class CharacteristicAdapter extends BaseAdapter {
    private Context context;
    private List<String> pictures = new ArrayList<>();


    public CharacteristicAdapter(List<String> devices, Context context) {
        this.context = context;
        // Shares the caller's list, so edits made through the caller's reference show up once the
        // view is notified.
        pictures = devices;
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
    public Object getItem(int i) {
        return pictures.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        ViewHolder holder;
        // Only new rows are inflated. A recycled view already carries its holder in the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_characteristic, null);
            holder.tv_td = (TextView) view.findViewById(R.id.tv_td);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String keyWordsGetModel3 = pictures.get(position);
        // The text is set on every bind, so the recycled row shows the string for its current
        // position.
        holder.tv_td.setText(keyWordsGetModel3);
        return view;
    }

    class ViewHolder {
        public TextView tv_td;
    }

    public void refresh(List<String> list) {
        pictures = list;
        notifyDataSetChanged();
    }
}
