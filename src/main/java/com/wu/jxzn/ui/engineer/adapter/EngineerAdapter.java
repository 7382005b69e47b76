/*
 * Binds a list of engineer entries into item_engineer cards in a RecyclerView: a Picasso avatar,
 * at most three service tags parsed from a JSON string into a flow layout, text fields with unit
 * suffixes, and a focus state shown by one of two views. The ViewHolder forwards taps on the whole
 * row and on ll_gz to two listeners, passing the adapter position and the backing list. If a
 * listener is not set, taps on its target are ignored. add, refresh and not change the backing
 * list and tell the RecyclerView what changed.
 */
package com.wu.jxzn.ui.engineer.adapter;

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
import com.wu.jxzn.ui.engineer.model.EngineerListItemBean;
import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;
import com.wu.jxzn.utils.CircleTransform;
import com.wu.jxzn.utils.flow.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;


/**
 * Each row is built from the element at its position in mList, and getItemCount reports mList's
 * size, so the list must not be null.
 */
public class EngineerAdapter extends RecyclerView.Adapter<EngineerAdapter.ViewHolder> {
    /**
     * The list this instance shows; each adapter keeps its own.
     */
    private List<EngineerListItemBean> mList ;
    /**
     * Used as the Picasso context and passed on to Characteristic2Adapter for the tag views.
     */
    private Activity mActivity = null;

    /**
     * Keeps the caller's list object rather than a copy, so add and refresh also change the list
     * the caller holds.
     */
    public EngineerAdapter(Activity activity, List<EngineerListItemBean> list ) {
        mList = list;
        this.mActivity = activity;
    }


