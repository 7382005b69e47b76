/*
 * Feeds a list of hot-city records to an adapter view, one row per record, and shows only each
 * record's city; the province is never read here. Rows recycle a holder stored in each row view's
 * tag, and hotCities swaps in a new list reference and asks the view to redraw.
 */
package com.wu.jxzn.ui.laboratory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.laboratory.model.HotCitiesGetModel;

import java.util.ArrayList;
import java.util.List;

//热门城市
public class HotCitiesAdapter extends BaseAdapter {
    private Context context;
    private List<HotCitiesGetModel> pictures = new ArrayList<>();

    public HotCitiesAdapter(List<HotCitiesGetModel> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing before the
        // data arrives.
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
        // Only a fresh row inflates the layout and looks up its text view; a recycled row reuses
        // the holder kept in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_cities, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_title.setText(pictures.get(i).getCity());
        return convertView;
    }

    /**
     * Replaces the list reference with the loaded hot cities and redraws.
     */
    public void hotCities(List<HotCitiesGetModel> datas) {
        this.pictures = datas;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_title;
    }

}
