/*
 * Shows laboratories that match experiment items passed in through the intent, with a right-hand
 * drawer for changing the choice. onCreate copies the checked items into a second list, builds a
 * hint and asks the server for matching labs. The drawer's two tag layouts share the full list and
 * the checked list. A tap on the full list flips an item and rebuilds the checked list.
 * GetLaboratoryList sends the checked names and the city, then fills in distances from the stored
 * location, sorts, and shows the result. Pull-to-refresh and the confirm button repeat that
 * request.
 */
package com.wu.jxzn.ui.laboratory;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.laboratory.adapter.ExperimentScreeningAdapter;
import com.wu.jxzn.ui.laboratory.adapter.LaboratoryExperiment2Adapter;
import com.wu.jxzn.ui.laboratory.adapter.LaboratoryExperimentAdapter;
import com.wu.jxzn.ui.laboratory.model.LaboragoryDatOrder2Model;
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfoList;
import com.wu.jxzn.ui.laboratory.model.LaboratryExperimentModel;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.CityUtil;
import com.wu.jxzn.utils.DistanceCalculationUtils;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LaboratoryScreeningActivity extends BaseActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.tv_sx_qd)
    TextView tvSxQd;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.sx)
    LinearLayout sx;
    @BindView(R.id.tvts)
    TextView tvts;

    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.tv_kby)
    TextView tvKby;
    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    /**
     * Tag layout in the drawer header that lists only the checked items.
     */
    private FlowTagLayout flow_layout_xz; // 选择流式布局
    /**
     * Tag layout in the drawer header that lists every item; tapping a tag toggles its checked
     * flag.
     */
    private FlowTagLayout flow_layout_bxz; // 不选择流式布局
    private LaboratoryExperimentAdapter laboratoryExperimentAdapter = null; // 全部条目
    /**
     * Every item from the intent; the checked flags on these objects are the single source of the
     * selection.
     */
    private List<LaboratryExperimentModel> laboratryExperimentModels = new ArrayList<>(); // 全部条目
    private LaboratoryExperiment2Adapter laboratoryExperiment2Adapter = null; // 已选择
    /**
     * Checked subset of the full list, rebuilt as a new list on every toggle and on reset;
     * GetLaboratoryList reads its names.
     */
    private List<LaboratryExperimentModel> laboratryExperimentModels2 = new ArrayList<>(); // 已选择
    /**
     * Latest lab list from the server, after distance processing; shown through
     * experimentScreeningAdapter.
     */
    private List<LaboratoryGetInfoList> laboratoryGetInfos=new ArrayList<>();
    private ExperimentScreeningAdapter  experimentScreeningAdapter=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laboratory_screening2);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Replaces the field's empty list; if the extra is absent this becomes null and the
            // else branch only hides the hint.
            laboratryExperimentModels = (List<LaboratryExperimentModel>) intent.getSerializableExtra("laboratryExperimentModels");
            if (laboratryExperimentModels != null && laboratryExperimentModels.size() > 0) {
                String keywords = "";
                Integer count = 0;
                // Builds the hint from the checked names. The first four are joined with commas
                // and 等等 is added once after them, e.g. checked A to F gives "A,B,C,D等等".
                for (int i = 0; i < laboratryExperimentModels.size(); i++) {
                    if (laboratryExperimentModels.get(i).isChecked()) {
                        // Seeds the checked list from the incoming flags, so the first request and
                        // the drawer start with the caller's selection.
                        laboratryExperimentModels2.add(laboratryExperimentModels.get(i));
                        if ("".equals(keywords)) {
                            keywords = laboratryExperimentModels.get(i).getName();
                            count++;
                        } else {
                            if (count < 4) {
                                keywords = keywords + "," + laboratryExperimentModels.get(i).getName();
                                count++;
                            } else if (count == 4) {
                                keywords = keywords + "等等";
                                count++;
                            }
                        }
                    }
                }

                // With nothing checked the hint reads 全部, but GetLaboratoryList then stops at its
                // empty-selection check and only shows a toast.
                if (TextUtils.isEmpty(keywords)) {
                    keywords = "全部";
                }
                tvts.setText("以下是为您搜索含有“" + keywords + "“关键词的相关内容");
                // The success callback uses experimentScreeningAdapter, which initView creates a
                // few lines below.
                GetLaboratoryList();
            } else {
                tvts.setVisibility(View.GONE);
            }
            // The drawer and list are set up only when an intent exists, while the click handlers
            // below are always attached.
            initView();
            setNavigationView();
        }
        listener();
        tvKby.setText("暂无实验室信息");
    }

    private void listener() {
        // Sizes the spacer view to the status bar height so that content starts below the status
        // bar, since the activity runs in full-screen mode.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);

        tvCz.setOnClickListener(this::onClick);
        tvSxQd.setOnClickListener(this::onClick);
        sx.setOnClickListener(this::onClick);
        llFh.setOnClickListener(this::onClick);
    }

    /**
     * 设置侧滑界面
     */
    public void setNavigationView() {
        // Looks up the same drawer view that navView is bound to, then takes header 0, which holds
        // both tag layouts.
        NavigationView navigationView = (NavigationView) mActivity.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View headerLayout = navigationView.getHeaderView(0); // 获取头部布局对象

        flow_layout_xz = headerLayout.findViewById(R.id.flow_layout_xz); // 已选择
        flow_layout_bxz = headerLayout.findViewById(R.id.flow_layout_bxz); // 不选择

        laboratoryExperimentAdapter = new LaboratoryExperimentAdapter(laboratryExperimentModels, mActivity);
        flow_layout_bxz.setAdapter(laboratoryExperimentAdapter);
        flow_layout_bxz.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // 点击刷新不被选择的列表
                laboratryExperimentModels.get(position).setChecked(!laboratryExperimentModels.get(position).isChecked());
                laboratoryExperimentAdapter.refresh(laboratryExperimentModels);
                // 点击刷新被选择的列表
                laboratryExperimentModels2 = new ArrayList<>();
                for (int i = 0; i < laboratryExperimentModels.size(); i++) {
                    if (laboratryExperimentModels.get(i).isChecked()) {
                        laboratryExperimentModels2.add(laboratryExperimentModels.get(i));
                    }
                }
                // This adapter is assigned further down in this method, before any tag can be
                // tapped.
                laboratoryExperiment2Adapter.refresh(laboratryExperimentModels2);
            }
        });

        laboratoryExperiment2Adapter = new LaboratoryExperiment2Adapter(laboratryExperimentModels2, mActivity);
        flow_layout_xz.setAdapter(laboratoryExperiment2Adapter);
        // Taps on checked tags do nothing; items are deselected only from the full list or by
        // reset.
        flow_layout_xz.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
            }
        });

        // Pushes both lists once after both adapters exist.
        laboratoryExperimentAdapter.refresh(laboratryExperimentModels);
        laboratoryExperiment2Adapter.refresh(laboratryExperimentModels2);
    }

    @Override
    public void onClick(View view) {
        DrawerLayout drawer;
        switch (view.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.sx:
                drawer = (DrawerLayout) mActivity.findViewById(R.id.drawer_layout);
                // The drawer opens from the end edge; each button below toggles it the same way.
                if (drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawers();
                } else {
                    drawer.openDrawer(GravityCompat.END);
                }
                break;
            case R.id.tv_cz:
                // Reset empties the checked list and clears every flag, then toggles the drawer,
                // but it sends no request.
                laboratryExperimentModels2 = new ArrayList<>();
                laboratoryExperiment2Adapter.refresh(laboratryExperimentModels2);
                for (int i = 0; laboratryExperimentModels != null && i < laboratryExperimentModels.size(); i++) {
                    laboratryExperimentModels.get(i).setChecked(false);
                }
                laboratoryExperimentAdapter.refresh(laboratryExperimentModels);

                drawer = (DrawerLayout) mActivity.findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawers();
                } else {
                    drawer.openDrawer(GravityCompat.END);
                }
                break;
            case R.id.tv_sx_qd:
                // Confirm requests labs with the current checked list before the drawer is
                // toggled.
                GetLaboratoryList();
                drawer = (DrawerLayout) mActivity.findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawers();
                } else {
                    drawer.openDrawer(GravityCompat.END);
                }
                break;
        }
    }

    private void GetLaboratoryList() {
        // Without a stored city area no request is made.
        if (TextUtils.isEmpty(CityUtil.getCityArea(mActivity))) {
            toastShow("请确定市级");
            return;
        }
        // An empty selection is rejected here, so the server is never asked for all labs.
        if (laboratryExperimentModels2 == null || laboratryExperimentModels2.size() == 0) {
            toastShow("请选择筛选内容");
            return;
        }

        // The request carries the item names, not IDs, in the order of the checked list.
        List<String> pids = new ArrayList<>();
        for (int i = 0; i < laboratryExperimentModels2.size(); i++) {
            pids.add(laboratryExperimentModels2.get(i).getName());
        }

        String rn5 = CityUtil.getCity(mActivity);
        RxNewHttp.getInstance().getSyncServer(mActivity)
                .GetLaboratoryList(pids, rn5)
                .compose(RxSchedulers.<List<LaboratoryGetInfoList>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<LaboratoryGetInfoList>>(mActivity) {
                    @Override
                    public void onSuccess(List<LaboratoryGetInfoList> response) {
                        dismissProgressDialog();
                        if (response != null && response.size() > 0) {
                            // A non-empty result replaces the stored list and is given distances
                            // and sorted before it is shown.
                            laboratoryGetInfos = response;
                            laboratoryGetInfos = getDistanceProcessing(laboratoryGetInfos);
                            experimentScreeningAdapter.refresh(laboratoryGetInfos);
                            pageEmpty.setVisibility(View.GONE);
                        } else {
                            // An empty or null response clears the list and shows the empty page.
                            laboratoryGetInfos = new ArrayList<>();
                            experimentScreeningAdapter.refresh(laboratoryGetInfos);
                            pageEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure only the dialog is closed, so the previous results stay on
                        // screen.
                        dismissProgressDialog();
                    }
                });
    }


    /**
     * 距离处理【无需请求】
     * 1.添加距离字段
     * 2.排序（根据距离）
     */
    public List<LaboratoryGetInfoList> getDistanceProcessing(List<LaboratoryGetInfoList> categoryEnterpriseListModels) {
        // 获取定位信息
        if (AppConfig.strLong == 0 || AppConfig.strLat == 0) {
            // If either stored coordinate is zero, the list comes back unsorted and its distances
            // are left unchanged.
            return categoryEnterpriseListModels;
        }
        for (int i = 0; i < categoryEnterpriseListModels.size(); i++) {
            LaboratoryGetInfoList categoryEnterpriseListModel = categoryEnterpriseListModels.get(i);
            // A lab without latitude or longitude text gets a null distance; where it lands in the
            // sort depends on LaboragoryDatOrder2Model.
            if (TextUtils.isEmpty(categoryEnterpriseListModel.getLabLatitude()) || TextUtils.isEmpty(categoryEnterpriseListModel.getLabLongValue())) {
                categoryEnterpriseListModels.get(i).setDistance(null);
                continue;
            }
            // 计算距离
            double distance = DistanceCalculationUtils.getDistance(AppConfig.strLat, AppConfig.strLong, Double.parseDouble(categoryEnterpriseListModel.getLabLatitude() ), Double.parseDouble(categoryEnterpriseListModel.getLabLongValue()));
            // The cast truncates, e.g. 1234.9 becomes 1234, in whatever unit
            // DistanceCalculationUtils returns.
            categoryEnterpriseListModels.get(i).setDistance((int) distance);
        }
        // 排序
       Collections.sort( categoryEnterpriseListModels, new LaboragoryDatOrder2Model());
        return categoryEnterpriseListModels;
    }

    protected void initView() {
        // The adapter starts with the empty field list; later results arrive through refresh.
        experimentScreeningAdapter = new ExperimentScreeningAdapter(mActivity,laboratoryGetInfos);
        rvClassA.setLayoutManager(new LinearLayoutManager(mActivity));
        rvClassA.setAdapter(experimentScreeningAdapter);
        experimentScreeningAdapter.setRecyclerItemClickListener(new ExperimentScreeningAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(ExperimentScreeningAdapter.ViewHolder vh, View view, int position, List<LaboratoryGetInfoList> arr) {
                // The position indexes the adapter's own list, and the lab id is passed to the
                // details screen as a string under "id".
                LaboratoryGetInfoList categoryItem=arr.get(position);
                Intent intent = new Intent(mActivity, LaboratoryDetailsActivity.class);
                intent.putExtra("id",String.valueOf(categoryItem.getLabid()));
                startActivity(intent);
            }
        });
        setPullRefresher();
    }

    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));//指定为经典Header
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));//指定为经典Footer
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // Only pull-down refresh is used; load-more is disabled.
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Each refresh repeats the same request with the current checked list.
                refreshLayout.setLoadmoreFinished(false);
                GetLaboratoryList();
                // The spinner stops after 2000 ms whether or not the request has finished.
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    @Override
    protected boolean isUseFullScreenMode() {
        // Full-screen mode is why onCreate sizes llBr to the status bar height.
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false tells NavigationView not to show the tapped item as selected; the
        // drawer's tag layouts handle their own taps.
        return false;
    }
}
