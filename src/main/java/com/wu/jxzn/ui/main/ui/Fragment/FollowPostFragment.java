/*
 * Shows a paged list of followed posts with pull-to-refresh and load-more. initData fetches the
 * first page; the refresh listener resets pageIndex to 1 and the load-more listener advances it,
 * and both set refreshLoadmore so GetArticleList's success handler knows whether to replace or
 * append to diyListSetModels. Tapping a row opens the detail screen for that post's article id. A
 * page shorter than 10 items, or an empty one, stops further load-more until the next refresh.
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
import com.wu.jxzn.ui.engineer.KillerDiyDetailsActivity;
import com.wu.jxzn.ui.engineer.model.DiyListSetModel;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.ui.main.ui.adapter.KillerDiyFollowAdapter;

import java.util.ArrayList;
import java.util.List;

public class FollowPostFragment extends BaseFragment{
    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;

    private KillerDiyFollowAdapter engineerAdapter = null;
    /**
     * Rows shown by the adapter: replaced by the server's list on a refresh and appended to on
     * load-more.
     */
    private List<DiyListSetModel> diyListSetModels = new ArrayList<>();

    private Integer pageSize = 10;
    /**
     * 1-based page requested next; load-more bumps it before the call and a failed load-more steps
     * it back.
     */
    private Integer pageIndex = 1;
    // true 刷新    false Loadmore
    private boolean refreshLoadmore = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_follow_post;
    }

    @Override
    public void initData() {
        GetArticleList();
    }
    @Override
    protected void initView() {

        // Empty-state text shown inside pageEmpty when a refresh returns no posts.
        tvKby.setText("暂无关注帖子");

        engineerAdapter = new KillerDiyFollowAdapter(mActivity, diyListSetModels);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(manager);
        rvClassA.setAdapter(engineerAdapter);
        rvClassA.setHasFixedSize(true);
        rvClassA.setNestedScrollingEnabled(false);

        engineerAdapter.setRecyclerItemClickListener(new KillerDiyFollowAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int viewId, List<DiyListSetModel> dataList) {
                // viewId is taken as a row position in diyListSetModels, not in dataList.
                DiyListSetModel diyListSetModel = diyListSetModels.get(viewId);

                Intent intent = new Intent(mActivity, KillerDiyDetailsActivity.class);
                intent.putExtra("id", diyListSetModel.getC_articleid());
                startActivity(intent);
            }
        });
        setPullRefresher();
    }

    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enables load-more, which a short or empty page may have switched off, before
                // reloading page 1.
                refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore = true;
                pageIndex = 1;
                GetArticleList();
                // Closes the spinner after 2000 ms whether or not the request has returned by
                // then.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after page 1 this requests page 2; if that fails, onFailure sets
                // pageIndex back to 1, so the next pull asks for page 2 again.
                pageIndex += 1;
                refreshLoadmore = false;
                GetArticleList();
                refreshlayout.finishLoadmore(2000);
            }
        });
    }
    private void GetArticleList(){
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .GetMyFocusArticleList(pageIndex, pageSize)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ResponseList<List<DiyListSetModel>>>(mActivity) {
                    @Override
                    public void onSuccess(ResponseList<List<DiyListSetModel>> listResponseList) {
                        if (refreshLoadmore){
                            //刷新
                            if (listResponseList != null && listResponseList.getItems() != null && listResponseList.getItems().size() > 0){
                                // Adopts the response list itself as the backing list, so later
                                // load-more pages are appended to it.
                                diyListSetModels = listResponseList.getItems();
                                engineerAdapter.refresh(diyListSetModels);
                                // A page of, say, 7 items is shorter than the page size of 10, so
                                // no further pages are assumed and load-more is switched off.
                                if (listResponseList.getItems().size() < 10){
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                                pageEmpty.setVisibility(View.GONE);
                            }else {
                                // Empty first page: shows the empty view, stops load-more and
                                // clears the rows so earlier posts are not left on screen.
                                pageEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setLoadmoreFinished(true);
                                diyListSetModels.clear();
                                engineerAdapter.refresh(diyListSetModels);
                            }
                        }else {
                            //加载更多
                            if (listResponseList != null && listResponseList.getItems() != null && listResponseList.getItems().size() > 0){
                                diyListSetModels.addAll(listResponseList.getItems());
                                engineerAdapter.refresh(diyListSetModels);
                                if (listResponseList.getItems().size() < 10){
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                            }else {
                                // An empty later page means the end was reached; the rows already
                                // shown stay.
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Only a failed load-more rolls the page back; a failed refresh leaves
                        // pageIndex at 1.
                        if (!refreshLoadmore && pageIndex > 1){
                            pageIndex -= 1;
                        }
                        toastShow(msg);
                    }
                });
    }

}
