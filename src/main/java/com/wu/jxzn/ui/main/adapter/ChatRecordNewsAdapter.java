package com.wu.jxzn.ui.main.adapter;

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
import com.wu.jxzn.ui.main.model.NewsModel;
import com.wu.jxzn.utils.CircleTransform;

import java.util.List;

/**
 * Binds chat-record rows. The avatar (iv_mUrl) and the type badge (iv_lx) are chosen by chattype:
 * "400", "1", "2", "5" or "6".
 */
public class ChatRecordNewsAdapter extends RecyclerView.Adapter<ChatRecordNewsAdapter.ViewHolder>{
    /**
     * Static, so all instances share one list. The ViewHolder click handler reads it directly, so
     * listeners get whichever list was assigned last.
     */
    private static List<NewsModel> mList = null;

    private Activity mActivity = null;

    /**
     * Static, set through an instance setter: the last adapter to set a listener wins for every
     * instance.
     */
    private static  OnRecyclerItemClickListener monItemClickListener = null  ;

    private static OnremoveLongListnner onremoveListnner = null;

    public interface OnremoveLongListnner{
        void ondelect(int position);
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener) {
        ChatRecordNewsAdapter.monItemClickListener = monItemClickListener;
    }

    public void setOnremoveLongListnner(OnremoveLongListnner onremoveListnner) {
        this.onremoveListnner = onremoveListnner;
    }

    public interface OnRecyclerItemClickListener{
        void onItemClick(int position, List<NewsModel> mList);
    }

    public ChatRecordNewsAdapter(Activity activity, List<NewsModel> mList) {
        this.mList = mList;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_news, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A chattype other than these five sets neither image, so a recycled holder keeps the
        // avatar and badge of the row it showed before.
        NewsModel bean = mList.get(position);
        if ("400".equals(bean.getChattype())){
            Picasso.with(mActivity).load(R.mipmap.ic_xin_zkf).error(R.color.colorf2f2f2).placeholder(R.color.white).transform(new CircleTransform()).into(holder.iv_mUrl);
            holder.iv_lx.setImageResource(R.mipmap.ic_xin_zkf_bq);
            holder.iv_lx.setVisibility(View.VISIBLE);
        }else if ("1".equals(bean.getChattype())){
            holder.iv_lx.setImageResource(R.mipmap.ic_xin_sys_bq);
            holder.iv_lx.setVisibility(View.VISIBLE);
            // A null or empty chatpic falls back to a plain colour fill instead of a URL load.
            if (TextUtils.isEmpty(bean.getChatpic())){
                Picasso.with(mActivity).load(R.color.colorf2f2f2).error(R.color.colorf2f2f2).placeholder(R.color.white).transform(new CircleTransform()).into(holder.iv_mUrl);
            }else   Picasso.with(mActivity).load(bean.getChatpic()).error(R.color.colorf2f2f2).placeholder(R.color.white).transform(new CircleTransform()).into( holder.iv_mUrl);
        }else if ("2".equals(bean.getChattype())){
            if (TextUtils.isEmpty(bean.getChatpic())){
                // This fallback icon is loaded without CircleTransform, unlike the loaded picture
                // below it.
                Picasso.with(mActivity).load(R.mipmap.ic_xin_wd_wtx).error(R.mipmap.ic_xin_wd_wtx).placeholder(R.color.white).into(holder.iv_mUrl);
            }else   Picasso.with(mActivity).load(bean.getChatpic()).error(R.mipmap.ic_xin_wd_wtx).placeholder(R.color.white).transform(new CircleTransform()).into(holder.iv_mUrl);
            holder.iv_lx.setImageResource(R.mipmap.ic_xin_zj_bq);
            holder.iv_lx.setVisibility(View.VISIBLE);
        }else if ("5".equals(bean.getChattype())){
            // Supply rows hide the badge and take the avatar from supplytype: "1" picks one icon,
            // any other value picks the other.
            holder.iv_lx.setVisibility(View.GONE);
            if ("1".equals(bean.getSupplytype())){
                Picasso.with(mActivity).load(R.mipmap.ic_xin_gg_bq).error(R.color.colorf2f2f2).placeholder(R.color.white).transform(new CircleTransform()).into(holder.iv_mUrl);
            }else  Picasso.with(mActivity).load(R.mipmap.ic_xin_xq_bq).error(R.color.colorf2f2f2).placeholder(R.color.white).transform(new CircleTransform()).into(holder.iv_mUrl);
        }else if ("6".equals(bean.getChattype())){
            if (TextUtils.isEmpty(bean.getChatpic())){
                Picasso.with(mActivity).load(R.mipmap.ic_zw).error(R.mipmap.ic_zw).placeholder(R.mipmap.ic_zw).transform(new CircleTransform()).into(holder.iv_mUrl);
            }else  Picasso.with(mActivity).load(bean.getChatpic()).error(R.color.colorf2f2f2).placeholder(R.color.white).transform(new CircleTransform()).into(holder.iv_mUrl);
            holder.iv_lx.setImageResource(R.mipmap.ic_xin_cp_bq);
            holder.iv_lx.setVisibility(View.VISIBLE);
        }

        // getNoReadCount must not be null, since intValue() on a null Integer throws. Only the
        // visibility changes here; the badge text is not set.
        if (bean.getNoReadCount().intValue()==0){
            holder.tv_mNumber.setVisibility(View.GONE);
        }else {
            holder.tv_mNumber.setVisibility(View.VISIBLE);
        }
        holder.tv_mName.setText(bean.getChatTitle());
        holder.tv_mTime.setText(bean.getNewmesstime());
        holder.tv_mMsg.setText(bean.getSendMessContent());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_mUrl;
        TextView tv_mNumber;
        TextView tv_mName;
        TextView tv_mTime;
        TextView tv_mMsg;
        ImageView iv_lx;//类型

        View myView;

        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            iv_mUrl = itemView.findViewById(R.id.iv_mUrl);
            tv_mNumber = itemView.findViewById(R.id.tv_mNumber);
            tv_mName = itemView.findViewById(R.id.tv_mName);
            tv_mTime = itemView.findViewById(R.id.tv_mTime);
            tv_mMsg = itemView.findViewById(R.id.tv_mMsg);
            iv_lx = itemView.findViewById(R.id.iv_lx);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while a layout
                        // is pending, and it is passed on unchecked.
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });

            myView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (null != onremoveListnner){
                        ChatRecordNewsAdapter.onremoveListnner.ondelect(getAdapterPosition());
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }
    }

    /**
     * Appends at the end and announces only the new range. For example, 10 rows plus 5 new ones
     * gives notifyItemRangeInserted(10, 5).
     */
    public void add(List<NewsModel> mList) {
        int position = this.mList.size();
        this.mList.addAll(position, mList);
        notifyItemRangeInserted(position, mList.size());
    }

    /**
     * Empties and refills the existing list object in place, so any reference to it that was
     * passed out stays current.
     */
    public void refresh(List<NewsModel> mList) {
        this.mList.removeAll(this.mList);
        notifyDataSetChanged();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference without copying it. Because the field is static, this changes
     * the list for every instance.
     */
    public void not(List<NewsModel> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

}
