/*
 * Shows the user's favorited laboratories as a paged list with pull-down refresh and pull-up
 * loading. initData requests the first page. The refresh listener resets pageIndex to 1 and sets
 * refreshLoadmore, so the result replaces the list. The load-more listener increments pageIndex
 * and clears the flag, so the result is appended instead. Each result goes through
 * getDistanceProcessing, which fills in distances from the device coordinates held in AppConfig
 * and reorders the list, before the adapter is refreshed. Tapping a row opens
 * LaboratoryDetailsActivity for that lab.
 */
package com.wu.jxzn.ui.main.ui.Fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.wu.jxzn.ui.laboratory.LaboratoryDetailsActivity;
import com.wu.jxzn.ui.laboratory.adapter.ExperimentScreeningAdapter;
import com.wu.jxzn.ui.laboratory.model.LaboragoryDatOrder2Model;
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfoList;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.DistanceCalculationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LaboratoryCollectionFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;

    private ExperimentScreeningAdapter engineerAdapter = null;
    /**
     * Backing list given to the adapter at construction. A refresh replaces it with the returned
     * page, a load-more grows it in place, and each time it is handed back to
     * engineerAdapter.refresh.
     */
    private List<LaboratoryGetInfoList> diyListSetModels = new ArrayList<>();

    /**
     * Items requested per page, sent with every request.
     */
    private Integer pageSize = 10;
    /**
     * Page number starting at 1. Refresh resets it to 1, load-more increments it before the
     * request, and a failed load-more steps it back.
     */
    private Integer pageIndex = 1;
    /**
     * True when the next result should replace the list (the first load and pull-down). False when
     * it should be appended (pull-up).
     */
    private boolean refreshLoadmore = true;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_laboratory_collection;
    }

    @Override
    public void initData() {
        GetArticleList();
    }

    @Override
    protected void initView() {
        // Text for the empty-state view that GetArticleList shows when a refresh returns no items.
        tvKby.setText("暂无收藏实验室");
        engineerAdapter = new ExperimentScreeningAdapter(mActivity, diyListSetModels);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvClassA.setLayoutManager(manager);
        rvClassA.setAdapter(engineerAdapter);
        rvClassA.setHasFixedSize(true);
        rvClassA.setNestedScrollingEnabled(false);
        engineerAdapter.setRecyclerItemClickListener(new ExperimentScreeningAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(ExperimentScreeningAdapter.ViewHolder viewHolder, View view, int position, List<LaboratoryGetInfoList> data) {

                // position indexes the data list the adapter passes in, so the id sent matches the
                // row the user tapped.
                LaboratoryGetInfoList gameModel = data.get(position);
                Intent business = new Intent(mActivity, LaboratoryDetailsActivity.class);
                // The lab id is sent as a String extra under "id", so the details screen must read
                // it as a string.
                business.putExtra("id", String.valueOf(gameModel.getLabid()));
                startActivity(business);
            }
        });

        setPullRefresher();
    }

    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables pull-up loading, which an earlier short or empty page may have
                // switched off with setLoadmoreFinished(true).
                LaboratoryCollectionFragment.this.refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore = true;
                pageIndex = 1;
                GetArticleList();
                // The spinner closes after a fixed 2000 ms, whether or not the request has
                // finished by then.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. onFailure undoes this step, so
                // a retry asks for the same page again.
                pageIndex++;
                refreshLoadmore = false;
                GetArticleList();
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    private void GetArticleList() {
        RxNewHttp.getInstance()
                .getSyncServer(mActivity)
                .GetFocusLaboratoryList(pageIndex, pageSize)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ResponseList<List<LaboratoryGetInfoList>>>(mActivity) {
                    @Override
                    public void onSuccess(ResponseList<List<LaboratoryGetInfoList>> response) {
                        // 刷新
                        if (refreshLoadmore) {
                            // Refresh path: a non-empty page replaces the whole list, so items
                            // loaded from later pages are dropped.
                            if (response != null && response.getItems() != null && response.getItems().size() > 0) {
                                diyListSetModels = getDistanceProcessing(response.getItems());
                                engineerAdapter.refresh(diyListSetModels);
                                // A page with fewer than 10 items, for example 7, is treated as
                                // the last one. Pull-up stays off until the next refresh
                                // re-enables it.
                                if (response.getItems().size() < 10) {
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                                pageEmpty.setVisibility(View.GONE);
                            } else {
                                // A null response, null items and zero items are all treated as
                                // empty. In each case the empty view is shown and paging stops.
                                pageEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setLoadmoreFinished(true);
                                // Empties the current list object and passes it to the adapter, so
                                // the rows disappear along with the items.
                                diyListSetModels.clear();
                                engineerAdapter.refresh(diyListSetModels);
                            }
                        } else {
                            // 加载
                            if (response != null && response.getItems() != null && response.getItems().size() > 0) {
                                // Load-more path: the new page is appended and the combined list
                                // is re-sorted. New items can therefore land among the older ones
                                // rather than at the end.
                                diyListSetModels.addAll(response.getItems());
                                diyListSetModels = getDistanceProcessing(diyListSetModels);
                                engineerAdapter.refresh(diyListSetModels);
                                if (response.getItems().size() < 10) {
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                            } else {
                                // An empty or null page ends paging, and the rows already shown
                                // stay as they are.
                                refreshLayout.setLoadmoreFinished(true);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failure shows the message and, on pull-up, steps pageIndex back so the
                        // same page is requested again; the list stays as it was.
                        if (!refreshLoadmore) {
                            pageIndex--;
                        }
                        toastShow(errorMsg);
                    }
                });
    }


    /**
     * 距离处理
     */
    public List<LaboratoryGetInfoList> getDistanceProcessing(List<LaboratoryGetInfoList> diyListSetModels) {
        // Distances and sorting happen only when both stored coordinates are nonzero. If either
        // one is exactly 0.0, the list is returned unchanged, in server order.
        if (AppConfig.strLong != 0.0 && AppConfig.strLat != 0.0) {
            for (int i = 0; i < diyListSetModels.size(); i++) {
                LaboratoryGetInfoList model = diyListSetModels.get(i);
                // An item missing either coordinate gets a null distance instead of a number.
                if (!TextUtils.isEmpty(model.getLabLatitude()) && !TextUtils.isEmpty(model.getLabLongValue())) {
                    // Coordinates arrive as strings. A non-numeric value makes parseDouble throw
                    // NumberFormatException out of this method.
                    double distance = DistanceCalculationUtils.getDistance(
                            AppConfig.strLat, AppConfig.strLong,
                            Double.parseDouble(model.getLabLatitude()), Double.parseDouble(model.getLabLongValue()));
                    // The distance is truncated to an int, so 1234.9 becomes 1234.
                    diyListSetModels.get(i).setDistance((int) distance);
                } else {
                    diyListSetModels.get(i).setDistance(null);
                }
            }
            // Sorts in place with the LaboragoryDatOrder2Model comparator. The list passed in is
            // itself reordered and is the same object returned.
            Collections.sort(diyListSetModels, new LaboragoryDatOrder2Model());
        }
        return diyListSetModels;

    }


}
