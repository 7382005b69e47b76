/*
 * Binds each ExperienceSetModel to a row with three texts and an iv_bj image: the project name,
 * the begin and end times joined by "--", and the description. Rows are recycled through a
 * ViewHolder kept in the view's tag. A click on iv_bj goes to the listener registered with
 * setRecyclerItemClickListener, along with the row's position and model. refresh swaps in a new
 * list.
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
import com.wu.jxzn.ui.engineer.model.ExperienceSetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作经历 of one's own profile: one project per row, with an iv_bj image in each row that reports
 * clicks so the entry can be edited.
 */
public class ProjectInfo2Adapter extends BaseAdapter {
    private List<ExperienceSetModel> pictures = new ArrayList<>();
    private Context context;
    /**
     * Null until setRecyclerItemClickListener is called, and clicks before that are ignored. It is
     * read at click time, so it can be set after the list is shown.
     */
    private ProjectInfo2Adapter.OnRecyclerItemClickListener monItemClickListener;

    public ProjectInfo2Adapter(List<ExperienceSetModel> users, Context context) {
        this.context = context;
        this.pictures = users;
    }

    public void setRecyclerItemClickListener(ProjectInfo2Adapter.OnRecyclerItemClickListener listener) {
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
        ProjectInfo2Adapter.ViewHolder holder = null;
        if (view == null) {
            holder = new ProjectInfo2Adapter.ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_project_info2, null);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_ms = (TextView) view.findViewById(R.id.tv_ms);
            holder.iv_bj = (ImageView) view.findViewById(R.id.iv_bj);

            view.setTag(holder);
        } else {
            holder = (ProjectInfo2Adapter.ViewHolder) view.getTag();
        }

        final ExperienceSetModel modelt = pictures.get(position);
        holder.tv_title.setText(modelt.getProject_name());
        // Built by string concatenation, so begin "2015-03" and end "2018-06" show as
        // "2015-03--2018-06", and a missing end shows as "null".
        holder.tv_time.setText(modelt.getProject_begintime() + "--" + modelt.getProject_endtime());
        holder.tv_ms.setText(modelt.getDescription());

        // A new listener is attached on every bind, so a recycled image reports this row's
        // position and model, not the ones it was last bound to.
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

    public void refresh(List<ExperienceSetModel> users) {
        this.pictures = users;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_title, tv_time, tv_ms;
        public ImageView iv_bj;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int pos, ExperienceSetModel model);
    }
}
