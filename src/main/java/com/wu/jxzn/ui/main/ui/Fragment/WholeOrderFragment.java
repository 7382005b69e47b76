/*
 * Lists the user's orders in pages, with pull-to-refresh and pull-up loading, and opens an order's
 * details when a row is tapped. initView sets up the list and sends the first request for page 1,
 * so initData has nothing to do. GetOrderInfoList reads page when it sends the request. It reads
 * refreshLoadmore when the answer or failure arrives, and uses it to choose between replacing and
 * appending the rows. Refresh sets page and the flag to 1 and true; load-more raises page and sets
 * the flag to false.
 */
package com.wu.jxzn.ui.main.ui.Fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.ResponseList;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.ui.main.model.OrderSetModel;
import com.wu.jxzn.ui.main.ui.OrderDetailsActivity;
import com.wu.jxzn.ui.main.ui.adapter.Order1Adapter;

import java.util.ArrayList;
import java.util.List;

public class WholeOrderFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    private Order1Adapter order1Adapter = null;
    /**
     * Rows mirrored into the adapter: replaced on a refresh, extended on a load-more, and set to a
     * new empty list when a refresh finds nothing.
     */
    private List<OrderSetModel> orderSetModels=new ArrayList<>();
    @BindView(R.id.page_empty)//无数据或者无网络
            LinearLayout pageEmpty;
    /**
     * Page number for the next request, starting at 1. Refresh resets it, load-more raises it, and
     * a failed load-more lowers it.
     */
    private Integer page = 1;
    /**
     * true selects replace mode (refresh), false selects append mode (load-more).
     */
    private boolean refreshLoadmore = true;

    @Override
    protected void initView() {
        tvKby.setText("暂无签署中订单");
        order1Adapter = new Order1Adapter(mActivity,orderSetModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(linearLayoutManager);
        rvClassA.setAdapter(order1Adapter);
        setPullRefresher();
        // The first load happens here, with page 1 and replace mode.
        GetOrderInfoList();
        // A tapped order opens its details.
        order1Adapter.setRecyclerItemClickListener(new Order1Adapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<OrderSetModel> data) {
                // Passes both the order number and the whole OrderSetModel of the tapped row as
                // extras.
                startActivity(new Intent(mActivity, OrderDetailsActivity.class).putExtra("orderNum", data.get(position).getOrderNum()).putExtra("order", data.get(position)));
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.order_fragent;
    }

    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);         //是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag that an empty load-more sets, so pulling up works
                // again after a refresh.
                WholeOrderFragment.this.refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore=true;
                page=1;
                GetOrderInfoList();
                // The header is closed after a 2000 ms delay, independent of when the response
                // comes back.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the call so the request uses it; from page 1 this asks
                // for page 2.
                page = page + 1;
                refreshLoadmore=false;
                GetOrderInfoList();
                refreshlayout.finishLoadmore(2000);
            }
        });
    }
    //订单列表
    private void GetOrderInfoList() {
        // Only the middle argument varies, carrying the current page.
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .GetOrderInfoList(0,page,10)
                .compose(
                        //线程调度器
                        RxSchedulers.observableIO2Main(mActivity)
                ).subscribe(new ProgressObserver<ResponseList<List<OrderSetModel>>>(mActivity) {
            @Override
            public void onSuccess(ResponseList<List<OrderSetModel>> o) {
                pageEmpty.setVisibility(View.GONE);
                if (o != null && o.getItems() != null && o.getItems().size() > 0) {
                    if (refreshLoadmore) {
                        //下拉刷新
                        orderSetModels = o.getItems();
                        order1Adapter.refresh(o.getItems());
                    } else {
                        //上拉加载
                        orderSetModels.addAll(o.getItems());
                        order1Adapter.add(o.getItems());
                    }
                } else {
                    // Only an empty refresh shows the empty view and clears the list; an empty
                    // load-more instead marks the end, so the footer stops asking for more.
                    if (refreshLoadmore) {
                        pageEmpty.setVisibility(View.VISIBLE);
                        orderSetModels=new ArrayList<>();
                        order1Adapter.not( orderSetModels);
                    } else {
                        refreshLayout.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                if (refreshLoadmore) {
                    pageEmpty.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh(false);
                } else {
                    // A failed load-more steps the page back, for example from 3 to 2, so the next
                    // pull asks for page 3 again.
                    page = page - 1;
                    refreshLayout.finishLoadmore(false);
                }
            }
        });
    }

    @Override
    public void initData() {
    }
}
