/*
 * Presents a further category of orders as a refreshable list that loads more pages when scrolled,
 * and opens details on a tap. A pull sets page back to 1 and a load-more raises it by one. Each
 * action then calls GetOrderInfoList, which freezes page and the refresh flag for that request.
 * Its observer rebuilds the rows, appends to them, or shows the empty view. It also closes the
 * footer on failure and marks the end of data when an extra page is empty. Only the request's
 * first argument, 40, sets it apart from the other order fragments.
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

public class Order4Fragment   extends BaseFragment{

    /**
     * Assigned in initView. After that, rows change only through its refresh, add and not calls.
     */
    private Order1Adapter order1Adapter=null;

    private List<OrderSetModel> orderSetModels=new ArrayList<>();
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    @BindView(R.id.tv_kby)
    TextView tvKby;

    private Integer page=1;

    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rvClassA;

    /**
     * Chooses between replacing and appending rows. It is true for the first load and for pull
     * refresh, and false for load-more.
     */
    private boolean refreshLoadmore=true;


    @Override
    protected int getLayoutResource() {
        return R.layout.order_fragent;
    }

    @Override
    protected void initView() {
        tvKby.setText("暂无服务中订单");
        order1Adapter=new Order1Adapter(mActivity,orderSetModels);
        //创建默认的线性LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        //设置布局管理器
        rvClassA.setLayoutManager(layoutManager);
        rvClassA.setAdapter(order1Adapter);
        setPullRefresher();
        GetOrderInfoList();
        order1Adapter.setRecyclerItemClickListener(new Order1Adapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<OrderSetModel> list) {
                startActivity(new Intent(mActivity, OrderDetailsActivity.class).putExtra("orderNum", list.get(position).getOrderNum()).putExtra("order", list.get(position)));
            }
        });
    }

    /**
     * 刷新控件设置
     */
    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // An earlier empty load-more may have marked the end of data. Clearing that here
                // lets load-more run again.
                refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore = true;
                page=1;
                GetOrderInfoList();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page before the call, so the request below already carries the
                // new number. A failure undoes this.
                page = page + 1;
                refreshLoadmore = false;
                GetOrderInfoList();
                refreshlayout.finishLoadmore(2000);
            }
        });
    }

    @Override
    public void initData() {
    }

    private void GetOrderInfoList() {
        // Copied so that a refresh or load-more started before this response arrives cannot change
        // how the response is handled.
        final boolean isRefresh=refreshLoadmore;
        final Integer reqPage=page;
        // 40 is the only argument that differs between the order fragments. The page and 10 are
        // the same for all of them.
        RxNewHttp.getInstance()
                .getSyncServer(mActivity)
                .GetOrderInfoList(40,page,10)
                .compose(RxSchedulers.<ResponseList<List<OrderSetModel>>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ResponseList<List<OrderSetModel>>>(mActivity) {
                    @Override
                    public void onSuccess(ResponseList<List<OrderSetModel>> orderListDate) {
                        // The empty view is hidden on every success and shown again only for an
                        // empty refresh.
                        pageEmpty.setVisibility(View.GONE);
                        if (orderListDate!=null&&orderListDate.getItems()!=null&&orderListDate.getItems().size()>0) {
                            if (isRefresh) {
                                orderSetModels = orderListDate.getItems();
                                order1Adapter.refresh(orderListDate.getItems());
                            } else {
                                // The fragment's list and the adapter are both extended with the
                                // new page.
                                orderSetModels.addAll(orderListDate.getItems());
                                order1Adapter.add(orderListDate.getItems());
                            }
                        } else {
                            if(isRefresh){
                                pageEmpty.setVisibility(View.VISIBLE);
                                orderSetModels=new ArrayList<>();
                                order1Adapter.not(orderSetModels);
                            }else {
                                // No items on a load-more page ends paging. The footer stays
                                // finished until a pull refresh resets the flag.
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed refresh shows the empty view. A failed load-more steps the page
                        // back and closes the footer.
                        if(isRefresh){
                            pageEmpty.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh(false);
                        }else {
                            // Steps back only while page still equals the failed request's page.
                            // Example: a failed load-more for page 2 sets page back to 1, so the
                            // next load-more asks for 2 again. If a refresh has already reset
                            // page, it is left unchanged.
                            if (page.equals(reqPage)) {
                                page = page - 1;
                            }
                            refreshLayout.finishLoadmore(false);
                        }

                    }

                });
    }

}
