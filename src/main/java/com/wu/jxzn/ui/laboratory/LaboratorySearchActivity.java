/*
 * Lets the user search laboratories by keyword and shows the results in a paged list. The panel of
 * history and hot keywords (llcszt) and the results panel (llssrr) take turns on screen. Search
 * history is kept in SharedPreferences as a JSON string list, and hot keywords come from the
 * banner endpoint. The search button first saves the keyword on the server, then runs the
 * laboratory search and records local history. Every fresh search resets pageIndex to 1, sets
 * refreshLoadmore to true and reopens load-more before calling getSearchLaboratoryList. When the
 * server reports matching service names, a bottom dialog lets the user pick services, which go
 * into projectList for a new query.
 */
package com.wu.jxzn.ui.laboratory;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.laboratory.adapter.ExperimentScreening2Adapter;
import com.wu.jxzn.ui.laboratory.adapter.PopularLaboratoryAdapter;
import com.wu.jxzn.ui.laboratory.adapter.PopularRecordsAdapter;
import com.wu.jxzn.ui.laboratory.adapter.ServiceItemsAdapter;
import com.wu.jxzn.ui.laboratory.model.LaboragoryDatOrder2Model;
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfo2;
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfoList;
import com.wu.jxzn.ui.laboratory.model.LaboratorySearchModel;
import com.wu.jxzn.ui.laboratory.model.PopularLaboratoryGetModel;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.main.model.BannerModel;
import com.wu.jxzn.ui.main.model.BannerSetModel;
import com.wu.jxzn.ui.main.ui.model.SearchSetModel;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.CityUtil;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.DistanceCalculationUtils;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesSearchUtils;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 实验室搜索
 */
