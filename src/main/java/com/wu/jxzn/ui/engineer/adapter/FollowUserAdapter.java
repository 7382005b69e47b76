/*
 * Gives a RecyclerView one item_follow_user row per entry. Binding reads the entry but sets no
 * views, so every row shows the layout as inflated. Row taps go to the listener with the adapter
 * position and the list. The list is read at tap, bind and count time, so it is whichever list the
 * most recent constructor or not call stored.
 */
package com.wu.jxzn.ui.engineer.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.EngineerGetModel;

import java.util.List;


public class FollowUserAdapter extends RecyclerView.Adapter<FollowUserAdapter.ViewHolder> {
    /**
     * Static, so all instances share it, and each constructor call replaces it.
     */
    private static List<EngineerGetModel> mList ;
    private Activity mActivity = null;

    /**
     * Constructing any instance changes the list that every earlier instance counts and binds
     * from.
     */
    public FollowUserAdapter(Activity activity, List<EngineerGetModel> list ) {
        mList = list;
        this.mActivity = activity;
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        View myView;
        public ViewHolder(View view) {
            super(view);
            myView = view;

            // The position is read at tap time and can be RecyclerView.NO_POSITION (-1) for a row
            // being removed.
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
     * Per instance, unlike the list; with no listener set, taps do nothing.
     */
    private OnRecyclerItemClickListener monItemClickListener;
    public  void setRecyclerItemClickListener(OnRecyclerItemClickListener listene){
        monItemClickListener = listene;
    }
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<EngineerGetModel> list);
    }




    //条目填充数据
    @Override
    public FollowUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_user, parent, false);
        FollowUserAdapter.ViewHolder vh = new FollowUserAdapter.ViewHolder(v);
        return vh;
    }


    //条目与控件关联并监听
    @Override
    public void onBindViewHolder(FollowUserAdapter.ViewHolder holder, int position) {
        // Only fetches the entry, so an index past the shared list's end still throws here.
        EngineerGetModel bean = mList.get(position);

    }

    //总条目返回
    @Override
    public int getItemCount() {
        // Reports the size of the shared list, which another instance may have replaced or
        // changed.
        return mList.size();
    }

    //条目增加修改删除方法
    public void add(List<EngineerGetModel> list){
        //添加新的item
        int endnum=mList.size();
        // Only this instance is notified, even though other instances read the same list.
        mList.addAll(endnum,list);
        notifyItemRangeInserted(endnum, list.size());
    }

    public void refresh(List<EngineerGetModel> list){
        //加载
        mList.removeAll(mList);
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void not(List<EngineerGetModel> list){
        //刷新
        mList = list;
        notifyDataSetChanged();
    }
}
