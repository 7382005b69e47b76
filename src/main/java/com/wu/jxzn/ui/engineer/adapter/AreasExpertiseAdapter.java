/*
 * Backs a ListView in which each row shows a group name and a flow layout of that group's tags,
 * filled by a nested ServiceArea2Adapter from the group's field list. A tag tap goes to the
 * registered listener as the pair (row position, tag position), so a caller can reach the tapped
 * tag as list.get(row).getFieldList().get(tag). The adapter holds the caller's list by reference,
 * and refresh swaps in a new list and redraws.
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
import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能标签
 */
public class AreasExpertiseAdapter extends BaseAdapter {
    private Context context;
    private List<ServiceAreaDoesBestGetModel> pictures = new ArrayList<>();
    /**
     * Per instance, so each adapter sends clicks to the listener set on it.
     */
    private OnRecyclerItemClickListener monItemClickListener;


    public AreasExpertiseAdapter(List<ServiceAreaDoesBestGetModel> devices, Context context) {
        this.context = context;
        // Keeps the caller's list itself, so later changes to that list show up once
        // notifyDataSetChanged runs.
        pictures = devices;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        public void onItemClick(int position, int tagPosition);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of a NullPointerException.
        if (pictures != null) {
            return pictures.size();
        } else {
            return 0;
        }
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
    public View getView(int position, View view, ViewGroup group) {
        ViewHolder holder;
        // Inflates and looks up child views only for a new row; a recycled row gets its holder
        // back from the view tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_areas_expertise, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.size_flow_yj = (FlowTagLayout) view.findViewById(R.id.size_flow_yj);
            holder.ll_view = (LinearLayout) view.findViewById(R.id.ll_view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ServiceAreaDoesBestGetModel labelDbModel = pictures.get(position);
        holder.tv_name.setText(labelDbModel.getValue());
        List<ServiceAreaDoesBestGetModel> dataList3 = labelDbModel.getFieldList();
        //专业标签
        ServiceArea2Adapter mTagAdapter3 = new ServiceArea2Adapter(dataList3, context);
        holder.size_flow_yj.setAdapter(mTagAdapter3);
        mTagAdapter3.refresh(dataList3);
        // Replaced on every bind and capturing position, so the row index reported is the one last
        // bound to this view. For example, tapping tag 1 in row 3 calls onItemClick(3, 1).
        holder.size_flow_yj.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position1) {
                // Tag taps are dropped when no listener has been set.
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(position, position1);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        public TextView tv_name;
        public FlowTagLayout size_flow_yj;
        public LinearLayout ll_view;
    }

    public void refresh(List<ServiceAreaDoesBestGetModel> list) {
        pictures = list;
        notifyDataSetChanged();
    }
}
