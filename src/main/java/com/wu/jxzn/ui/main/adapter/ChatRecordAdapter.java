/*
 * Shows chat sessions in a RecyclerView. Each row has the product image, name and model, the last
 * message and its time, and an unread badge. Taps and long presses go to listeners set by the
 * screen, along with the row's current adapter position. add appends sessions, refresh replaces
 * the contents in place, and not swaps in a different list.
 */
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
import com.wu.jxzn.ui.main.model.ChatRecordSetModel;
import com.wu.jxzn.utils.CropSquareTransformation;
import com.wu.jxzn.utils.SessionSpannableString;

import java.util.List;

/**
 * @Description: 首页
 */
public class ChatRecordAdapter extends RecyclerView.Adapter<ChatRecordAdapter.ViewHolder> {
    /**
     * The list is static, so all instances share it, and the latest constructor call wins. Both
     * listeners are held per instance.
     */
    private static List<ChatRecordSetModel> mList;
    private Activity mActivity = null;
    private OnRecyclerItemClickListener monItemClickListener;
    private OnremoveLongListnner onremoveListnner;

    /**
     * Receives the tapped position together with the shared list, so the handler can read the item
     * itself.
     */
    public static interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<ChatRecordSetModel> mList);
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    /**
     * Receives the adapter position of the row that was long-pressed.
     */
    public static interface OnremoveLongListnner {
        void ondelect(int adapterPosition);
    }

    public void setOnremoveLongListnner(OnremoveLongListnner li) {
        this.onremoveListnner = li;
    }

    public ChatRecordAdapter(Activity mActivity, List<ChatRecordSetModel> mList) {//构造方法用于接收item数据.
        this.mList = mList;
        this.mActivity = mActivity;
    }

    class ViewHolder extends RecyclerView.ViewHolder {//自定义类

        View myView;//用于设置事件监听
        ImageView iv_mUrl;
        TextView tv_mNumber;
        TextView tv_mType;
        TextView tv_mName;
        TextView tv_mTime;
        TextView tv_mMsg;

        public ViewHolder(View myView) {//自定义类的构造方法
            super(myView);
            this.myView = myView;
            iv_mUrl = (ImageView) myView.findViewById(R.id.iv_mUrl);
            tv_mNumber = (TextView) myView.findViewById(R.id.tv_mNumber);
            tv_mType = (TextView) myView.findViewById(R.id.tv_mType);
            tv_mName = (TextView) myView.findViewById(R.id.tv_mName);
            tv_mTime = (TextView) myView.findViewById(R.id.tv_mTime);
            tv_mMsg = (TextView) myView.findViewById(R.id.tv_mMsg);
            // Listeners are attached once per holder and call getAdapterPosition at click time, so
            // a reused row reports its current position. While a row is being removed, that
            // position can be RecyclerView.NO_POSITION (-1).
            myView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null) {
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });

            myView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onremoveListnner != null) {
                        onremoveListnner.ondelect(getAdapterPosition());
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }
    }

    /**
     * 创建缓存，返回viewhoder带着缓存的view
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//创建缓存的粘合剂

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_record, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 拼接数据到响应的控件id里面
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ChatRecordSetModel bean = mList.get(position);
        holder.tv_mType.setText("型号:" + bean.getStrPRoXinghao());
        holder.tv_mName.setText(bean.getStrPRoNAme());
        // The badge is hidden for an empty count or "0"; a count of "3" shows 3.
        if (TextUtils.isEmpty(bean.getIntChatMessNoReadCount()) || "0".equals(bean.getIntChatMessNoReadCount())) {
            holder.tv_mNumber.setVisibility(View.GONE);
        } else {
            holder.tv_mNumber.setText(bean.getIntChatMessNoReadCount());
            holder.tv_mNumber.setVisibility(View.VISIBLE);
        }
        holder.tv_mMsg.setText(SessionSpannableString.spannable2(mActivity, bean.getStrMessContent()));
        holder.tv_mTime.setText(bean.getStrMessSendTime());

        // With no URL, the stock ic_zw image is shown uncropped; a real URL is cropped square and
        // falls back to ic_zw on error.
        if (TextUtils.isEmpty(bean.getStrPRoImgurl())) {
            Picasso.with(mActivity)
                    .load(R.mipmap.ic_zw)
                    .error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .into(holder.iv_mUrl);
        } else {
            Picasso.with(mActivity)
                    .load(bean.getStrPRoImgurl())
                    .error(R.mipmap.ic_zw)
                    .placeholder(R.color.white)
                    .transform(new CropSquareTransformation())
                    .into(holder.iv_mUrl);
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void add(List<ChatRecordSetModel> dataset) {//每次加载完数据添加
        // Appending at the end lets the view animate only the new rows: with 10 rows and 5 new
        // ones, it reports 5 inserted starting at 10.
        int posation = mList.size();
        mList.addAll(posation, dataset);
        notifyItemRangeInserted(posation, dataset.size());
    }

    public void refresh(List<ChatRecordSetModel> dataset) {//刷新全部数据
        // Clears the list in place and then refills it, so dataset must be a different list
        // object; passing mList itself would leave it empty.
        mList.removeAll(mList);
        notifyDataSetChanged();
        mList.addAll(dataset);
        notifyDataSetChanged();
    }

    //刷新未读消息
    public void not(List<ChatRecordSetModel> dataset) {
        // Replaces the static list reference, so every instance now reads dataset, and later add
        // or refresh calls change that list.
        this.mList = dataset;
        notifyDataSetChanged();
    }
}
