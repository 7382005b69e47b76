/*
 * Shows the collected goods in a RecyclerView, one item_collection_goods3 row per
 * CollectionGoodsListGetModel, with the product image and four text fields. The list given to the
 * constructor is held, not copied, and add and refresh change it in place before notifying the
 * adapter. Each row's ViewHolder sends a tap to the first listener and a long press to the second.
 * Both listeners get the adapter position and the whole shared list, so the caller looks up the
 * item itself. Listeners may be set at any time, and a gesture on a row is ignored while its
 * listener is null.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.ui.model.CollectionGoodsListGetModel;
import com.wu.jxzn.utils.CropSquareTransformation3;

import java.util.List;

public class MyCollection2Adapter extends RecyclerView.Adapter<MyCollection2Adapter.ViewHolder> {
    /**
     * Static, so every instance shares this one list, and the most recent constructor call decides
     * which list all of them use.
     */
    private static List<CollectionGoodsListGetModel> mList;
    /**
     * Used only as the Picasso context in onBindViewHolder.
     */
    private Activity mActivity = null;
    /**
     * Both listeners are held per instance.
     */
    private OnRecyclerItemClickListener monItemClickListener;
    private OnRecyclerItem2ClickListener monItem2ClickListener;


    public MyCollection2Adapter(Activity mActivity, List<CollectionGoodsListGetModel> mList) {
        this.mList = mList;
        this.mActivity = mActivity;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    public void setRecyclerItem2ClickListener(OnRecyclerItem2ClickListener listener) {
        this.monItem2ClickListener = listener;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public MyCollection2Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_collection_goods3, viewGroup, false);
        return new MyCollection2Adapter.ViewHolder(view);
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(MyCollection2Adapter.ViewHolder viewHolder, int position) {
        // RecyclerView passes a position from 0 to getItemCount()-1, so it indexes the shared list
        // directly.
        CollectionGoodsListGetModel bean = mList.get(position);
        // isEmpty is true for both null and "". The image view is set in either branch, so a
        // recycled row never keeps the previous row's picture.
        if (TextUtils.isEmpty(bean.getStrJ_proImageurl())) {
            Picasso.with(mActivity).load(R.mipmap.ic_zw).placeholder(R.mipmap.ic_zw).into(viewHolder.iv_goods);
        } else {
            // Picasso decodes the remote image at 357x357 pixels and then runs the transformation.
            // It shows white while loading and ic_zw if the load fails.
            Picasso.with(mActivity).load(bean.getStrJ_proImageurl()).resize(357, 357).error(R.mipmap.ic_zw)
                    .placeholder(R.color.white).transform(new CropSquareTransformation3())
                    .into(viewHolder.iv_goods);
        }
        viewHolder.tv_goodsName.setText(bean.getStrJ_ProName());
        viewHolder.tv_pp.setText(bean.getStrJ_brandname());
        viewHolder.tv_xh.setText(bean.getStrJ_proXinghao());
        viewHolder.tv_bh.setText(bean.getStrJ_pronum());


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends after the current last index and notifies only the new range. With 10 rows and 5 new
     * items it inserts at 10 and reports positions 10 to 14. An empty list reports a range of
     * zero.
     */
    public void add(List<CollectionGoodsListGetModel> list) {
        int position = mList.size();
        this.mList.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    /**
     * Empties the held list in place and refills it, so the reference every instance shares stays
     * the same. The argument must be a different list object: passing the held list itself leaves
     * it empty, because it is cleared before it is copied.
     */
    public void refresh(List<CollectionGoodsListGetModel> list) {
        mList.removeAll(mList);
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inner rather than static, so its handlers read the current listener fields of the adapter
     * that created it. The handlers are attached once per holder, not on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_goodsName;
        private TextView tv_pp;
        private TextView tv_xh;
        private TextView tv_bh;
        public ImageView iv_goods;
        private LinearLayout ll_sp;
        View myView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tv_goodsName = (TextView) itemView.findViewById(R.id.tv_goodsName);
            tv_pp = (TextView) itemView.findViewById(R.id.tv_pp);
            tv_xh = (TextView) itemView.findViewById(R.id.tv_xh);
            tv_bh = (TextView) itemView.findViewById(R.id.tv_bh);
            ll_sp = (LinearLayout) itemView.findViewById(R.id.ll_sp);
            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (monItemClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                        // being removed or laid out, so the listener has to check it before
                        // indexing the list.
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });

            myView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (monItem2ClickListener != null) {
                        monItem2ClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                    // Consumed, so the ordinary click does not also run when the finger lifts.
                    return true;
                }

            });
        }


    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<CollectionGoodsListGetModel> list);
    }

    public interface OnRecyclerItem2ClickListener {
        void onItemClick(int position, List<CollectionGoodsListGetModel> list);
    }
}