    /**
     * Non-static, so the click handlers read the adapter's current mList and listeners at tap
     * time, not at creation time.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        View myView;


        ImageView iv_tx; //头像
        LinearLayout ll_gz; //关注状态
        TextView tv_ygz; //已关注
        TextView tv_mz; //名称
        TextView istop; //推荐
        TextView edu_max_desc; //毕业学校
        TextView city; //地址
        TextView honor_count; //荣誉
        TextView age; //年龄
        TextView consult_cost_isface_consult_cost; //价格
        TextView workyears; //经验
        TextView consult_num; //接单数量
        TextView consult_begintime; //服务时间
        TextView consult_beginweek; //星期
        TextView consult_endtime; //服务时间
        TextView consult_endweek; //星期
        TextView mark; //评分
        FlowTagLayout size_flow_layout;


        public ViewHolder(View view) {
            super(view);
            myView = view;

            iv_tx = (ImageView) view.findViewById(R.id.iv_tx);
            ll_gz = (LinearLayout) view.findViewById(R.id.ll_gz);
            tv_ygz = (TextView) view.findViewById(R.id.tv_ygz);
            tv_mz = (TextView) view.findViewById(R.id.tv_mz);
            istop = (TextView) view.findViewById(R.id.istop);
            edu_max_desc = (TextView) view.findViewById(R.id.edu_max_desc);
            city = (TextView) view.findViewById(R.id.city);
            honor_count = (TextView) view.findViewById(R.id.honor_count);
            age = (TextView) view.findViewById(R.id.age);
            consult_cost_isface_consult_cost = (TextView) view.findViewById(R.id.consult_cost_isface_consult_cost);
            workyears = (TextView) view.findViewById(R.id.workyears);
            consult_num = (TextView) view.findViewById(R.id.consult_num);
            consult_begintime = (TextView) view.findViewById(R.id.consult_begintime);
            consult_beginweek = (TextView) view.findViewById(R.id.consult_beginweek);
            consult_endtime = (TextView) view.findViewById(R.id.consult_endtime);
            consult_endweek = (TextView) view.findViewById(R.id.consult_endweek);
            mark = (TextView) view.findViewById(R.id.mark);
            size_flow_layout = (FlowTagLayout) view.findViewById(R.id.size_flow_layout);



            // getAdapterPosition is read at tap time, so it counts rows inserted later by add; it
            // can be RecyclerView.NO_POSITION (-1) while the row is being removed, and that value
            // reaches the listener unchanged.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(monItemClickListener!=null){
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });

            // The listener runs first, then the view switches to tv_ygz; the bean's isfocus is not
            // changed here, so the next bind of this row redraws from getIsfocus().
            ll_gz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(monItem2ClickListener!=null){
                        monItem2ClickListener.onItemClick(getAdapterPosition(), mList);
                        tv_ygz.setVisibility(View.VISIBLE);
                        ll_gz.setVisibility(View.GONE);
                    }
                }
            });


        }
    }

    /**
     * Held per instance, like mList, so each adapter reports taps to the listener set on it.
     */
    private OnRecyclerItemClickListener monItemClickListener;
    public  void setRecyclerItemClickListener(OnRecyclerItemClickListener listene){
        monItemClickListener = listene;
    }
    /**
     * The listener gets the whole list instead of the item and looks the entry up by position
     * itself.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<EngineerListItemBean> list);
    }
    private OnRecyclerItem2ClickListener monItem2ClickListener;
    public  void setRecyclerItem2ClickListener(OnRecyclerItem2ClickListener listene){
        monItem2ClickListener = listene;
    }
    public interface OnRecyclerItem2ClickListener {
        void onItemClick(int position, List<EngineerListItemBean> list);
    }

    //条目填充数据
    @Override
    public EngineerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params, while
        // RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_engineer, parent, false);
        EngineerAdapter.ViewHolder vh = new EngineerAdapter.ViewHolder(v);
        return vh;
    }


    //条目与控件关联并监听
    @Override
    public void onBindViewHolder(EngineerAdapter.ViewHolder holder, int position) {
        EngineerListItemBean bean = mList.get(position);
        //专家头像
        if(TextUtils.isEmpty(bean.getImage())){
            // A null or empty image string shows the local default avatar without the circle
            // transform.
            Picasso.with(mActivity).load(R.mipmap.ic_xin_wd_wtx).into(holder.iv_tx);
        }else{
            Picasso.with(mActivity).load(bean.getImage())
                    .placeholder(R.mipmap.ic_xin_wd_wtx)//占位图
                    .transform(new CircleTransform())//切圆图
                    .into(holder.iv_tx);//赋值
        }

        // Flattens the service JSON in order: each top-level value is followed by its fieldList
        // values, and the result is cut to the first three. For [{A,[B,C]},{D}], A,B,C,D becomes
        // A,B,C.
        if(!TextUtils.isEmpty(bean.getService())){
            // Malformed JSON makes Gson throw a JsonSyntaxException, and that ends this bind.
            List<ServiceAreaDoesBestGetModel> list = new Gson().fromJson(bean.getService(),
                    new TypeToken<List<ServiceAreaDoesBestGetModel>>(){}.getType());
            // The 3 is only an initial capacity; the list grows past it before the cut below.
            List<String> project = new ArrayList<>(3);
            for (int i = 0; i < list.size(); i++) {
                project.add(list.get(i).getValue());
                if(list.get(i).getFieldList()!=null){
                    for (int j = 0; j < list.get(i).getFieldList().size(); j++) {
                        project.add(list.get(i).getFieldList().get(j).getValue());
                    }
                }
            }
            if(project.size()>3){
                // subList returns a view backed by project, and the tag adapter is given that
                // view.
                project = project.subList(0,3);
            }
            Characteristic2Adapter mAdapter = new Characteristic2Adapter(project ,mActivity);
            holder.size_flow_layout.setAdapter(mAdapter );
            mAdapter .refresh(project);
        } else {
            // Clears tags that a recycled row kept from the previous engineer it showed.
            holder.size_flow_layout.setAdapter(null);
        }


        holder.tv_mz.setText(bean.getName());
        // Calling equals on the constant means a null istop hides the badge instead of throwing.
        if("1".equals(bean.getIstop())){
            holder.istop.setVisibility(View.VISIBLE);
        }else {
            holder.istop.setVisibility(View.GONE);
        }
        holder.edu_max_desc.setText(bean.getEdu_max_desc() +  "毕业");
        holder.city.setText(bean.getCity());
        holder.honor_count.setText(bean.getHonor_count() +  "项");
        holder.age.setText(bean.getAge() +  "岁");
        // A value of 1 shows 面议; any other value shows the cost with a per-hour suffix, so a cost
        // of 200 shows 200元/时.
        if (bean.getConsult_cost_isface().intValue() == 1) {
            holder.consult_cost_isface_consult_cost.setText("面议");
        } else{
            holder.consult_cost_isface_consult_cost.setText(bean.getConsult_cost() + "元/时");
        }
        holder.workyears.setText(bean.getWorkyears() +  "年");
        // A null or empty count shows 0次; otherwise the raw string is followed by 次.
        if(TextUtils.isEmpty(bean.getConsult_num())){
            holder.consult_num.setText("0" +  "次");
        }else {
            holder.consult_num.setText(bean.getConsult_num() +  "次");
        }
        // The AM and PM suffixes are fixed and do not depend on the time values.
        holder.consult_begintime.setText(bean.getConsult_begintime() + " AM");
        holder.consult_beginweek.setText(bean.getConsult_beginweek());
        holder.consult_endtime.setText(bean.getConsult_endtime() + " PM");
        holder.consult_endweek.setText(bean.getConsult_endweek());
        holder.mark.setText(bean.getMark());

        // Both branches set both views, so a recycled row, including one changed by the ll_gz
        // click, matches this bean.
        if(bean.getIsfocus() == 1){
            holder.tv_ygz.setVisibility(View.VISIBLE);
            holder.ll_gz.setVisibility(View.GONE);
        }else {
            holder.tv_ygz.setVisibility(View.GONE);
            holder.ll_gz.setVisibility(View.VISIBLE);

        }

    }

    //总条目返回
    @Override
    public int getItemCount() {
        return mList.size();
    }

    //条目增加修改删除方法
    public void add(List<EngineerListItemBean> list){
        //添加新的item
        int endnum=mList.size();
        // Appends at the end and announces only the new range. With 10 rows and 5 new items,
        // positions 10–14 are inserted and the existing rows are not redrawn.
        mList.addAll(endnum,list);
        notifyItemRangeInserted(endnum, list.size());
    }

    public void refresh(List<EngineerListItemBean> list){
        //加载
        mList.removeAll(mList);
        // Clears and refills the same list object in place, so references held elsewhere see the
        // new content.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void not(List<EngineerListItemBean> list){
        //刷新
        mList = list;
        notifyDataSetChanged();
    }
}
