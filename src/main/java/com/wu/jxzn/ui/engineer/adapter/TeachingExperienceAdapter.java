/*
 * Lists TeachingExperienceGetModel entries and shows only each university name. It inflates the
 * item_teaching_experience layout but binds just that layout's tv_title text. Rows reuse a
 * ViewHolder from the view's tag, and refresh swaps the list and redraws.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.TeachingExperienceGetModel;

import java.util.ArrayList;
import java.util.List;

public class TeachingExperienceAdapter extends BaseAdapter {
    private List<TeachingExperienceGetModel> pictures = new ArrayList<>();
    private Context context;

    public TeachingExperienceAdapter(List<TeachingExperienceGetModel> users, Context context) {
        this.context = context;
        this.pictures = users;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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

        TeachingExperienceGetModel user = pictures.get(position);

        // Only the title is set; any other views in the shared layout keep what the layout gives
        // them.
        holder.tv_title.setText(user.getUniversityName());



        return view;
    }

    /**
     * Keeps the given list by reference rather than copying it.
     */
    public void refresh(List<TeachingExperienceGetModel> users) {
        this.pictures = users;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_title;
    }
}
