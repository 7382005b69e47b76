/*
 * Fills an AdapterView with brand names from ScreenGetModel.BrandGetModel items. A ViewHolder is
 * stored as each row's tag so that recycled rows skip the view lookups. Each row switches its text
 * colour and background drawable between two styles according to isBrand. refresh swaps in a new
 * list reference and asks the view to redraw.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.ui.model.ScreenGetModel;

import java.util.ArrayList;
import java.util.List;

public class BrandSelectionAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor and refresh both replace this with the caller's list, kept by reference.
     */
    private List<ScreenGetModel.BrandGetModel> pictures = new ArrayList<>();

    public BrandSelectionAdapter(List<ScreenGetModel.BrandGetModel> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // getCount returns 0 for a null list, so the view then shows no rows.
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
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    class ViewHolder {
        public TextView tv_title;
        private LinearLayout ll_bg;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View rowView;
        // A row is inflated and its views looked up only when no recycled view is offered;
        // otherwise the holder comes back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            // With a null parent, the third argument has no effect, and the inflated root itself
            // is returned.
            rowView = inflater.inflate(R.layout.brand_selection_item, null, true);
            holder.tv_title = (TextView) rowView
                    .findViewById(R.id.tv_title);
            holder.ll_bg = (LinearLayout) rowView
                    .findViewById(R.id.ll_bg);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }

        final ScreenGetModel.BrandGetModel picture = pictures.get(position);

        holder.tv_title.setText(picture.getBrandname());

        // Both branches set the colour and the background, so a recycled row never keeps the
        // previous row's styling.
        if (picture.isBrand()) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.td_sx_xz));
            holder.ll_bg.setBackgroundResource(R.drawable.shape_type_hong2);
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.my_bg_cgdd));
            holder.ll_bg.setBackgroundResource(R.drawable.shape_type_hui2);
        }

        return rowView;
    }

    /**
     * The new list is kept by reference, and notifyDataSetChanged makes the view call getCount and
     * getView again.
     */
    public void refresh(List<ScreenGetModel.BrandGetModel> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }
}