public class LaboratorySearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_ssls)
    LinearLayout llSsls;
    @BindView(R.id.fl_fh)
    FrameLayout flFh;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Tag layout that shows the stored search history, newest first, filled by initSearchData.
     */
    @BindView(R.id.size_flow_layout2)
    FlowTagLayout size_flow_layout2;
    @BindView(R.id.et_ss)
    EditText etSs;
    @BindView(R.id.fl_ss)
    FrameLayout flSs;
    /**
     * Panel with the history and hot keywords, shown while the search field is empty.
     */
    @BindView(R.id.llcszt)
    LinearLayout llcszt;
    /**
     * Results panel, shown once a search has started.
     */
    @BindView(R.id.llssrr)
    LinearLayout llssrr;

    /**
     * In-memory copy of the stored history in saved order, oldest first. searchData appends to it
     * and writes it back in full.
     */
    private List<String> searchHistory = new ArrayList<>();
    /**
     * True only when a non-empty stored history was parsed. It gates both the clear-history dialog
     * and taps on history tags, so the "暂无" placeholder tag does nothing.
     */
    private boolean hasSearchHistory = false;
    /**
     * 刷新的布局控件
     */
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Tag layout for the hot keywords loaded by getindexBanner.
     */
    @BindView(R.id.size_flow_layout)
    FlowTagLayout size_flow_layout;
    /**
     * Empty-result view, shown when a first page has no rows or a request fails.
     */
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    @BindView(R.id.llBr)
    LinearLayout llBr;
    /**
     * Label with the selected city area, read from CityUtil on create and on restart.
     */
    @BindView(R.id.tv_qh)
    TextView tv_qh;
    /**
     * Caption that repeats the current keyword and any chosen service filters.
     */
    @BindView(R.id.tvts)
    TextView tvts;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    /**
     * 每页10条数据 每加载一次 pageIndex++。
     */
    private Integer pageSize = 10;
    /**
     * Page number sent to the search endpoint. Reset to 1 for each new search and incremented by
     * the load-more listener.
     */
    private Integer pageIndex = 1;
    /**
     * True when the next response should replace the list (page 1), false when it should be
     * appended (load-more).
     */
    private boolean refreshLoadmore = true;
    /**
     * Service names used as a filter in the search request. Cleared for every new keyword and
     * filled only by the filter dialog's confirm button.
     */
    private List<String> projectList = new ArrayList<>();
    /**
     * Rows currently shown in the results list. Replaced on page 1 and extended on load-more.
     */
    private List<LaboratoryGetInfoList> laboratoryGetInfos = new ArrayList<>();
    private ExperimentScreening2Adapter experimentScreeningAdapter = null;
    /**
     * Created in area each time the filter dialog opens. The dialog's reset button uses it.
     */
    private ServiceItemsAdapter serviceAreaAdapter;
    /**
     * Service names returned by the last keyword search, wrapped with a selection flag. setDialog
     * and area read and toggle it.
     */
    private List<LaboratoryGetInfo2> laboratoryServiceList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laboratory_search);
        ButterKnife.bind(this);
        // Sets the spacer's height to the status bar height, since the activity runs in
        // full-screen mode.
        ViewGroup.LayoutParams params = llBr.getLayoutParams();
        params.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(params);
        llcszt.setVisibility(View.VISIBLE);
        listener();
        initView();
        // Runs before the first onResume, which calls initSearchData again, so the history is
        // built twice on first launch.
        initSearchData();
        //获取热门搜索接口
        getindexBanner();
        // Shows the stored city area only when one exists; otherwise the label keeps its layout
        // text.
        if (!TextUtils.isEmpty(CityUtil.getCityArea(mActivity))) {
            tv_qh.setText(CityUtil.getCityArea(mActivity));
        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void onRestart() { //更新地区数据
        // Runs when the activity comes back to the foreground, for example after
        // CitySwitchingActivity (opened from tv_qh), so a newly chosen area shows up.
        if (!TextUtils.isEmpty(CityUtil.getCityArea(mActivity))) {
            tv_qh.setText(CityUtil.getCityArea(mActivity));
        }
        super.onRestart();
    }

    public void listener() {
        flFh.setOnClickListener(this);
        flSs.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        tv_qh.setOnClickListener(this);
        etSs.setFocusable(true);
        etSs.setFocusableInTouchMode(true);
        etSs.requestFocus();
        // Keeps the soft keyboard open so the user can type right away.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        etSs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //搜索框改变监听事件
                if (TextUtils.isEmpty(etSs.getText().toString())) { //当搜索框没有内容是进行隐藏列表 显示搜索主题
                    llcszt.setVisibility(View.VISIBLE);
                    llssrr.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) { //返回
            case R.id.fl_fh:
                finish();
                break;
            case R.id.fl_ss:
                SearchsData();
                break;
            case R.id.iv_delete:
                // With no stored history there is nothing to clear, so the confirmation dialog is
                // skipped.
                if (hasSearchHistory) {
                    initDialog();
                }
                break;
            case R.id.tv_qh:
                // Opens city selection. onRestart refreshes the label when the user comes back.
                startActivity(new Intent(mActivity, CitySwitchingActivity.class));
                break;
        }
    }

    //保存搜索记录
    public void searchData() {
        // Records the keyword in local history. It is called only after the server has accepted
        // the keyword in SearchsData.
        if (TextUtils.isEmpty(etSs.getText().toString())) {
            toastShow("请输入搜索内容");
            return;
        }
        // Drops an earlier copy of the same keyword so that appending moves it to the end. For
        // example, ["a","b"] searched with "a" becomes ["b","a"], which shows as "a","b" after the
        // reversal in initSearchData.
        for (int i = 0; i < searchHistory.size(); i++) {
            if (etSs.getText().toString().equals(searchHistory.get(i))) {
                searchHistory.remove(i);
            }
        }
        searchHistory.add(etSs.getText().toString());
        Gson gson = new Gson();
        String result = gson.toJson(searchHistory);
        if (TextUtils.isEmpty(result)) {
            Log.v("--------------", "没有数据可存储的");
            return;
        }
        // Same preference key that initSearchData reads and initDialog clears.
        SharedPreferencesSearchUtils.putString(mActivity, "searchDataLaboratory", result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the history tags each time the screen returns, so history saved elsewhere or
        // cleared shows up.
        initSearchData();
    }

    public void initSearchData() { //读取数据
        List<String> stringList = new ArrayList<>();
        String searchResult = SharedPreferencesSearchUtils.getString(mActivity, "searchDataLaboratory");
        // No stored value: a single placeholder tag is shown, and the delete icon is hidden.
        if (TextUtils.isEmpty(searchResult)) {
            stringList.add("暂无");
            hasSearchHistory = false;
            ivDelete.setVisibility(View.GONE);
        } else {
            // Treats the literal text "null" like an empty value before Gson parses the list.
            if (!"null".equals(searchResult) && !"".equals(searchResult)) {
                Gson gson = new Gson();
                stringList = gson.fromJson(searchResult, new TypeToken<List<String>>() {
                }.getType());
                // Copies the parsed list so that later reversing of stringList leaves the saved
                // order in searchHistory intact.
                searchHistory = new ArrayList<>(stringList);
                hasSearchHistory = true;
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                stringList = null;
                ivDelete.setVisibility(View.GONE);
            }
        }
        // Reversed so the entry appended last is drawn first. searchHistory is a copy, so the
        // reversal does not change its order.
        Collections.reverse(stringList);
        // Captured for the tag listener. It holds the reversed list, so a tag position maps
        // straight to the shown keyword.
        final List<String> finalStringList = stringList;
        final PopularRecordsAdapter adapter = new PopularRecordsAdapter(stringList, mActivity);
        size_flow_layout2.setAdapter(adapter);
        size_flow_layout2.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Tapping a history tag runs a page-1 search directly. Unlike the search button,
                // it neither saves the keyword on the server nor reorders local history.
                if (hasSearchHistory) {
                    etSs.setText(finalStringList.get(position));
                    etSs.setSelection(etSs.getText().length());
                    llcszt.setVisibility(View.GONE);
                    llssrr.setVisibility(View.VISIBLE);
                    tvts.setText("以下是为您搜索含有“" + etSs.getText().toString() + "“关键词的相关内容");
                    projectList = new ArrayList<>();
                    pageIndex = 1;
                    refreshLoadmore = true;
                    refreshLayout.setLoadmoreFinished(false);
                    getSearchLaboratoryList();
                }
            }
        });
        adapter.refresh(stringList);
    }

    //搜索
    private void SearchsData() {
        if (TextUtils.isEmpty(etSs.getText().toString())) {
            toastShow("请输入搜索内容");
            return;
        }
        SearchSetModel searchSetModel = new SearchSetModel();
        if (TextUtils.isEmpty(etSs.getText().toString())) {
            return;
        }
        searchSetModel.setKeyvalue(etSs.getText().toString());
        // Sends "-1" as the user ID when nobody is logged in.
        String userId = SharedPreferencesUtils.getString(mActivity, "userID");
        if (!TextUtils.isEmpty(userId)) {
            searchSetModel.setPongoUserID(userId);
        } else {
            searchSetModel.setPongoUserID("-1");
        }
        String userAccount = SharedPreferencesUtils.getString(mActivity, "");
        if (!TextUtils.isEmpty(userAccount)) {
            searchSetModel.setPongoUserAccount(userAccount);
        } else {
            searchSetModel.setPongoUserAccount("");
        }
        // The keyword is first saved on the server. Only on success do the UI switch to results,
        // the page-1 search run and the local history update.
        RxHttp.getInstance().getSyncServer().getsaveSearchKey(searchSetModel).compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<VerificationGetModel>(this) {
                    @Override
                    public void onSuccess(VerificationGetModel verificationGetModel) {
                        llcszt.setVisibility(View.GONE);
                        llssrr.setVisibility(View.VISIBLE);
                        tvts.setText("以下是为您搜索含有“" + etSs.getText().toString() + "“关键词的相关内容");
                        projectList = new ArrayList<>();
                        pageIndex = 1;
                        refreshLoadmore = true;
                        refreshLayout.setLoadmoreFinished(false);
                        getSearchLaboratoryList();
                        searchData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Clearing the field fires afterTextChanged, which brings the history
                        // panel back.
                        toastShow(errorMsg);
                        etSs.setText(null);
                    }
                });
    }

    private void initDialog() {
        final CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("确认要清空历史记录吗").setTitle("消息提示").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Storing an empty string sends the next initSearchData down its empty branch: the
                // placeholder tag appears, the delete icon is hidden and hasSearchHistory becomes
                // false.
                SharedPreferencesSearchUtils.putString(mActivity, "searchDataLaboratory", "");
                // Clears the in-memory copy too, so the next searchData does not write the old
                // entries back.
                searchHistory.clear();
                initSearchData();
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    //搜索
    private void getSearchLaboratoryList() {
        // The request sends the keyword, the service filter, the page number and a page size of
        // 10.
        showProgressDialog("正在搜索实验室 请稍等...");
        RxNewHttp.getInstance().getSyncServer(mActivity).getSearchLaboratoryList(etSs.getText().toString(), projectList, pageIndex, pageSize).compose(RxSchedulers.observableIO2Main(mActivity)).
                subscribe(new ProgressObserver<LaboratorySearchModel>(mActivity) {
                    @Override
                    public void onSuccess(LaboratorySearchModel laboratorySearchModel) {
                        dismissProgressDialog();
                        if (laboratorySearchModel != null) {
                            // The response says the keyword matched service names. Each response
                            // with searchType 1 and a non-empty service list rebuilds
                            // laboratoryServiceList and opens the filter dialog again.
                            if (laboratorySearchModel.getSearchType() != null && laboratorySearchModel.getSearchType() == 1) { //判断是否搜索的是服务项目名称
                                if (laboratorySearchModel.getServiceList() != null && laboratorySearchModel.getServiceList().size() > 0) {
                                    //筛选中的服务项目
                                    laboratoryServiceList = new ArrayList<>();
                                    for (int i = 0; i < laboratorySearchModel.getServiceList().size(); i++) {
                                        LaboratoryGetInfo2 laboratoryGetInfo2 = new LaboratoryGetInfo2();
                                        laboratoryGetInfo2.setServiceName(laboratorySearchModel.getServiceList().get(i));
                                        laboratoryServiceList.add(laboratoryGetInfo2);
                                    }
                                    //弹框筛选
                                    setDialog();
                                }
                            }
                            if (laboratorySearchModel.getLaboratoryList().size() > 0) { //判断是否为刷新还是加载数据
                                if (refreshLoadmore) { //刷新
                                    // Page 1 gets distances and a sort by distance. Rows appended
                                    // by load-more get neither and are added in server order.
                                    laboratoryGetInfos = getDistanceProcessing(laboratorySearchModel.getLaboratoryList());
                                    experimentScreeningAdapter.refresh(laboratoryGetInfos);
                                } else { //加载更多
                                    laboratoryGetInfos.addAll(laboratorySearchModel.getLaboratoryList());
                                    experimentScreeningAdapter.refresh(laboratoryGetInfos);
                                    // A page shorter than pageSize ends load-more. With pageSize
                                    // 10, a page of 7 rows means no further page is requested. A
                                    // short first page does not set this flag.
                                    if (laboratorySearchModel.getLaboratoryList().size() < pageSize) {
                                        refreshLayout.setLoadmoreFinished(true);
                                    }
                                }
                                pageEmpty.setVisibility(View.GONE);
                            } else if (refreshLoadmore) { //如果没有数据清空list界面
                                laboratoryGetInfos = new ArrayList<>();
                                experimentScreeningAdapter.refresh(laboratoryGetInfos);
                                pageEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setLoadmoreFinished(true);
                            } else {
                                // An empty further page ends load-more and keeps the rows shown.
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        // Any failure, on page 1 or a later page, clears all rows and shows the
                        // empty view.
                        laboratoryGetInfos = new ArrayList<>();
                        experimentScreeningAdapter.refresh(laboratoryGetInfos);
                        pageEmpty.setVisibility(View.VISIBLE);
                        refreshLayout.setLoadmoreFinished(true);
                    }
                });
    }

    /**
     * 计算实验室到定位的距离并按距离排序
     */
    public List<LaboratoryGetInfoList> getDistanceProcessing(List<LaboratoryGetInfoList> laboratoryGetInfos) {
        // Distances are computed only when both stored coordinates are non-zero. Otherwise the
        // list comes back unchanged, in server order.
        if (AppConfig.strLong != 0.0 && AppConfig.strLat != 0.0) {
            //计算实验室到定位的距离
            for (int i = 0; i < laboratoryGetInfos.size(); i++) {
                LaboratoryGetInfoList lab = laboratoryGetInfos.get(i);
                if (!TextUtils.isEmpty(lab.getLabLatitude()) && !TextUtils.isEmpty(lab.getLabLongValue())) {
                    double distance = DistanceCalculationUtils.getDistance(AppConfig.strLat, AppConfig.strLong, Double.parseDouble(lab.getLabLatitude()), Double.parseDouble(lab.getLabLongValue()));
                    // Truncated toward zero, so a distance of 1234.9 becomes 1234.
                    int distances = (int) distance;
                    laboratoryGetInfos.get(i).setDistance(distances);
                } else {
                    // Labs without both coordinates get a null distance before sorting.
                    laboratoryGetInfos.get(i).setDistance(null);
                }
            }
            // Sorts the given list in place and returns that same list instance.
            Collections.sort(laboratoryGetInfos, new LaboragoryDatOrder2Model()); //根据距离进行排序
        }
        return laboratoryGetInfos;
    }

    protected void initView() {
        //页面适配器
        experimentScreeningAdapter = new ExperimentScreening2Adapter(mActivity, laboratoryGetInfos);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(manager);
        rv.setAdapter(experimentScreeningAdapter);
        experimentScreeningAdapter.setRecyclerItemClickListener(new ExperimentScreening2Adapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(ExperimentScreening2Adapter.ViewHolder viewHolder, View view, int position, List<LaboratoryGetInfoList> homeSchemeDataModels) {
                LaboratoryGetInfoList lab = homeSchemeDataModels.get(position);
                Intent intent = new Intent(mActivity, LaboratoryDetailsActivity.class);
                // The lab id is passed as a string extra under the key "id".
                intent.putExtra("id", String.valueOf(lab.getLabid()));
                startActivity(intent);
            }
        });
        setPullRefresher();
    }

    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        // Pull-down refresh is off. The only way to get more rows is load-more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        //监听数据刷新
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page in append mode, using the keyword now in the field and
                // the current projectList.
                refreshLayout.setLoadmoreFinished(false);
                pageIndex++;
                refreshLoadmore = false;
                getSearchLaboratoryList();
                // Closes the footer animation after a 2000 ms delay, whether or not the response
                // has arrived.
                refreshlayout.finishLoadmore(2000);
            }
        });
    }

    private void setDialog() {
        final Dialog mCameraDialog = new Dialog(this, R.style.ParameterDialog);
        final LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.item_items_dialog, null);
        LinearLayout ll_cz = root.findViewById(R.id.ll_cz);  //筛选重置
        LinearLayout ll_qx = root.findViewById(R.id.ll_qx); //取消
        LinearLayout ll_qd = root.findViewById(R.id.ll_qd); //确定
        FlowTagLayout size_flow_layout = root.findViewById(R.id.size_flow_layout);
        // Fills the dialog's tags from laboratoryServiceList and wires the tap-to-toggle
        // behaviour.
        area(size_flow_layout);
        ll_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        ll_cz.setOnClickListener(new View.OnClickListener() { //数据重置
            @Override
            public void onClick(View v) {
                // Reset clears every selection but keeps the dialog open.
                if (laboratoryServiceList != null) { //设置弹框重置
                    for (int i = 0; i < laboratoryServiceList.size(); i++) {
                        laboratoryServiceList.get(i).setiSarea(false);
                    }
                }
                serviceAreaAdapter.refresh(laboratoryServiceList);
            }
        });
        ll_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a fresh filter, then collects only the selected services.
                projectList = new ArrayList<>();
                if (laboratoryServiceList != null) {
                    String searchResult = "";
                    for (int i = 0; i < laboratoryServiceList.size(); i++) { //当前选中的服务项目
                        LaboratoryGetInfo2 info2 = laboratoryServiceList.get(i);
                        if (info2.isiSarea()) {
                            projectList.add(info2.getServiceName());
                            // Builds the caption suffix. Selecting "A" and "B" gives “A”“B”.
                            searchResult = searchResult + "“" + info2.getServiceName() + "”";
                        }
                    }
                    // At least one service must be selected. Otherwise a toast is shown and the
                    // dialog stays open.
                    if (projectList.size() > 0) {
                        tvts.setText("以下是为您搜索含有“" + etSs.getText().toString() + "“" + searchResult + "关键词的相关内容");
                        // A filtered search always starts again from page 1 in replace mode.
                        pageIndex = 1;
                        refreshLoadmore = true;
                        refreshLayout.setLoadmoreFinished(false);
                        getSearchLaboratoryList();
                        mCameraDialog.dismiss();
                    } else {
                        toastShow("请选择筛选服务项目");
                    }
                }
            }
        });
        // 设置Content.
        mCameraDialog.setContentView(root);
        Window window = mCameraDialog.getWindow();
        // 显示在底部
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.width = this.getResources().getDisplayMetrics().widthPixels;
        // Measures the inflated content with unspecified size, so the window height matches the
        // content's natural height.
        root.measure(0, 0);
        wl.height = root.getMeasuredHeight();
        wl.alpha = 9f;
        window.setAttributes(wl);
        mCameraDialog.show();
    }

    //筛选弹框服务项目选择
    private void area(FlowTagLayout size_flow_layout) {
        // No service list means no tags and no adapter for the dialog.
        if (laboratoryServiceList == null) {
            return;
        }
        serviceAreaAdapter = new ServiceItemsAdapter(laboratoryServiceList, mActivity);
        size_flow_layout.setAdapter(serviceAreaAdapter);
        serviceAreaAdapter.refresh(laboratoryServiceList);
        size_flow_layout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                LaboratoryGetInfo2 labInfo = laboratoryServiceList.get(position);
                // Each tap flips that service's selection, and the tags redraw from the same list.
                laboratoryServiceList.get(position).setiSarea(!labInfo.isiSarea());
                serviceAreaAdapter.refresh(laboratoryServiceList);
            }
        });
    }

    //热门搜索
    private void getindexBanner() {
        BannerSetModel bannerSetModel = new BannerSetModel();
        // Requests banner entries of type id 6. Their brand names are used as hot keywords.
        bannerSetModel.setTypeId(6);
        RxHttp.getInstance().getSyncServer().getindexBanner(bannerSetModel).compose(RxSchedulers.observableIO2Main(mActivity)).
                subscribe(new ProgressObserver<List<BannerModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<BannerModel> bannerModel) {
                        if (bannerModel != null && bannerModel.size() > 0) {
                            final List<PopularLaboratoryGetModel> hotWordsGetModel = new ArrayList<>();
                            for (int i = 0; i < bannerModel.size(); i++) {
                                PopularLaboratoryGetModel popularLaboratoryGetModel = new PopularLaboratoryGetModel();
                                popularLaboratoryGetModel.setHotKeyword(bannerModel.get(i).getAdbrandname());
                                // The first three keywords are flagged "1" and the rest "0". With
                                // five results the flags are 1,1,1,0,0.
                                if (i < 3) {
                                    popularLaboratoryGetModel.setPopular("1");
                                } else {
                                    popularLaboratoryGetModel.setPopular("0");
                                }
                                hotWordsGetModel.add(popularLaboratoryGetModel);
                            }
                            final PopularLaboratoryAdapter adapter = new PopularLaboratoryAdapter(hotWordsGetModel, mActivity);
                            size_flow_layout.setAdapter(adapter);
                            size_flow_layout.setOnTagClickListener(new OnTagClickListener() {
                                @Override
                                public void onItemClick(FlowTagLayout parent, View view, int position) {
                                    // Tapping a hot keyword runs a page-1 search directly. It
                                    // neither saves the keyword on the server nor adds it to local
                                    // history.
                                    etSs.setText(hotWordsGetModel.get(position).getHotKeyword());
                                    etSs.setSelection(etSs.getText().length());
                                    llcszt.setVisibility(View.GONE);
                                    llssrr.setVisibility(View.VISIBLE);
                                    tvts.setText("以下是为您搜索含有“" + etSs.getText().toString() + "“关键词的相关内容");
                                    projectList = new ArrayList<>();
                                    pageIndex = 1;
                                    refreshLoadmore = true;
                                    refreshLayout.setLoadmoreFinished(false);
                                    getSearchLaboratoryList();
                                }
                            });
                            adapter.refresh(hotWordsGetModel);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the hot keyword tags stay empty and only a toast is shown.
                        toastShow(errorMsg);
                    }
                });
    }
}
