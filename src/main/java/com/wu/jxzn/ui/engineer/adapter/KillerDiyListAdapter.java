/*
 * Binds DiyListSetModel items to cards in a RecyclerView: a cover image, topic, title, user name,
 * a round avatar and the iv_xh icon whose image follows c_isfocus. Clicking a card reports the
 * current adapter position and the whole list to the first listener. Clicking iv_xh reports the
 * bound position and the list to the second listener. Then, if UserAuthentication.authentication
 * passes, it flips c_isfocus on the model and swaps the icon in place. The list is held by
 * reference and read on every bind.
 */
package com.wu.jxzn.ui.engineer.adapter;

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
import com.wu.jxzn.ui.engineer.model.DiyListSetModel;
import com.wu.jxzn.utils.CircleTransform;
import com.wu.jxzn.utils.ImageTransformation;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.view.RoundImageView;

import java.util.List;


/**
 * The DIY grid of the engineer pages: the cards of KillerDiyList2Adapter (cover, topic, title,
 * author and the xh icon driven by c_isfocus), with listeners and list of its own so that it and
 * the home page's grid do not share them.
 */
public class KillerDiyListAdapter extends RecyclerView.Adapter<KillerDiyListAdapter.ViewHolder> {
    /**
     * Must be non-null once the adapter is attached, since getItemCount calls size on it directly.
     */
    private List<DiyListSetModel> mList ;
    private Activity mActivity = null;

    public KillerDiyListAdapter(Activity activity, List<DiyListSetModel> list ) {
        mList = list;
        this.mActivity = activity;
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        View myView;
        RoundImageView iv_mUrl;
        ImageView iv_xh;
        TextView tvBQ; //标签
        TextView tvms; //描述
        ImageView ivTx; //头像
        TextView tvMz; //名字

        public ViewHolder(View view) {
            super(view);
            myView = view;
            iv_mUrl = (RoundImageView) view.findViewById(R.id.iv_img);
            iv_xh = (ImageView) view.findViewById(R.id.iv_xh);
            tvBQ = (TextView) view.findViewById(R.id.tvBQ);
            tvms = (TextView) view.findViewById(R.id.tvms);
            ivTx = (ImageView) view.findViewById(R.id.ivTx);
            tvMz = (TextView) view.findViewById(R.id.tvMz);

            // Set once per holder. It reads the listener field at click time, so a listener set
            // after the holders were made is still used. getAdapterPosition gives the position the
            // item holds now, which can differ from the one it had when it was bound.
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

    private OnRecyclerItemClickListener monItemClickListener;
    public  void setRecyclerItemClickListener(OnRecyclerItemClickListener listene){
        monItemClickListener = listene;
    }
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<DiyListSetModel> list);
    }

    /**
     * Only the iv_xh icon uses this one. Without it the icon click does nothing, not even the
     * local c_isfocus toggle, because the toggle sits inside the null check.
     */
    private OnRecyclerItem2ClickListener monItem2ClickListener;
    public  void setRecyclerItem2ClickListener(OnRecyclerItem2ClickListener listene){
        monItem2ClickListener = listene;
    }
    public interface OnRecyclerItem2ClickListener {
        void onItemClick(int position, List<DiyListSetModel> list);
    }


    //条目填充数据
    @Override
    public KillerDiyListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it, so the XML layout params apply and
        // the RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kier_diy2, parent, false);
        return new KillerDiyListAdapter.ViewHolder(v);
    }


    //条目与控件关联并监听
    @Override
    public void onBindViewHolder(final KillerDiyListAdapter.ViewHolder holder, final int position) {
        final DiyListSetModel bean = mList.get(position);

        // White fills the cover while it loads and when loading fails.
        Picasso.with(mActivity).load(bean.getC_pic())
                .transform(ImageTransformation.getTransformation(holder.iv_mUrl))
                .error(R.color.white)
                .placeholder(R.color.white)
                .into(holder.iv_mUrl);

        holder.tvBQ.setText(bean.getC_topic());
        holder.tvms.setText(bean.getC_title());
        holder.tvMz.setText(bean.getC_username());
        // TextUtils.isEmpty is true for both null and "", so either shows the alfred mipmap as the
        // avatar instead of a remote image.
        if(TextUtils.isEmpty(bean.getC_image())){
            Picasso.with(mActivity).load(R.mipmap.alfred)
                    .transform(new CircleTransform())
                    .error(R.mipmap.alfred)
                    .placeholder(R.mipmap.alfred).into(holder.ivTx);
        }else {
            Picasso.with(mActivity).load(bean.getC_image())
                    .transform(new CircleTransform())
                    .error(R.color.white)
                    .placeholder(R.color.white).into(holder.ivTx);
        }
        // c_isfocus must be non-null here. A value of 1 selects the xz icon, and any other value
        // such as 0 or 2 selects the wxz icon.
        if(bean.getC_isfocus().intValue()==1){
            holder.iv_xh.setBackgroundResource(R.mipmap.ic_xin_diy_xh_xz);
        }else {
            holder.iv_xh.setBackgroundResource(R.mipmap.ic_xin_diy_xh_wxz);
        }

        // A new listener on every bind captures this bind's position and bean. A recycled holder
        // therefore acts on the item it currently shows, but the position is the one from bind
        // time, not the live adapter position.
        holder.iv_xh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(monItem2ClickListener!=null) {
                    // Called before the authentication check and before the toggle. The listener
                    // therefore sees the old c_isfocus value and is called even when the toggle
                    // below does not happen.
                    monItem2ClickListener.onItemClick(position, mList);
                    //判断用户是否认证
                    if(UserAuthentication.authentication(mActivity)) {
                        // The flip is written to the bean itself, so it survives a rebind after
                        // scrolling: 1 becomes 0 with the wxz icon, and anything else becomes 1
                        // with the xz icon.
                        if (bean.getC_isfocus().intValue() == 1) {
                            bean.setC_isfocus(0);
                            holder.iv_xh.setBackgroundResource(R.mipmap.ic_xin_diy_xh_wxz);
                        } else {
                            bean.setC_isfocus(1);
                            holder.iv_xh.setBackgroundResource(R.mipmap.ic_xin_diy_xh_xz);
                        }
                    }
                }
            }
        });
    }

    //总条目返回
    @Override
    public int getItemCount() {
        // No null check here, so the list set by the constructor or refresh must exist.
        return mList.size();
    }

    /**
     * Shows the caller's list itself, so later changes to it show after the next notify.
     */
    public void refresh(List<DiyListSetModel> list){
        mList = list;
        notifyDataSetChanged();
    }
}
