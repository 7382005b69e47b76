/*
 * Shows engineer rows in a RecyclerView, each with an avatar, up to three service tags, name, a
 * top flag, schooling, consult hours and a follow state. onBindViewHolder fills each row from
 * mList. The ViewHolder sends row taps and follow-button taps to the two optional listeners,
 * reading mList and the adapter position at the moment of the tap. add and refresh edit the held
 * list in place, while not swaps in the caller's list; each then notifies the RecyclerView so rows
 * are rebound.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.adapter.CharacteristicAdapter;
import com.wu.jxzn.ui.engineer.model.EngineerListItemBean;
import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;
import com.wu.jxzn.utils.CircleTransform;
import com.wu.jxzn.utils.flow.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class EngineerFocusAdapter extends RecyclerView.Adapter<EngineerFocusAdapter.ViewHolder> {
    /**
     * Held per instance, so each adapter shows and reports taps on its own list; not() replaces
     * it.
     */
    private List<EngineerListItemBean> mList;
    /**
     * Both listeners are held per instance.
     */
    private OnRecyclerItemClickListener monItemClickListener;
    private OnRecyclerItem2ClickListener monItem2ClickListener;
    /**
     * Context used by Picasso and by each CharacteristicAdapter made during binding.
     */
    private Activity mActivity = null;

    /**
     * The list is kept by reference, so later add and refresh calls also change the caller's list.
     */
    public EngineerFocusAdapter(Activity mContext,List<EngineerListItemBean> list) {
        this.mList = list;
        this.mActivity = mContext;
    }

    /**
     * Either listener may stay unset; the click handlers check for null and then do nothing.
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }
    public void setRecyclerItem2ClickListener(OnRecyclerItem2ClickListener listener) {
        monItem2ClickListener = listener;
    }

    @Override
    public EngineerFocusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_engineer_focus, parent, false);
        return new EngineerFocusAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EngineerFocusAdapter.ViewHolder holder, int position) {
        EngineerListItemBean item = mList.get(position);
        // A null or empty image shows the default avatar resource untransformed; otherwise the URL
        // loads with that resource as placeholder and is cropped by CircleTransform.
        if(TextUtils.isEmpty(item.getImage())){
            Picasso.with(mActivity).load(R.mipmap.ic_xin_wd_wtx).into(holder.iv_tx);
        }else {
            Picasso.with(mActivity).load(item.getImage()).placeholder(R.mipmap.ic_xin_wd_wtx)
                    .transform(new CircleTransform())
                    .into(holder.iv_tx);
        }

        // Service holds a JSON array of ServiceAreaDoesBestGetModel. When it is empty the flow
        // layout is cleared, so a recycled row drops the tags it showed before.
        if(!TextUtils.isEmpty(item.getService())){
            // TypeToken gives Gson the generic list type; text that is not valid JSON for this
            // shape makes fromJson throw.
            List<ServiceAreaDoesBestGetModel> list = new Gson().fromJson(item.getService(),new TypeToken<List<ServiceAreaDoesBestGetModel>>() {}.getType());
            List<String> values = new ArrayList<String>(3);;
            // Collects each model's value followed by its field values, in order: model A with
            // fields a1 and a2, then model B, gives A, a1, a2, B.
            for(int i=0;i<list.size();i++){
                values.add(list.get(i).getValue());
                if (list.get(i).getFieldList() != null) {
                    for(int j=0;j<list.get(i).getFieldList().size();j++){
                        values.add(list.get(i).getFieldList().get(j).getValue());
                    }
                }
            }
            // Keeps only the first three tags, so the example above becomes A, a1, a2; subList is
            // a view backed by the ArrayList.
            if (values.size() > 3) {
                values = values.subList(0, 3);
            }
            // A new tag adapter is made on every bind, so each row gets its own.
            CharacteristicAdapter mCharacteristicAdapter = new CharacteristicAdapter(values,mActivity);
            holder.size_flow_layout.setAdapter(mCharacteristicAdapter);
            mCharacteristicAdapter.refresh(values);
        } else {
            holder.size_flow_layout.setAdapter(null);
        }

        holder.tv_mz.setText(item.getName());
        // Comparing from the constant side keeps a null istop from throwing and treats it as not
        // top; both branches run because rows are reused.
        if("1".equals(item.getIstop())){
            holder.istop.setVisibility(View.VISIBLE);
        }else {
            holder.istop.setVisibility(View.GONE);
        }
        holder.edu_max_desc.setText(item.getEdu_max_desc()+"毕业");
        holder.consult_begintime.setText(item.getConsult_begintime()+" AM");
        holder.consult_beginweek.setText(item.getConsult_beginweek());
        holder.consult_endtime.setText(item.getConsult_endtime()+" PM");
        holder.consult_endweek.setText(item.getConsult_endweek());
        holder.mark.setText(item.getMark());

        // isfocus 1 shows the followed label and any other value shows the follow button; both
        // views are set in each branch since a recycled row may hold the other state.
        if(item.getIsfocus()==1){
            holder.tv_ygz.setVisibility(View.VISIBLE);
            holder.ll_gz.setVisibility(View.GONE);
        }else {
            holder.tv_ygz.setVisibility(View.GONE);
            holder.ll_gz.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current mList, so after not() the count follows the new list.
        return mList.size();
    }

    /**
     * Inner rather than static, so the click handlers read the adapter's mList and listeners as
     * they are at tap time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        ImageView iv_tx;
        LinearLayout ll_gz;
        TextView tv_ygz;
        TextView tv_mz;
        TextView istop;
        TextView edu_max_desc;
        TextView consult_begintime;
        TextView consult_beginweek;
        TextView consult_endtime;
        TextView consult_endweek;
        TextView mark;
        FlowTagLayout size_flow_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            iv_tx = (ImageView) itemView.findViewById(R.id.iv_tx);
            ll_gz = (LinearLayout) itemView.findViewById(R.id.ll_gz);
            tv_ygz = (TextView) itemView.findViewById(R.id.tv_ygz);
            tv_mz = (TextView) itemView.findViewById(R.id.tv_mz);
            istop = (TextView) itemView.findViewById(R.id.istop);
            edu_max_desc = (TextView) itemView.findViewById(R.id.edu_max_desc);
            consult_begintime = (TextView) itemView.findViewById(R.id.consult_begintime);
            consult_beginweek = (TextView) itemView.findViewById(R.id.consult_beginweek);
            consult_endtime = (TextView) itemView.findViewById(R.id.consult_endtime);
            consult_endweek = (TextView) itemView.findViewById(R.id.consult_endweek);
            mark = (TextView) itemView.findViewById(R.id.mark);
            size_flow_layout = (FlowTagLayout) itemView.findViewById(R.id.size_flow_layout);

            // getAdapterPosition is taken at tap time, so it follows inserts; it can be
            // NO_POSITION (-1) while a change is pending.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monItemClickListener != null)
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                }
            });

            ll_gz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only with a listener set: it reports the tap, then switches this row to the
                    // followed look at once. The item's isfocus is not changed here, so a later
                    // bind shows the follow button again unless the listener updates the item.
                    if (monItem2ClickListener != null){
                        monItem2ClickListener.onItemClick(getAdapterPosition(), mList);
                        tv_ygz.setVisibility(View.VISIBLE);
                        ll_gz.setVisibility(View.GONE);
                    }

                }
            });
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int pos, List<EngineerListItemBean> list);
    }

    /**
     * Same shape as the row listener, but called only from the follow button.
     */
    public interface OnRecyclerItem2ClickListener {
        void onItemClick(int pos, List<EngineerListItemBean> list);
    }

    public void add(List<EngineerListItemBean> addMessageList) {
        // Appends after the current last item and announces the new items from the old size.
        int position = mList.size();
        mList.addAll(position, addMessageList);
        notifyItemRangeInserted(position, addMessageList.size());
    }

    // 刷新数据，把之前的数据清空，重新添加
    public void refresh(List<EngineerListItemBean> newList) {
        // Empties the held list in place, which is the same object the constructor or not()
        // received; newList must be a different object, or it is emptied before being copied.
        mList.removeAll(mList);
        mList.addAll(newList);
        notifyDataSetChanged();
    }

    // 刷新数据，不清空之前的列表，直接替换为新列表
    public void not(List<EngineerListItemBean> newList) {
        // Keeps newList itself, so later add or refresh calls change that list.
        mList=newList;
        notifyDataSetChanged();
    }

}
