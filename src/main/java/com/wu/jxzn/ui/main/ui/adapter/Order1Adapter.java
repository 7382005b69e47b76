/*
 * Shows orders in a RecyclerView, one item_order row per OrderSetModel. Each bind builds a title
 * from the order type name and the order name, and fills in the time and order number. It shows or
 * hides the contract section according to the order state. Two buttons copy the order number or
 * the contract code to the system clipboard and confirm with a toast. The list is held by
 * reference: add and refresh change it in place, while not swaps in the caller's list. Tapping a
 * row passes its adapter position and the current list to the click listener.
 */
package com.wu.jxzn.ui.main.ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.main.model.OrderSetModel;

import java.util.List;

public class Order1Adapter extends RecyclerView.Adapter<Order1Adapter.ViewHolder> {
    /**
     * Per instance, and read by the inner ViewHolder's click handler, so that handler always sees
     * the list currently held, including one set by not.
     */
    private List<OrderSetModel> mList;
    private Activity mActivity = null;
    private Order1Adapter.OnRecyclerItemClickListener monItemClickListener;

    public Order1Adapter(Activity mActivity, List<OrderSetModel> mList) {
        this.mList = mList;
        this.mActivity = mActivity;
    }

    public void setRecyclerItemClickListener(Order1Adapter.OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public Order1Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_order, viewGroup, false);
        return new Order1Adapter.ViewHolder(view);
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(Order1Adapter.ViewHolder viewHolder, int position) {
        // final so the copy handlers can capture this row's order.
        final OrderSetModel bean = mList.get(position);
        String typeName = typeName(bean.getOrderType());
        if (typeName != null) {
            // For order type "2", the title becomes that type's name, then "--", then the order
            // name.
            viewHolder.tv_title.setText(typeName + "--" + bean.getOrderName());
        }


        viewHolder.tv_time.setText(bean.getCreatetime());
        viewHolder.tv_dd.setText(bean.getOrderNum());
        // The copy handlers are set on every bind, so a reused row copies the values of the order
        // it now shows.
        viewHolder.tv_fz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 将文本内容放到系统剪贴板里。
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // newPlainText takes a label and the text, and the new clip replaces whatever was
                // on the clipboard.
                cm.setPrimaryClip(ClipData.newPlainText("HSFAppDemoClip", bean.getOrderNum()));
                Toast.makeText(mActivity, "订单号复制成功", Toast.LENGTH_LONG).show();
            }
        });
        // This button can only be tapped once the state switch below makes it visible, which
        // happens for states 30, 40 and 50 when the contract code is not empty.
        viewHolder.tv_fz_ht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("HSFAppDemoClip", bean.getContractcode()));
                Toast.makeText(mActivity, "合同号复制成功", Toast.LENGTH_LONG).show();
            }
        });

        // States 10 and 20 hide the contract section, and 30, 40 and 50 show it. Any other state
        // changes nothing, so the row keeps the visibility and contract text of the item it last
        // showed.
        switch (bean.getState()) {
            case 10:
                viewHolder.ll_ht.setVisibility(View.GONE);
                break;
            case 20:
                viewHolder.ll_ht.setVisibility(View.GONE);
                break;
            case 30:
                viewHolder.ll_ht.setVisibility(View.VISIBLE);
                // With no contract code, fixed text is shown and the copy button is hidden, so
                // nothing empty can be copied. For example, a state-40 order whose code is ""
                // shows the section but no button.
                if (TextUtils.isEmpty(bean.getContractcode())) {
                    viewHolder.tv_ht.setText("暂无");
                    viewHolder.tv_fz_ht.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_ht.setText(bean.getContractcode());
                    viewHolder.tv_fz_ht.setVisibility(View.VISIBLE);
                }
                break;
            case 40:
                viewHolder.ll_ht.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bean.getContractcode())) {
                    viewHolder.tv_ht.setText("暂无");
                    viewHolder.tv_fz_ht.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_ht.setText(bean.getContractcode());
                    viewHolder.tv_fz_ht.setVisibility(View.VISIBLE);
                }
                break;
            case 50:
                viewHolder.ll_ht.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bean.getContractcode())) {
                    viewHolder.tv_ht.setText("暂无");
                    viewHolder.tv_fz_ht.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_ht.setText(bean.getContractcode());
                    viewHolder.tv_fz_ht.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * The order type's name for its code, or null for any type other than 1, 2, 5, 50 or 6, which
     * then sets no title, so the view keeps the text from the row it last showed. This is a switch
     * on a String, so a null order type throws NullPointerException.
     */
    public static String typeName(String orderType) {
        switch (orderType) {
            case "1":
                return "实验室";
            case "2":
                return "工程师";
            case "5":
                return "供应";
            case "50":
                return "需求";
            case "6":
                return "产品";
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inserts at the old size and notifies only that range. With 4 orders and 3 new ones,
     * positions 4 to 6 are reported. The list passed in must not be null.
     */
    public void add(List<OrderSetModel> list) {
        int position = mList.size();
        this.mList.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    public void refresh(List<OrderSetModel> list) {
        // Empties and refills the existing list object, so the reference this adapter holds
        // stays the same.
        mList.removeAll(mList);
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Unlike refresh, this swaps the reference to the caller's list without copying it, so later
     * changes the caller makes to it show up here.
     */
    public void not(List<OrderSetModel> list) {
        // Because the adapter now shares the caller's list, any later add or refresh also changes
        // the caller's list.
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Inner, so the row click reads this adapter's listener and its current list at tap time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_dd;
        TextView tv_fz;
        LinearLayout ll_ht;
        TextView tv_ht;
        TextView tv_fz_ht;
        View myView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_dd = itemView.findViewById(R.id.tv_dd);
            tv_fz = itemView.findViewById(R.id.tv_fz);
            ll_ht = itemView.findViewById(R.id.ll_ht);
            tv_ht = itemView.findViewById(R.id.tv_ht);
            tv_fz_ht = itemView.findViewById(R.id.tv_fz_ht);

            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (monItemClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                        // being removed or laid out, so the listener has to check it before
                        // indexing.
                        monItemClickListener.onItemClick(getAdapterPosition(), mList);
                    }
                }
            });
        }


    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<OrderSetModel> list);
    }
}
