/*
 * Lists projects as numbered rows, each with a check icon, a coloured label and a flow of sub-item
 * chips built by a nested ProjectIdentification2Adapter. Taps are passed out through two
 * callbacks. One fires for a tap on the row's llwz area and carries the row position. The other
 * fires for a tap on a chip and carries the row position and the chip position. Both callbacks are
 * read only at tap time, so they may be set before or after the list is shown.
 */
package com.wu.jxzn.ui.laboratory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.laboratory.model.ProjectIdentificationModel;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

//项目标识
public class ProjectIdentificationAdapter extends BaseAdapter {
    private Context context;
    private List<ProjectIdentificationModel> pictures = new ArrayList<>();

    /**
     * Both listeners are held per instance.
     */
    private OnRecyclerItemClickListener monItemClickListener;

    /**
     * Receives (row, chip) position pairs from taps inside a row's chip flow.
     */
    private OnRecyclerItem2ClickListener monItem2ClickListener;

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    public void setRecyclerItem2ClickListener(OnRecyclerItem2ClickListener listener) {
        monItem2ClickListener = listener;
    }

    /**
     * Gets the tapped view and the row position.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int i);
    }

    /**
     * i is the project row and j the chip index within that row's sub-item list.
     */
    public interface OnRecyclerItem2ClickListener {
        void onItemClick(int i, int j);
    }

    public ProjectIdentificationAdapter(List<ProjectIdentificationModel> pictures, Context context) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_project_identification, null);
            holder.tvname = (TextView) convertView.findViewById(R.id.tvname);
            holder.size_flow_layout = (FlowTagLayout) convertView.findViewById(R.id.size_flow_layout);
            holder.llwz = (LinearLayout) convertView.findViewById(R.id.llwz);
            holder.ivxz = (ImageView) convertView.findViewById(R.id.ivxz);
            holder.tvbxxm = (TextView) convertView.findViewById(R.id.tvbxxm);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProjectIdentificationModel picture = pictures.get(i);
        // isCheck equal to 1 shows the yes icon with the colorView1 label colour. Any other value
        // shows the no icon with my_cgdj_se. Both branches are needed because rows are reused.
        if (picture.getIsCheck() == 1) {
            holder.ivxz.setImageResource(R.mipmap.ic_xin_zs_yes);
            holder.tvbxxm.setTextColor(context.getResources().getColor(R.color.colorView1));
        } else {
            holder.ivxz.setImageResource(R.mipmap.ic_xin_zs_no);
            holder.tvbxxm.setTextColor(context.getResources().getColor(R.color.my_cgdj_se));
        }

        // Numbering is 1-based. Evaluation runs left to right: the int sum comes first, then
        // string concatenation, so position 2 gives "3. " plus the name, not "21. ".
        holder.tvname.setText(i + 1 + ". " + picture.getServiceName());

        // The flow layout gets a fresh child adapter only when the row has sub items. With a null
        // or empty sub-list, the layout is hidden so no earlier row's tags show.
        if (picture.getSubItemList() != null && picture.getSubItemList().size() > 0) {
            holder.size_flow_layout.setVisibility(View.VISIBLE);
            // Each getView call builds a new child adapter that holds this row's sub-item list
            // directly.
            ProjectIdentification2Adapter adapter = new ProjectIdentification2Adapter(picture.getSubItemList(), context);
            holder.size_flow_layout.setAdapter(adapter);
            adapter.notifyData(picture.getSubItemList());
        } else {
            holder.size_flow_layout.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so a reused row reports its current position i
        // rather than the one it was first built for.
        holder.llwz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(v, i);
                }
            }
        });

        // Rebound for the same reason as the row listener. Only the chip position is forwarded,
        // paired with row i; parent and view are dropped.
        holder.size_flow_layout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // When no listener is set, chip taps do nothing.
                if (monItem2ClickListener != null) {
                    monItem2ClickListener.onItemClick(i, position);
                }
            }
        });


        return convertView;
    }

    public void notifyData(List<ProjectIdentificationModel> datas) {
        this.pictures = datas;
        notifyDataSetChanged();
    }

    /**
     * Holds the five looked-up views so a reused row skips findViewById.
     */
    class ViewHolder {
        public TextView tvname;
        public FlowTagLayout size_flow_layout;
        private LinearLayout llwz;
        private ImageView ivxz;
        private TextView tvbxxm;
    }

}
