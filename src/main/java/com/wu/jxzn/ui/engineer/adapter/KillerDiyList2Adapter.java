/*
 * Shows post cards in item_kier_diy2 rows. Each row has a cover image sized for its view, a topic,
 * a title, a user name, a round avatar with a local fallback, and a focus icon driven by
 * c_isfocus. Row taps go to the first listener with the adapter position. Icon taps go to the
 * second listener. If UserAuthentication.authentication then returns true, the icon and the
 * model's c_isfocus are toggled in place. Without a second listener, icon taps change nothing.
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


public class KillerDiyList2Adapter extends RecyclerView.Adapter<KillerDiyList2Adapter.ViewHolder> {
    /**
     * The list this instance shows; each adapter keeps its own.
     */
    private List<DiyListSetModel> mList ;
    /**
     * Used as the Picasso context and as the argument to UserAuthentication.authentication.
     */
    private Activity mActivity = null;

    /**
     * Stores the caller's list object, so add and refresh change that list too.
     */
    public KillerDiyList2Adapter(Activity activity, List<DiyListSetModel> list ) {
        mList = list;
        this.mActivity = activity;
    }


    /**
     * Non-static, so the handlers read this adapter's current mList and listeners when tapped.
     */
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
     * With no listener set, row taps do nothing.
     */
    private OnRecyclerItemClickListener monItemClickListener;
    public  void setRecyclerItemClickListener(OnRecyclerItemClickListener listene){
        monItemClickListener = listene;
    }
    /**
     * The receiver gets the whole list and looks the entry up by position.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<DiyListSetModel> list);
    }

    /**
     * Held per instance. It receives taps on the xh icon with the bind-time position.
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
    public KillerDiyList2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params, without attaching the view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kier_diy2, parent, false);
        KillerDiyList2Adapter.ViewHolder vh = new KillerDiyList2Adapter.ViewHolder(v);
        return vh;
    }


    //条目与控件关联并监听
    @Override
    public void onBindViewHolder(final KillerDiyList2Adapter.ViewHolder holder, final int position) {
        // Captured as final so the icon handler below can read this bind's item.
        final DiyListSetModel bean = mList.get(position);

        //加载图片
        Picasso.with(mActivity).load(bean.getC_pic())   // 图片
                .transform(ImageTransformation.getTransformation(holder.iv_mUrl))//图片变换
                .error(R.color.white)      // 加载失败图
                .placeholder(R.color.white)
                .into(holder.iv_mUrl);//赋值

        // The text views are set on every bind, so recycled rows show this item's values.
        holder.tvBQ.setText(bean.getC_topic());
        holder.tvms.setText(bean.getC_title());
        holder.tvMz.setText(bean.getC_username());
        // An empty or null c_image uses the local image as placeholder, error and source, all cut
        // to a circle; otherwise the remote avatar loads with white placeholder and error.
        if(TextUtils.isEmpty(bean.getC_image())){
            Picasso.with(mActivity).load(R.mipmap.alfred)
                    .transform(new CircleTransform())//切圆图
                    .error(R.mipmap.alfred)
                    .placeholder(R.mipmap.alfred).into(holder.ivTx);
        }else {
            Picasso.with(mActivity).load(bean.getC_image())
                    .transform(new CircleTransform())//切圆图
                    .error(R.color.white)      // 加载失败图
                    .placeholder(R.color.white).into(holder.ivTx);
        }
        // The boxed value is compared via intValue. A value of 1 shows the xz icon and anything
        // else shows wxz, so recycled rows always match their item.
        if(bean.getC_isfocus().intValue()==1){
            holder.iv_xh.setBackgroundResource(R.mipmap.ic_xin_diy_xh_xz);
        }else {
            holder.iv_xh.setBackgroundResource(R.mipmap.ic_xin_diy_xh_wxz);
        }

        // The position is fixed at bind time, not read at tap time. The listener is called before
        // the model changes, so it sees the old c_isfocus value.
        holder.iv_xh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(monItem2ClickListener!=null) {
                    // The toggle below runs only inside this check, so an unset second listener
                    // blocks it even for authenticated users.
                    monItem2ClickListener.onItemClick(position, mList);
                    //判断用户是否认证
                    if(UserAuthentication.authentication(mActivity)) {
                        // If the value is 1, it is stored as 0 and the icon shows wxz. Any other
                        // value is stored as 1 and the icon shows xz.
                        if (bean.getC_isfocus().intValue() == 1) {
                            // Fetched by the bind-time position, which is the same object as bean
                            // while the list is unchanged.
                            DiyListSetModel diyGetModel =  mList.get(position);
                            diyGetModel.setC_isfocus(0);
                            holder.iv_xh.setBackgroundResource(R.mipmap.ic_xin_diy_xh_wxz);
                        } else {
                            holder.iv_xh.setBackgroundResource(R.mipmap.ic_xin_diy_xh_xz);
                            DiyListSetModel diyGetModel =  mList.get(position);
                            diyGetModel.setC_isfocus(1);
                        }
                    }
                }
            }
        });
    }

    //总条目返回
    @Override
    public int getItemCount() {
        // Counts this instance's own list.
        return mList.size();
    }

    //条目增加修改删除方法
    public void add(List<DiyListSetModel> list){
        //添加新的item
        int endnum=mList.size();
        // Appends at the end. With 20 rows and 10 new ones, positions 20–29 are inserted without
        // redrawing the rest.
        mList.addAll(endnum,list);
        notifyItemRangeInserted(endnum, list.size());
    }

    public void refresh(List<DiyListSetModel> list){
        //加载
        mList.removeAll(mList);
        // Keeps the same list object and replaces its contents before a full redraw.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void not(List<DiyListSetModel> list){
        //刷新
        mList = list;
        // Adopts the passed list itself, so later add and refresh calls change the caller's list.
        notifyDataSetChanged();
    }
}
