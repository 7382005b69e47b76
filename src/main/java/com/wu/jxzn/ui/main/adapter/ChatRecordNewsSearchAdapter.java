/*
 * Shows a list of NewsModel chat entries as rows of item_chat_news. For each row it picks the
 * avatar and badge from the entry's chattype, shows or hides the unread marker, and highlights the
 * stored keywords in the title and message when keywords is non-empty. Clicks and long-presses on
 * a row are passed to optional listeners along with the row's adapter position. The adapter keeps
 * the caller's list object, so add and refresh change that same list in place, while not() points
 * the adapter at a different list.
 */
package com.wu.jxzn.ui.main.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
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
import com.wu.jxzn.utils.SpannableStrings;

import java.util.List;

public class ChatRecordNewsSearchAdapter extends RecyclerView.Adapter<ChatRecordNewsSearchAdapter.ViewHolder>{
    /**
     * The list this instance shows; the click handler passes it to the listener.
     */
    private List<NewsModel> mList = null;
    /**
     * When null or empty, titles and messages are shown as plain text; otherwise they go through
     * SpannableStrings.findSearch. Only the constructor and refresh set it.
     */
    private String keywords ;

    /**
     * Used as the Picasso context and to resolve the highlight colour.
     */
    private Activity mActivity = null;

    /**
     * Held per instance, so each adapter reports to the listeners set on it.
     */
    private OnRecyclerItemClickListener monItemClickListener = null  ;

    private OnremoveLongListnner onremoveListnner = null;

    /**
     * Receives only the adapter position of the row that was long-pressed; the adapter does not
     * remove anything itself.
     */
    public interface OnremoveLongListnner{
        void ondelect(int position);
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

    public void setOnremoveLongListnner(OnremoveLongListnner onremoveListnner) {
        this.onremoveListnner = onremoveListnner;
    }

    /**
     * Also receives the adapter's current list, so the listener can read the clicked entry from
     * it.
     */
    public interface OnRecyclerItemClickListener{
        void onItemClick(int position, List<NewsModel> mList);
    }

