/*
 * Feeds one page of expression icons to a grid. The caller builds one adapter per page over the
 * same shared list and gives it the page number and page size. Each cell inflates item_expression
 * once and reuses it through a ViewHolder kept in the view's tag. Its image comes from the model's
 * int value.
 */
package com.wu.jxzn.ui.session.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.session.model.ExpressionSetModle;

import java.util.List;

/**
 * One page of the expression panel: the cells from curIndex * pageSize on, at most pageSize of
 * them, so a cell's index plus curIndex * pageSize is its place in the whole list.
 */
public class GridViewAdapter extends BaseAdapter {

    private Context context;
    private List<ExpressionSetModle> mDatas;
    private int curIndex;
    private int pageSize;

    public GridViewAdapter(Context context, List<ExpressionSetModle> mDatas, int curIndex, int pageSize) {
        this.context = context;
        this.mDatas = mDatas;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // The last page may be short: with 25 items, pageSize 20 and curIndex 1 this gives min(20,
        // 25 - 20) = 5 cells.
        return Math.min(pageSize, mDatas.size() - curIndex * pageSize);
    }

    @Override
    public Object getItem(int i) {
        // Maps a cell on this page back to the shared list, e.g. cell 3 on page 1 with pageSize 20
        // is item 23.
        return mDatas.get(i + curIndex * pageSize);
    }

    @Override
    public long getItemId(int i) {
        return i + curIndex * pageSize;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder in its tag, so the lookup by id runs only
        // when a new cell is inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expression, viewGroup, false);
            holder.iv_expression = (ImageView) convertView.findViewById(R.id.iv_expression);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getImgUrl gives an int that is used as a resource id here, so it goes to
        // setImageResource.
        holder.iv_expression.setImageResource(((ExpressionSetModle) getItem(i)).getImgUrl());
        return convertView;
    }

    class ViewHolder {
        public ImageView iv_expression;
    }
}
