/*
 * Shows EduinfoSetModel records in the item_teaching_experience4 layout and adds a tappable iv_bj
 * image to each row. A tap on that image hands the row index and that row's model to the listener
 * set through setRecyclerItemClickListener; with no listener set, the tap is ignored. Rows reuse a
 * ViewHolder stored in the view's tag, and refresh swaps the list and redraws.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.EduinfoSetModel;

import java.util.ArrayList;
import java.util.List;

public class TeachingExperience4Adapter extends BaseAdapter {
    private List<EduinfoSetModel> pictures = new ArrayList<>();
    private Context context;
    /**
     * Null until setRecyclerItemClickListener is called; it is checked at tap time, so it may be
     * set after rows are already shown.
     */
    private TeachingExperience4Adapter.OnRecyclerItemClickListener monItemClickListener;

    public TeachingExperience4Adapter(List<EduinfoSetModel> users, Context context) {
        this.context = context;
        this.pictures = users;
    }

    public void setRecyclerItemClickListener(TeachingExperience4Adapter.OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        TeachingExperience4Adapter.ViewHolder holder = null;
        // Child lookups happen once per inflated row; recycled rows reuse the tagged holder.
        if (view == null) {
            holder = new TeachingExperience4Adapter.ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_teaching_experience4, null);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_xl = (TextView) view.findViewById(R.id.tv_xl);
            holder.tv_zdh = (TextView) view.findViewById(R.id.tv_zdh);
            holder.iv_bj = (ImageView) view.findViewById(R.id.iv_bj);

            view.setTag(holder);
        } else {
            holder = (TeachingExperience4Adapter.ViewHolder) view.getTag();
        }

        final EduinfoSetModel modelt = pictures.get(position);
        holder.tv_title.setText(modelt.getSchool_name());
        // Begin and end dates are joined with a double dash, for example 2010--2014.
        holder.tv_time.setText(modelt.getSchool_begintime() + "--" + modelt.getSchool_endtime());
        holder.tv_xl.setText(modelt.getEducation());
        holder.tv_zdh.setText(modelt.getSubject());

        // Replaced on every bind, so the captured position and model always match the row as
        // currently shown.
        holder.iv_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(position, modelt);
                }
            }
        });

        return view;
    }

    /**
     * Swaps the list reference; the widget then calls getCount and getView again for every row.
     */
    public void refresh(List<EduinfoSetModel> users) {
        this.pictures = users;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_title, tv_time, tv_xl, tv_zdh;
        public ImageView iv_bj;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int pos, EduinfoSetModel model);
    }
}
