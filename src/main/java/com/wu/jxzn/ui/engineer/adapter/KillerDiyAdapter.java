/*
 * Shows picture cards in item_kier_diy rows, each with an xh icon that the user toggles. Binding
 * loads the item's image through Picasso with white placeholder and error drawables and draws the
 * icon from isXh. Tapping the icon flips both the icon and the model flag. The list and the
 * row-click listener are static and shared by every instance, so constructing an adapter or
 * setting a listener on any instance affects all of them.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.KillerDiyGetModel;
import com.wu.jxzn.view.RoundImageView;

import java.util.List;


public class KillerDiyAdapter extends RecyclerView.Adapter<KillerDiyAdapter.ViewHolder> {
    /**
     * Static and replaced by every constructor call, so all instances read the most recently
     * passed list.
     */
    private static List<KillerDiyGetModel> mList ;
    private Activity mActivity = null;

    public KillerDiyAdapter(Activity activity, List<KillerDiyGetModel> list ) {
        mList = list;
        this.mActivity = activity;
    }


    /**
     * A static nested class can use mList and monItemClickListener here only because both are
     * static.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        View myView;
        RoundImageView iv_mUrl;
        ImageView iv_xh;
        public ViewHolder(View view) {
            super(view);
            myView = view;
            iv_mUrl = (RoundImageView) view.findViewById(R.id.iv_img);
            iv_xh = (ImageView) view.findViewById(R.id.iv_xh);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(monItemClickListener!=null){
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });


        }
    }

    /**
     * Setting it on any instance replaces it for all, and it stays set after the adapter is
     * dropped.
     */
    private static OnRecyclerItemClickListener monItemClickListener;
    public  void setRecyclerItemClickListener(OnRecyclerItemClickListener listene){
        monItemClickListener = listene;
    }
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<KillerDiyGetModel> list);
    }


    //条目填充数据
    @Override
    public KillerDiyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is used only for its layout params; RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kier_diy, parent, false);
        KillerDiyAdapter.ViewHolder vh = new KillerDiyAdapter.ViewHolder(v);
        return vh;
    }


    //条目与控件关联并监听
    @Override
    public void onBindViewHolder(final KillerDiyAdapter.ViewHolder holder, final int position) {
        // The Picasso load below replaces any earlier request on this view, and the white
        // placeholder covers the previous item's image until the new one arrives.
        final KillerDiyGetModel bean = mList.get(position);



        //加载图片
        Picasso.with(mActivity).load(bean.getmImg())
                .error(R.color.white)      // 加载失败图
                .placeholder(R.color.white)
                .into(holder.iv_mUrl);//赋值

        // Every bind shows this item's state, so a reused row does not keep another item's icon:
        // true shows ic_xin_diy_xh_xz and false shows ic_xin_diy_xh_wxz.
        holder.iv_xh.setBackgroundResource(bean.isXh() ? R.mipmap.ic_xin_diy_xh_xz : R.mipmap.ic_xin_diy_xh_wxz);

        // The handler captures the bean and position from this bind. The icon is flipped from the
        // current flag and the negation is written back. Starting from false, a tap shows xz and
        // stores true, and a second tap shows wxz and stores false.
        holder.iv_xh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean.isXh()){
                    holder.iv_xh.setBackgroundResource(R.mipmap.ic_xin_diy_xh_wxz);
                }else {
                    holder.iv_xh.setBackgroundResource(R.mipmap.ic_xin_diy_xh_xz);
                }
                // position comes from bind time, so this is the same object as bean only while the
                // shared list is unchanged since that bind.
                KillerDiyGetModel diyGetModel =  mList.get(position);
                diyGetModel.setXh(!bean.isXh());

            }
        });
    }

    //总条目返回
    @Override
    public int getItemCount() {
        // Reports the size of the shared static list.
        return mList.size();
    }

    //条目增加修改删除方法
    public void add(List<KillerDiyGetModel> list){
        //添加新的item
        int endnum=mList.size();
        // With 8 rows and 4 new items, positions 8–11 are inserted; only this instance is
        // notified.
        mList.addAll(endnum,list);
        notifyItemRangeInserted(endnum, list.size());
    }

    public void refresh(List<KillerDiyGetModel> list){
        //加载
        mList.removeAll(mList);
        // Refills the shared list in place, so every instance sees the new items.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void not(List<KillerDiyGetModel> list){
        //刷新
        mList = list;
        // Swaps the shared reference for all instances; only this one is redrawn.
        notifyDataSetChanged();
    }
}
