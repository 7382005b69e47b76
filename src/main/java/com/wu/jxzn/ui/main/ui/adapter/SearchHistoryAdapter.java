/*
 * Shows search-history strings in a list, one search_history_item row per string, with the text in
 * its title view. getView reuses a recycled row through the ViewHolder kept in its tag, so the
 * title view is looked up only when a row is first inflated.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;

import java.util.ArrayList;
import java.util.List;

//搜索历史
public class SearchHistoryAdapter extends BaseAdapter {

    private List<String> pictures = new ArrayList<>();
    private Context context;

    public SearchHistoryAdapter(List<String> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view never asks getItem or getView for any
        // position.
        if (pictures != null) {
            return pictures.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return pictures.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids change when the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // With a null parent the layout params of the row's XML root are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.search_history_item, null);
            holder.title = view.findViewById(R.id.title);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String model = pictures.get(i);
        holder.title.setText(model);

        return view;
    }

    class ViewHolder {
        public TextView title;
    }
}
