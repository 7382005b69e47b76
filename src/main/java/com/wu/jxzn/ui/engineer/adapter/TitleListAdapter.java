/*
 * Shared base for list adapters that show one line of text per item. getView keeps each recycled
 * row's tv_title in a ViewHolder tag and sets its text from the subclass's title method on every
 * bind. Count and item lookups go straight to the list given to the constructor.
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
 * A list of rows that show one name each, in TeachingExperienceAdapter's row layout (only tv_title is filled);
 * a subclass says which name of its model.
 */
public abstract class TitleListAdapter<T> extends BaseAdapter {
    private List<T> pictures = new ArrayList<>();
    private Context context;

    /**
     * Kept by reference, not copied. A null list makes getCount return 0.
     */
    public TitleListAdapter(List<T> users, Context context) {
        this.context = context;
        this.pictures = users;
    }

    /** The name a row shows. */
    protected abstract String title(T user);

    @Override
    public int getCount() {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_teaching_experience, null);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // title is called on every bind, so a recycled row never keeps the text of the item it
        // showed before.
        holder.tv_title.setText(title(pictures.get(position)));

        return view;
    }

    class ViewHolder {
        public TextView tv_title;
    }
}
