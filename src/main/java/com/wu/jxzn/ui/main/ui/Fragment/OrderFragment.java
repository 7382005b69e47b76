/*
 * Lists orders in pages with pull-down refresh and pull-up loading, and opens OrderDetailsActivity
 * when a row is tapped. initView prepares the adapter and the listeners and then loads the first
 * page. Both listeners write page and refreshLoadmore before calling GetOrderInfoList. The
 * callbacks of that call work from copies taken at request time, and they choose whether to
 * replace the rows, append to them, show the empty view or stop further loading.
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

public class OrderFragment extends BaseFragment {
    /**
     * Set by OrderFragment_ViewBinding and set to null again by its unbind; all four views are
     * used only after binding.
     */
    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    /**
     * Built in initView before the first request, so the callbacks never see it null.
     */
    private Order1Adapter order1Adapter=null;
    /**
     * Holds the rows. A refresh swaps in the response list, and a load-more adds to the list
     * currently referenced.
     */
    private List<OrderSetModel>orderSetModels=new ArrayList<>();
    /**
     * Page sent with each request. It goes back to 1 on refresh, up by one per load-more, and down
     * by one when a load-more for it fails.
     */
    private Integer page=1;
    /**
     * True means the response of the next request replaces the list (first load or refresh);
     * false means it is appended (load-more). It is set before each request, which keeps it.
     */
    private boolean refreshLoadmore=true;
    /**
     * Empty; loading starts from initView.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // Text for the empty-state view, which appears after an empty or failed refresh.
        tvKby.setText("暂无洽谈中订单");
        order1Adapter=new Order1Adapter(mActivity,orderSetModels);
        LinearLayoutManager manager=new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(manager);
        rvClassA.setAdapter(order1Adapter);
        setPullRefresher();
        // First request: page 1 in replace mode, from the fields' starting values.
        GetOrderInfoList();
        order1Adapter.setRecyclerItemClickListener(new Order1Adapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<OrderSetModel> date) {
                // Passes the order number and the OrderSetModel at the clicked position. The model
                // must be Serializable or Parcelable for putExtra to accept it.
                startActivity(new Intent(mActivity, OrderDetailsActivity.class).putExtra("orderNum", date.get(position).getOrderNum()).putExtra("order", date.get(position)));
            }
        });
    }

    private void setPullRefresher(){
        //设置 Header 为 ClassicsHeader 样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        //设置 Footer 为 ClassicsFooter 样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Undoes the no-more-data footer state left by an earlier empty page, so pull-up
                // loading works after the refresh.
                OrderFragment.this.refreshLayout .setLoadmoreFinished(false);
                // Set before the request, because GetOrderInfoList copies both values when it
                // starts.
                refreshLoadmore=true;
                page=1;
                GetOrderInfoList();
                // The header is closed after 2000 ms regardless of the reply; on failure the
                // callback also reports finishRefresh(false).
                refreshLayout.finishRefresh(2000);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: page 3 becomes 4 and the mode switches to append before page 4 is
                // requested.
                page++;
                refreshLoadmore=false;
                GetOrderInfoList();
                // The footer closes after 2000 ms; an empty reply puts it in no-more-data state
                // instead.
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    /**
     * Fetches the current page and hands the reply, through ProgressObserver, to onSuccess or
     * onFailure.
     */
    private void GetOrderInfoList() {
        // These copies keep each reply tied to its own request, even when a new pull rewrites the
        // fields before the reply arrives.
        final boolean isRefresh=refreshLoadmore;
        final Integer reqPage=page;
        // The first argument is 10 here. page has the same value as reqPage at this moment.
        RxNewHttp.getInstance().getSyncServer(mActivity).GetOrderInfoList(10, page, 10)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ResponseList<List<OrderSetModel>>>(mActivity) {
                    @Override
                    public void onSuccess(ResponseList<List<OrderSetModel>> listResponseList) {
                        // Hidden first; only an empty refresh below shows it again.
                        pageEmpty.setVisibility(View.GONE);
                        // A null response, a null item list or an empty item list are all treated
                        // as no data.
                        if (listResponseList!=null&&listResponseList.getItems()!=null&&listResponseList.getItems().size()>0){
                            if (isRefresh){
                                // From now on, appends from load-more go into this response list.
                                orderSetModels=listResponseList.getItems();
                                order1Adapter.refresh(listResponseList.getItems());
                            }else {
                                // New rows go after the existing ones; for example, page 2's items
                                // follow page 1's.
                                orderSetModels.addAll(listResponseList.getItems());
                                order1Adapter.add(listResponseList.getItems());
                            }
                        }else{
                            // No data on refresh empties the list and shows the empty view. No
                            // data on load-more keeps the rows and signals the end of the list.
                            if (isRefresh){
                                pageEmpty.setVisibility(View.VISIBLE);
                                orderSetModels=new ArrayList<>();
                                order1Adapter.not(orderSetModels);
                            }else {
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A refresh failure shows the empty view; a load-more failure steps the
                        // page back and closes the footer.
                        if (isRefresh){
                            pageEmpty.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh(false);
                        }else {
                            // Compares Integer values with equals rather than identity. Page 2
                            // failing while page is still 2 resets it to 1, so the next pull-up
                            // requests 2 again. A page already advanced to 3 is kept.
                            if (page.equals(reqPage)) {
                                page--;
                            }
                            refreshLayout.finishLoadmore(false);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        // Layout that contains the four views bound above.
        return R.layout.order_fragent;
    }
}
