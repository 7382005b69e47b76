/*
 * Lists laboratory entries, one row per LaboratoryGetInfo3, showing the service name, test object
 * and test standard in three text views. Rows are reused through a ViewHolder kept in the view's
 * tag. The data list is supplied through the constructor. A callback type and its setter are also
 * exposed; the callback receives a position and a list of entries.
 */
package com.wu.jxzn.ui.laboratory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfo3;

import java.util.ArrayList;
import java.util.List;

//实验室
public class TabLaboratoryAdapter extends BaseAdapter {
    private Context context;
    private List<LaboratoryGetInfo3> pictures = new ArrayList<>();

    /**
     * One listener per adapter instance. The last setter call wins.
     */
    private OnRecyclerItemClickListener monItemClickListener;

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    /**
     * The callback carries a position together with a list of entries.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int i, List<LaboratoryGetInfo3> picture);
    }

    public TabLaboratoryAdapter(List<LaboratoryGetInfo3> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        // The three text views are looked up once, when the row is first inflated, and later binds
        // reuse them from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tab_laboratory, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_dx = (TextView) convertView.findViewById(R.id.tv_dx);
            holder.tv_bz = (TextView) convertView.findViewById(R.id.tv_bz);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All three texts are set on every bind, so a reused row never shows text from an earlier
        // entry.
        LaboratoryGetInfo3 picture = pictures.get(i);
        holder.tv_name.setText(picture.getServiceName());
        holder.tv_dx.setText(picture.getTestobject());
        holder.tv_bz.setText(picture.getTeststandard());
        return convertView;
    }

    class ViewHolder {
        public TextView tv_name;
        public TextView tv_dx;
        public TextView tv_bz;

    }

}
