/*
 * Binds MainClassificationGetModel entries to rows inflated from item_main_classification, setting
 * the product image, a rental marker, the name, a self-operated marker, brand, model and product
 * number. The list belongs to this instance. add and refresh change it in place, while not
 * replaces the reference. Only taps on the whole row reach the registered listener.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.ui.model.MainClassificationGetModel;
import com.wu.jxzn.utils.CropSquareTransformation3;

import java.util.List;

public class MainClassification4Adapter extends RecyclerView.Adapter<MainClassification4Adapter.ViewHolder> {

    /**
     * Instance fields: each adapter keeps its own listener and list, set by its constructor
     * or setter calls.
     */
    private OnRecyclerItemClickListener monItemClickListener;
    private List<MainClassificationGetModel> mList;
    private Activity mActivity = null;

    /**
     * Keeps the given list object without copying it, so in-place updates from add and refresh are
     * shared with the caller.
     */
    public MainClassification4Adapter(Activity activity, List<MainClassificationGetModel> list) {
        this.mList = list;
        this.mActivity = activity;
    }

    /**
     * Receives the tapped holder and view, the position from the last bind, and this adapter's
     * current list.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(ViewHolder viewHolder, View view, int position, List<MainClassificationGetModel> list);
    }

    /**
     * tv_kzl and tv_sj_type are held as ImageViews, and onBindViewHolder only shows or hides them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        public ImageView iv_goods;
        public ImageView tv_kzl;
        public TextView tv_goodsName;
        public ImageView tv_sj_type;
        public TextView tv_pp;
        public TextView tv_xh;
        public TextView tv_bh;


        public ViewHolder(View view) {
            super(view);
            this.myView = view;
            iv_goods = view.findViewById(R.id.iv_goods);
            tv_kzl = view.findViewById(R.id.tv_kzl);
            tv_goodsName = view.findViewById(R.id.tv_goodsName);
            tv_sj_type = view.findViewById(R.id.tv_sj_type);
            tv_pp = view.findViewById(R.id.tv_pp);
            tv_xh = view.findViewById(R.id.tv_xh);
            tv_bh = view.findViewById(R.id.tv_bh);

        }

    }

    /**
     * A null listener is allowed. The row click handler checks for it before calling.
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    @Override
    public MainClassification4Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with the parent for layout parameters and attachToRoot false, because
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_classification, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MainClassification4Adapter.ViewHolder holder, final int position) {

        // The position is within the range reported by getItemCount for this instance's list.
        final MainClassificationGetModel model = mList.get(position);
        // An empty or null URL loads ic_zw directly. A remote URL shows white while loading, uses
        // ic_zw on failure and is cropped square by CropSquareTransformation3.
        if (TextUtils.isEmpty(model.getStrJ_proImageurl())) {
            Picasso.with(mActivity).load(R.mipmap.ic_zw).error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .into(holder.iv_goods);
        } else {
            Picasso.with(mActivity).load(model.getStrJ_proImageurl()).error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .transform(new CropSquareTransformation3())
                    .into(holder.iv_goods);
        }
        // Each outcome sets the visibility explicitly, so a recycled row never keeps the marker
        // state of its previous item.
        if ("0".equals(model.getIntJ_proIsYesZuling())) {
            holder.tv_kzl.setVisibility(View.GONE);
        } else if ("1".equals(model.getIntJ_proIsYesZuling())) {
            holder.tv_kzl.setVisibility(View.VISIBLE);
        } else {
            holder.tv_kzl.setVisibility(View.GONE);
        }
        holder.tv_goodsName.setText(model.getStrJ_ProName());
        // The marker appears only for "4". Any other value, or null, hides it.
        if ("4".equals(model.getIntGongyingShangUserRenZhengType())) {//自营
            holder.tv_sj_type.setVisibility(View.VISIBLE);
        } else {
            holder.tv_sj_type.setVisibility(View.GONE);
        }
        holder.tv_pp.setText(model.getStrJ_brandname());
        holder.tv_xh.setText(model.getStrJ_proXinghao());
        // Shows the product number from getStrJ_pronum.
        holder.tv_bh.setText(model.getStrJ_pronum());

        // Re-registered on every bind so the callback receives the current holder and position.
        holder.myView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(holder, view, position, mList);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Adds the new entries after the existing ones. For example, 6 items plus 3 new ones fill
     * indexes 6 to 8. A null argument makes addAll throw NullPointerException.
     */
    public void add(List<MainClassificationGetModel> list) {
        int currLastIndex = mList.size();
        notifyDataSetChanged();
        mList.addAll(currLastIndex, list);
        notifyItemInserted(currLastIndex);

    }

    /**
     * Empties and refills the current list object in place, so the caller's reference reflects the
     * new contents.
     */
    public void refresh(List<MainClassificationGetModel> list) {
        mList.removeAll(mList);
        notifyDataSetChanged();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * After the swap, getItemCount, binding, add and refresh all work on the list given here.
     */
    public void not(List<MainClassificationGetModel> list) {
        // Points this adapter's list at the caller's object, without copying.
        mList = list;
        notifyDataSetChanged();
    }
}
