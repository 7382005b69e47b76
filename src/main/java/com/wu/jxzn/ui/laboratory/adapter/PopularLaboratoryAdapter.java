/*
 * Feeds a list view with one row per hot-search keyword. Each row shows the keyword text and shows
 * or hides a marker image according to the item's popular value. Row views are inflated once and
 * then reused through a ViewHolder stored as the view's tag. refresh swaps in a new list and asks
 * the view to redraw.
 */
package com.wu.jxzn.ui.laboratory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.laboratory.model.PopularLaboratoryGetModel;

import java.util.ArrayList;
import java.util.List;

//热门搜索
public class PopularLaboratoryAdapter extends BaseAdapter {
    private Context context;
    private List<PopularLaboratoryGetModel> pictures = new ArrayList<>();

    public PopularLaboratoryAdapter(List<PopularLaboratoryGetModel> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the hosting view asks for no rows until refresh
        // supplies a list.
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return pictures.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an id does not follow its item across a refresh.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Inflation and the findViewById lookups run only for a new row view. A reused view takes
        // its holder from the tag, which is why every bind below must set both the text and the
        // marker visibility.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.search_popular, null);

            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.iv_rm = (ImageView) convertView.findViewById(R.id.iv_rm);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PopularLaboratoryGetModel picture = pictures.get(i);
        holder.title.setText(picture.getHotKeyword());
        // Only the exact string "0" hides the marker; null, empty or any other value shows it.
        // Both branches set visibility because a reused row may still carry the previous row's
        // state.
        if ("0".equals(picture.getPopular())) {
            holder.iv_rm.setVisibility(View.GONE);
        } else {
            holder.iv_rm.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public void refresh(List<PopularLaboratoryGetModel> datas) {
        // The adapter keeps this list reference itself. Later edits to the same list appear only
        // after another notify.
        this.pictures = datas;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView title;
        public ImageView iv_rm;

    }

}
