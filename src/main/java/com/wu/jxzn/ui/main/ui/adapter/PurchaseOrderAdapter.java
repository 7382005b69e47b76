/*
 * Shows contract records in a RecyclerView with one item_purchase_order row each. Every row holds
 * a nested list of the record's products drawn by PurchaseGoodsAdapter. onBindViewHolder writes
 * the contract text, status and price and sets the status badge background. It then makes the row
 * and each nested product open PurchaseOrderDetailsActivity with the record's "purcontractId". The
 * record list and listener are static, so all instances share the list last supplied to the
 * constructor or to not. add and refresh modify that list in place, while not swaps in a different
 * list object.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.ui.PurchaseOrderDetailsActivity;
import com.wu.jxzn.ui.main.ui.model.ContractGetModel;
import com.wu.jxzn.view.NestedListView;

import java.util.List;

public class PurchaseOrderAdapter extends RecyclerView.Adapter<PurchaseOrderAdapter.ViewHolder> {
    private static List<ContractGetModel> mList;
    private static OnRecyclerItemClickListener monItemClickListener;
    private Activity mActivity=null;

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_htdh,tv_zt;
        ImageView iv_kf;
        TextView tv_ckwl,tv_dj;
        NestedListView lv_goods;
        View myView;

        /**
         * Looks up the child views once per holder, so every later bind of a recycled row reuses
         * them.
         */
        public ViewHolder(View myView) {
            super(myView);
            this.myView=myView;
            tv_htdh=myView.findViewById(R.id.tv_htdh);
            tv_zt=myView.findViewById(R.id.tv_zt);
            iv_kf=myView.findViewById(R.id.iv_kf);
            tv_ckwl=myView.findViewById(R.id.tv_ckwl);
            lv_goods=myView.findViewById(R.id.lv_goods);
            tv_dj=myView.findViewById(R.id.tv_dj);

            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(monItemClickListener!=null){
                        // getAdapterPosition() yields RecyclerView.NO_POSITION (-1) when the
                        // holder is not bound to a current position, and the listener then
                        // receives -1.
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });
        }
    }

    /**
     * Stores the caller's list object itself, so the caller's list also reflects add and refresh.
     */
    public PurchaseOrderAdapter(Activity activity,List<ContractGetModel> list) {
        mList=list;
        mActivity=activity;
    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<ContractGetModel> list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_order, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContractGetModel bean = mList.get(position);
        holder.tv_htdh.setText(bean.getJ_PurcontractNum());
        holder.tv_zt.setText(bean.getJ_PTStatic());
        // Status codes "1", "2" and "3" set a colored background; any other value clears it.
        if("1".equals(bean.getIntCaigouHetongStatic())){
            holder.tv_zt.setBackgroundResource(R.drawable.shape_type_lan);
        }else if("2".equals(bean.getIntCaigouHetongStatic())){
            holder.tv_zt.setBackgroundResource(R.drawable.shape_type_hong);
        }else if("3".equals(bean.getIntCaigouHetongStatic())){
            holder.tv_zt.setBackgroundResource(R.drawable.shape_type_hui);
        }else{
            // Clearing the background matters on recycled rows, which would otherwise keep the
            // badge of the record they showed before.
            holder.tv_zt.setBackgroundResource(0);
        }
        holder.tv_dj.setText("¥"+bean.getJ_PTshijiOrderPrice());
        holder.myView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity, PurchaseOrderDetailsActivity.class);
                // The anonymous listener captures this bind's bean, so the extra holds the id of
                // the record shown at bind time.
                intent.putExtra("purcontractId",bean.getjPurcontractId());
                mActivity.startActivity(intent);
            }
        });

        // A new goods adapter is created per bind from this record's products, so nested rows
        // follow the row's current record.
        PurchaseGoodsAdapter goodsAdapter=new PurchaseGoodsAdapter(bean.getpTproducts(),mActivity);
        holder.lv_goods.setAdapter(goodsAdapter);
        holder.lv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(mActivity, PurchaseOrderDetailsActivity.class);
                intent.putExtra("purcontractId",bean.getjPurcontractId());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void add(List<ContractGetModel> list) {
        int position = mList.size();
        // Appends at the old size. For example, 8 rows plus 4 items inserts at 8 and notifies rows
        // 8 to 11 only.
        mList.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }
    public void refresh(List<ContractGetModel> list) {
        // Removing the list from itself empties it in place, so the same object then receives the
        // new items.
        mList.removeAll(mList);
        mList.addAll(list);
        notifyDataSetChanged();
    }
    public void not(List<ContractGetModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

}
