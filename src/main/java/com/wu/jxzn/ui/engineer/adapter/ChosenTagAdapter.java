/*
 * Renders a list of items as tag views whose text and highlight come from two abstract hooks,
 * value() and chosen(), that a subclass fills in. getView inflates item_srvice_area only for a new
 * view and keeps its two child views in a ViewHolder stored as the view's tag. Each bind then sets
 * the text from value() and picks the text color and background from chosen(). refresh swaps in a
 * new list and asks the list view to redraw, which is also how a change that chosen() depends on
 * becomes visible.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wu.jxzn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a FlowTagLayout, the chosen ones highlighted; a subclass says what a tag shows and whether it is chosen.
 */
public abstract class ChosenTagAdapter<T> extends BaseAdapter {
    private Context context;
    /**
     * Replaced by whatever list the constructor or refresh receives, which may be null; getCount
     * then reports zero items.
     */
    private List<T> pictures = new ArrayList<>();

    public ChosenTagAdapter(List<T> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    /** What the tag shows. */
    protected abstract String value(T picture);

    /** Whether the tag is chosen. */
    protected abstract boolean chosen(T picture);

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
        // The position is the id, so an id names a slot rather than an item and can point at a
        // different item after refresh.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the XML layout_ attributes of the row root are not
            // applied; the container gives it its own layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_srvice_area, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.ll_ly = (LinearLayout) convertView.findViewById(R.id.ll_ly);
            // The holder travels with the view, so a recycled view skips the findViewById lookups
            // and only gets its text and colors reset below.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the color and the background, so a recycled view never keeps the look
        // of the tag it showed before.
        T picture = pictures.get(i);
        holder.tv_title.setText(value(picture));
        // A chosen tag shows white text on shape_fw_lyyj, any other login_f text on shape_fw_lyyj2.
        if (chosen(picture)) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.white));
            holder.ll_ly.setBackgroundResource(R.drawable.shape_fw_lyyj);
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.login_f));
            holder.ll_ly.setBackgroundResource(R.drawable.shape_fw_lyyj2);
        }
        return convertView;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show after
     * the next notify; null is accepted and shows nothing.
     */
    public void refresh(List<T> datas) {
        this.pictures = datas;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_title;
        public LinearLayout ll_ly;
    }
}
