/*
 * Shows laboratory rows in a RecyclerView, each with an image, name, two room values, a service
 * item count, a distance bucket, a whole-number score and a recommend mark. mList and the click
 * listener are static, so every instance of this adapter shares one list and one listener, and
 * each constructor or setter call replaces them. onBindViewHolder fills each row and sets its
 * click listener there, passing the holder, the tapped view, the bind-time position and the list.
 * add, refresh and not change the shared list and notify the RecyclerView.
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
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfoList;
import com.wu.jxzn.utils.CropSquareTransformation3;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class ExperimentCollectionAdapter extends RecyclerView.Adapter<ExperimentCollectionAdapter.ViewHolder> {
    private static List<LaboratoryGetInfoList> mList;
    private static OnRecyclerItemClickListener monItemClickListener;
    private Activity mActivity = null;

    public ExperimentCollectionAdapter(Activity mContext,List<LaboratoryGetInfoList> list) {
        // Assigning the static field replaces the list any other instance was showing.
        this.mList = list;
        this.mActivity = mContext;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    @Override
    public ExperimentCollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experiment_collection, parent, false);
        return new ExperimentCollectionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExperimentCollectionAdapter.ViewHolder holder, final int position) {
        LaboratoryGetInfoList item = mList.get(position);

        // A null or empty picture loads the default resource; a URL is squared by
        // CropSquareTransformation3, showing white while loading and the default resource on
        // error.
        if(TextUtils.isEmpty(item.getLabdefaultPic())){
            Picasso.with(mActivity).load(R.mipmap.ic_xin_sys_tu2).error(R.mipmap.ic_xin_sys_tu2).placeholder(R.color.white).into(holder.iv_img2);
        }else {
            Picasso.with(mActivity).load(item.getLabdefaultPic()).error(R.mipmap.ic_xin_sys_tu2).placeholder(R.color.white).transform(new CropSquareTransformation3()).into(holder.iv_img2);
        }

        holder.tv_title2.setText(item.getLaboratoryName());
        holder.tv_sn2.setText(item.getRoomin());
        holder.tv_sw2.setText(item.getRoomout());
        holder.tv_xmsl2.setText(item.getLabServiceItems()+"");
        if (item.getDistance()==null) {
            holder.tv_jl2.setText("无");
        }else{
            // Integer division by 1000, then clamped to 1 through 100: 800 gives 0 and shows 1,
            // 2500 gives 2 and shows 2, 150000 gives 150 and shows 100.
            final int zr=item.getDistance().intValue() / 1000;
            if (zr <= 1) {
                holder.tv_jl2.setText("1");
            } else if (1<zr&&zr < 100) {
                holder.tv_jl2.setText(String.valueOf(zr));
            } else if (100 <= zr) {
                holder.tv_jl2.setText("100");
            } else {
                holder.tv_jl2.setText("无");
            }
        }
        if(TextUtils.isEmpty(item.getLabScore())){
            holder.tv_pf2.setText("0");
        }else {
            // The pattern # drops decimals and rounds half to even: 4.6 shows 5 and 4.5 shows 4. A
            // non-numeric score makes Double.valueOf throw NumberFormatException.
            NumberFormat nf =  new DecimalFormat("#");
            double num = Double.valueOf(item.getLabScore());
            holder.tv_pf2.setText(nf.format(num));
        }
        // Only 1 shows the recommend mark; set both ways because rows are reused.
        if(1==item.getLabIsRecommend()){
            holder.iv_tj.setVisibility(View.VISIBLE);
        }else {
            holder.iv_tj.setVisibility(View.GONE);
        }
        // The final copy lets the anonymous listener capture the holder. The listener is replaced
        // on each bind, so it reports the position this holder was last bound at, not one updated
        // by later inserts.
        final ViewHolder holder2 = holder;
        holder.myView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monItemClickListener != null)
                    monItemClickListener.onItemClick(holder2,v,position, mList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Static, so it holds only views; the click wiring lives in onBindViewHolder, where the
     * position and holder are at hand.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        public ImageView iv_img2;
        public TextView tv_title2;
        public TextView tv_sn2;
        public TextView tv_sw2;
        public TextView tv_jl2;
        public TextView tv_xmsl2;
        public TextView tv_pf2;
        private ImageView iv_tj;
        private View view;
        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            iv_img2 = (ImageView) itemView.findViewById(R.id.iv_img2);
            tv_title2  = (TextView) itemView.findViewById(R.id.tv_title2);
            tv_sn2  = (TextView) itemView.findViewById(R.id.tv_sn2);
            tv_sw2  = (TextView) itemView.findViewById(R.id.tv_sw2);
            tv_jl2  = (TextView) itemView.findViewById(R.id.tv_jl2);
            tv_xmsl2  = (TextView) itemView.findViewById(R.id.tv_xmsl2);
            tv_pf2  = (TextView) itemView.findViewById(R.id.tv_pf2);
            iv_tj = (ImageView) itemView.findViewById(R.id.iv_tj);
            view = itemView.findViewById(R.id.view);
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(ExperimentCollectionAdapter.ViewHolder holder, View view, int pos, List<LaboratoryGetInfoList> list);
    }

    public void add(List<LaboratoryGetInfoList> addMessageList) {
        // position is the old size, so the appended items start at that index.
        int position = mList.size();
        notifyDataSetChanged();
        mList.addAll(position, addMessageList);
        notifyItemInserted(position);
    }

    // 刷新数据，把之前的数据清空，重新添加
    public void refresh(List<LaboratoryGetInfoList> newList) {
        // Empties the shared list in place; newList must be a different object, or it is emptied
        // before being copied.
        mList.removeAll(mList);
        notifyDataSetChanged();
        mList.addAll(newList);
        notifyDataSetChanged();
    }

    // 刷新数据，不清空之前的列表，直接替换为新列表
    public void not(List<LaboratoryGetInfoList> newList) {
        // Swaps the shared static list for newList, so every instance now shows newList and later
        // add or refresh calls change it.
        mList=newList;
        notifyDataSetChanged();
    }
}
