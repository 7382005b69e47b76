/*
 * Shows supplier choices as selectable rows in brand_selection_item, marking selected ones with a
 * different text colour and background. Selection comes from each model's isSupplier flag, which
 * this adapter only reads, so the caller changes the flags and then calls refresh or
 * notifyDataSetChanged to redraw. A supplier whose id is "0" also gets an icon whose image depends
 * on selection, and every other row hides it. getView reuses recycled rows through the ViewHolder
 * kept in each row's tag.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.ui.model.ScreenGetModel;

import java.util.ArrayList;
import java.util.List;

public class SupplierAdapter extends BaseAdapter {

    private List<ScreenGetModel.SupplierGetModel> pictures = new ArrayList<>();
    private Context context;


    public SupplierAdapter(List<ScreenGetModel.SupplierGetModel> pictures, Context context) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, which also keeps getItem and getView from being called.
        if (pictures != null) {
            return pictures.size();
        }
        return 0;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // With a null parent the row's XML root layout params are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.brand_selection_item, null);
            holder.tv_title= view.findViewById(R.id.tv_title);
            holder.iv= view.findViewById(R.id.iv);
            holder.ll_bg=view.findViewById(R.id.ll_bg);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final ScreenGetModel.SupplierGetModel model=pictures.get(i);

        holder.tv_title.setText(model.getSupplierName());

        // Visibility is set on every bind, so a recycled row that showed the "0" supplier's icon
        // does not keep it.
        if ("0".equals(model.getSupplierId())) {
            holder.iv.setVisibility(View.VISIBLE);
        } else {
            holder.iv.setVisibility(View.GONE);
        }

        // Colour and background are both set in each branch, so a recycled row never keeps the
        // other state's look.
        if (model.isSupplier()) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.td_sx_xz));
            holder.ll_bg.setBackgroundResource(R.drawable.shape_type_hong2);

            // The image is set only for the "0" supplier because every other row has already
            // hidden the icon.
            if ("0".equals(model.getSupplierId())) {
                holder.iv.setImageResource(R.mipmap.ic_zy_xz);
            }
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.my_bg_cgdd));
            holder.ll_bg.setBackgroundResource(R.drawable.shape_type_hui2);

            if ("0".equals(model.getSupplierId())) {
                holder.iv.setImageResource(R.mipmap.ic_zy_mxz);
            }
        }

        return view;
    }

    class ViewHolder {

        public TextView tv_title;
        private ImageView iv;
        private LinearLayout ll_bg;

    }

    /**
     * Takes newList as it is, without copying, so later changes to that list show on the next
     * redraw.
     */
    public void refresh(List<ScreenGetModel.SupplierGetModel> newList) {
        // 刷新数据
        this.pictures = newList;
        notifyDataSetChanged();
    }
}