    /**
     * Stores the list reference as given, so later add or refresh calls also change the caller's
     * list.
     */
    public ChatRecordNewsSearchAdapter(Activity activity, List<NewsModel> mList, String keywords) {
        this.mList = mList;
        mActivity = activity;
        this.keywords=keywords;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the item layout's root view are not turned
        // into LayoutParams.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_news, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsModel bean = mList.get(position);
        // Each chattype branch sets the avatar and the badge. If chattype matches no branch, the
        // recycled holder keeps the images and badge visibility from its last bind.
        if ("400".equals(bean.getChattype())){
            Picasso.with(mActivity).load(R.mipmap.ic_xin_zkf).error(R.color.colorf2f2f2).placeholder(R.color.white).transform(new CircleTransform()).into(holder.iv_mUrl);
            holder.iv_lx.setImageResource(R.mipmap.ic_xin_zkf_bq);
            holder.iv_lx.setVisibility(View.VISIBLE);
        }else if ("1".equals(bean.getChattype())){
            holder.iv_lx.setImageResource(R.mipmap.ic_xin_sys_bq);
            holder.iv_lx.setVisibility(View.VISIBLE);
            // If there is no picture URL, a plain colour is loaded and drawn through
            // CircleTransform as the avatar.
            if (TextUtils.isEmpty(bean.getChatpic())){
                Picasso.with(mActivity).load(R.color.colorf2f2f2).error(R.color.colorf2f2f2).placeholder(R.color.white).transform(new CircleTransform()).into(holder.iv_mUrl);
            }else   Picasso.with(mActivity).load(bean.getChatpic()).error(R.color.colorf2f2f2).placeholder(R.color.white).transform(new CircleTransform()).into( holder.iv_mUrl);
        }else if ("2".equals(bean.getChattype())){
            if (TextUtils.isEmpty(bean.getChatpic())){
                // The default icon here is loaded without CircleTransform; only a real chatpic is
                // cropped to a circle.
                Picasso.with(mActivity).load(R.mipmap.ic_xin_wd_wtx).error(R.mipmap.ic_xin_wd_wtx).placeholder(R.color.white).into(holder.iv_mUrl);
            }else   Picasso.with(mActivity).load(bean.getChatpic()).error(R.mipmap.ic_xin_wd_wtx).placeholder(R.color.white).transform(new CircleTransform()).into(holder.iv_mUrl);
            holder.iv_lx.setImageResource(R.mipmap.ic_xin_zj_bq);
            holder.iv_lx.setVisibility(View.VISIBLE);
        }else if ("5".equals(bean.getChattype())){
            // For this type the badge is hidden, and the avatar depends only on supplytype: "1"
            // gets one icon and any other value gets the other.
            holder.iv_lx.setVisibility(View.GONE);
            if ("1".equals(bean.getSupplytype())){
                Picasso.with(mActivity).load(R.mipmap.ic_xin_gg_bq).error(R.color.colorf2f2f2).placeholder(R.color.white).transform(new CircleTransform()).into(holder.iv_mUrl);
            }else  Picasso.with(mActivity).load(R.mipmap.ic_xin_xq_bq).error(R.color.colorf2f2f2).placeholder(R.color.white).transform(new CircleTransform()).into(holder.iv_mUrl);
        }else if ("6".equals(bean.getChattype())){
            if (TextUtils.isEmpty(bean.getChatpic())){
                Picasso.with(mActivity).load(R.color.colorf2f2f2).error(R.color.colorf2f2f2).placeholder(R.color.white).transform(new CircleTransform()).into(holder.iv_mUrl);
            }else  Picasso.with(mActivity).load(bean.getChatpic()).error(R.color.colorf2f2f2).placeholder(R.color.white).transform(new CircleTransform()).into(holder.iv_mUrl);
            holder.iv_lx.setImageResource(R.mipmap.ic_xin_cp_bq);
            holder.iv_lx.setVisibility(View.VISIBLE);
        }

        // getNoReadCount must not be null because intValue is called on it. Only the marker's
        // visibility is toggled; its text is not set here.
        if (bean.getNoReadCount().intValue()==0){
            holder.tv_mNumber.setVisibility(View.GONE);
        }else {
            holder.tv_mNumber.setVisibility(View.VISIBLE);
        }
        holder.tv_mTime.setText(bean.getNewmesstime());

        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(keywords)){
            holder.tv_mName.setText(bean.getChatTitle());
            holder.tv_mMsg.setText(bean.getSendMessContent());
        }else {
            holder.tv_mName.setText(SpannableStrings.findSearch(ContextCompat.getColor(mActivity, R.color.my_gd),bean.getChatTitle(),keywords));
            holder.tv_mMsg.setText(SpannableStrings.findSearch(ContextCompat.getColor(mActivity, R.color.my_gd),bean.getSendMessContent(),keywords));
        }
    }

    @Override
    public int getItemCount() {
        // Reads whatever list is current, so a list swapped in by not() is counted right away.
        return mList.size();
    }

    /**
     * The holder is non-static so its handlers read monItemClickListener and mList when the click
     * happens, which means listeners set after binding still work.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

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
                        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the
                        // item is being removed or the data is being reset.
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });

            myView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (null != onremoveListnner){
                        onremoveListnner.ondelect(getAdapterPosition());
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }

    /**
     * Appends at the end and notifies only the new range. For example, 10 existing and 3 new
     * entries notify positions 10 to 12.
     */
    public void add(List<NewsModel> mList) {
        int position = this.mList.size();
        this.mList.addAll(position, mList);
        notifyItemRangeInserted(position, mList.size());
    }

    public void refresh(List<NewsModel> mList,String keywords) {
        // Passing the list to its own removeAll empties it. Rows are rebound on the next layout
        // pass, so keywords assigned after the notify calls are still the ones used when this runs
        // on the main thread.
        this.mList.removeAll(this.mList);
        notifyDataSetChanged();
        this.mList.addAll(mList);
        notifyDataSetChanged();
        this.keywords = keywords;
    }

    /**
     * Swaps the list reference without copying it, and leaves keywords unchanged.
     */
    public void not(List<NewsModel> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

}
