/*
 * Shows hot search keywords in a list, one search_hot_item row per HotWordsGetModel with its
 * keyword in the title view. getView reuses recycled rows through a ViewHolder stored in the row's
 * tag, so each row's title view is looked up only once, when it is first inflated.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.ui.model.HotWordsGetModel;

import java.util.ArrayList;
import java.util.List;

//热门搜索
public class SearchHotAdapter extends BaseAdapter {

    private List<HotWordsGetModel> pictures = new ArrayList<>();
    private Context context;

    public SearchHotAdapter(List<HotWordsGetModel> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView are never asked for a position.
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // With a null parent the row's XML root layout params are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.search_hot_item, null);
            holder.title = view.findViewById(R.id.title);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Only the keyword is read from the model; the row shows nothing else.
        HotWordsGetModel model = pictures.get(i);
        holder.title.setText(model.getHotKeyword());

        return view;
    }

    class ViewHolder {
        public TextView title;
    }
}
