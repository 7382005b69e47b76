/*
 * Lists followed experts with pull-to-refresh and paged load-more. GetEngineerList serves both
 * gestures: refreshLoadmore tells its callback whether to replace the list (refresh, page 1) or
 * append to it (load-more), and pageIndex is the page requested. A page with fewer than 10 items,
 * or none, marks loading finished, and an empty refresh shows the pageEmpty placeholder. Tapping a
 * row opens EngineerDetailsActivity with the expert's member code. The row's second click target
 * calls getAddOrCancelFocusEng with type 1 when the user is authenticated and opens login
 * otherwise.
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
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.engineer.EngineerDetailsActivity;
import com.wu.jxzn.ui.engineer.model.EngineerListItemBean;
import com.wu.jxzn.ui.engineer.model.EngineerListSetModel;
import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.ui.main.ui.adapter.EngineerFocusAdapter;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注专家
 */
public class FocusExpertsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.rv)
    RecyclerView rv;

    private EngineerFocusAdapter engineerAdapter = null;
    /**
     * Holds the rows on screen. A refresh replaces this reference with the response list, and
     * later load-mores append to that list.
     */
    private List<EngineerListItemBean> classificationGetModels = new ArrayList<>();
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Sent as the page size, but the callbacks compare with the literal 10, so both must stay
     * equal for the end of the list to be detected.
     */
    private Integer pageSize = 10;//每页显示多少条记录
    private Integer pageIndex = 1;//当前第几页
    /**
     * True means the next response replaces the list; false means it is appended. It is set before
     * each request.
     */
    private boolean refreshLoadmore = true;

    /**
     * Sent unchanged with every list request; nothing in this fragment adds to it.
     */
    private List<ServiceAreaDoesBestGetModel> areData = new ArrayList<>();

    @Override
    public void initData() {
        // The first load uses the defaults: page 1 in replace mode.
        GetEngineerList();
    }

    @Override
    protected void initView() {
        tvKby.setText("暂无关注专家");
        engineerAdapter = new EngineerFocusAdapter(mActivity, classificationGetModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(engineerAdapter);
        engineerAdapter.setRecyclerItemClickListener(new EngineerFocusAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<EngineerListItemBean> data) {
                EngineerListItemBean engineerListItemBean = data.get(position);
                Intent intent = new Intent(mActivity, EngineerDetailsActivity.class);
                intent.putExtra("id", engineerListItemBean.getMembercode());
                startActivity(intent);
            }
        });
        engineerAdapter.setRecyclerItem2ClickListener(new EngineerFocusAdapter.OnRecyclerItem2ClickListener() {
            @Override
            public void onItemClick(int position, List<EngineerListItemBean> data) {
                // Only an authenticated user triggers the request; otherwise the login flow starts
                // and nothing is sent.
                if (UserAuthentication.authentication(mActivity)) {
                    getAddOrCancelFocusEng(1, data.get(position).getMembercode());
                } else {
                    UserAuthentication.authenticationLogin(mActivity);//去登录
                }

            }
        });
        setPullRefresher();
    }

    //下拉刷新和上拉加载
    private void setPullRefresher() {
        smart.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        smart.setRefreshFooter(new ClassicsFooter(mActivity));
        smart.setEnableRefresh(true);
        smart.setEnableLoadmore(true);
        //下拉刷新
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh re-enables load-more, which an earlier short page may have disabled,
                // and starts again from page 1.
                smart.setLoadmoreFinished(false);
                refreshLoadmore = true;
                pageIndex = 1;
                GetEngineerList();
                // The header closes after the delay given here in milliseconds, whether or not the
                // response has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        //上拉加载
        smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {    //下拉上拉 刷新网络根据页码
                // The page is advanced before the request and is restored if the request
                // fails.
                ++pageIndex;
                // Set after pageIndex is advanced, so the callback appends the page and knows to
                // step back on failure.
                refreshLoadmore = false;
                GetEngineerList();
                refreshlayout.finishLoadmore(2000);
            }
        });
    }

    /**
     * 获取专家
     */
    private void GetEngineerList() {
        RxNewHttp.getInstance().getSyncServer(mActivity).GetFocusEngineerList(areData, pageIndex, pageSize)
                .compose(RxSchedulers.<EngineerListSetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<EngineerListSetModel>(mActivity) {
                    @Override
                    public void onSuccess(EngineerListSetModel serviceWorkerModelItem) {
                        if (refreshLoadmore) {
                            // Example: 7 items on page 1 are shown and load-more stops at once,
                            // since 7 < 10; exactly 10 items leave page 2 available.
                            if (serviceWorkerModelItem != null && serviceWorkerModelItem.getItems() != null && serviceWorkerModelItem.getItems().size() > 0) {
                                classificationGetModels = serviceWorkerModelItem.getItems();
                                engineerAdapter.refresh(classificationGetModels);
                                if (serviceWorkerModelItem.getItems().size() < 10) {
                                    smart.setLoadmoreFinished(true);
                                }
                                pageEmpty.setVisibility(View.GONE);
                            } else {
                                //关注屏显
                                pageEmpty.setVisibility(View.VISIBLE);
                                smart.setLoadmoreFinished(true);
                                // An empty refresh clears the list object currently shown, so old
                                // rows do not stay beside the placeholder.
                                classificationGetModels.clear();
                                engineerAdapter.refresh(classificationGetModels);
                            }
                        } else {
                            //上拉加载
                            if (serviceWorkerModelItem != null && serviceWorkerModelItem.getItems() != null && serviceWorkerModelItem.getItems().size() > 0) {
                                // Appends to the list from the last refresh and redraws all of it.
                                classificationGetModels.addAll(serviceWorkerModelItem.getItems());
                                engineerAdapter.refresh(classificationGetModels);
                                if (serviceWorkerModelItem.getItems().size() < 10) {
                                    smart.setLoadmoreFinished(true);
                                }
                            } else {
                                // An empty or null page on load-more only stops further loading;
                                // the rows already shown stay.
                                smart.setLoadmoreFinished(true);//数据全部加载完毕
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Example: a load-more for page 3 that fails steps back to 2, so the next
                        // pull asks for page 3 again. A refresh failure keeps page 1.
                        if (!refreshLoadmore) {
                            --pageIndex;
                        }
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * 关注专家
     */
    private void getAddOrCancelFocusEng(Integer type, String engineerCode) {
        // The dialog is dismissed in both callbacks.
        showProgressDialog("关注中 请稍等...");
        // The user id is read from shared preferences under "userID" and sent with the expert
        // code.
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        RxNewHttp.getInstance().getSyncServer(mActivity).GetAddOrCancelFocusEng(type, engineerCode, userId, 2)
                .compose(RxSchedulers.<String>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String serviceWorkerModelItem) {
                        toastShow("关注成功");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the rows are redrawn from the unchanged list; on success only
                        // a toast is shown.
                        engineerAdapter.notifyDataSetChanged();//进行刷新
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected int getLayoutResource() {
        // Inflated as this fragment's content, and it must contain every id bound above.
        return R.layout.fragment_focus_experts;
    }

}
