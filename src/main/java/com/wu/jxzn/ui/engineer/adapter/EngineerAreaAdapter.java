/*
 * Feeds a BaseAdapter list of service areas into item_engineer_area rows, each showing the model's
 * value. The row style follows the model's isChecked flag, which lives on the models. A caller
 * changes that flag and then calls refresh or notifyDataSetChanged to redraw. Rows are reused
 * through a ViewHolder stored in each view's tag.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;

import java.util.ArrayList;
import java.util.List;


public class EngineerAreaAdapter extends BaseAdapter {

    private List<ServiceAreaDoesBestGetModel> pictures = new ArrayList<>();
    private Context context;

    public EngineerAreaAdapter(List<ServiceAreaDoesBestGetModel> picture, Context context) {
        this.context = context;
        pictures = picture;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        return pictures.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position is used as the id, so ids are not stable across refreshes.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holderView = null;
        View view = null;

        // Inflates only when no view can be reused. Inflating with a null root ignores the layout
        // params of the item's root view.
        if (null == convertView) {
            holderView = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_engineer_area, null);
            holderView.tv_title = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(holderView);
        } else {
            view = convertView;
            holderView = (ViewHolder) view.getTag();
        }

        ServiceAreaDoesBestGetModel model = pictures.get(position);

        holderView.tv_title.setText(model.getValue());
        // Checked rows get colorTextView2 on white; unchecked rows get colorTextView1 on
        // colorFFF4F4F4. Both branches set both properties so a reused view carries nothing over.
        if(model.isChecked()){
            holderView.tv_title.setTextColor(context.getResources().getColor(R.color.colorTextView2));
            holderView.tv_title.setBackgroundResource(R.color.white);
        }else {
            holderView.tv_title.setTextColor(context.getResources().getColor(R.color.colorTextView1));
            holderView.tv_title.setBackgroundResource(R.color.colorFFF4F4F4);
        }

        return view;

    }

    class ViewHolder {

        public TextView tv_title;

    }

    /**
     * Replaces the reference rather than copying, so later changes to the passed list show on the
     * next redraw.
     */
    public void refresh(List<ServiceAreaDoesBestGetModel> list){
        //加载
        this.pictures = list;
        notifyDataSetChanged();
    }

}
