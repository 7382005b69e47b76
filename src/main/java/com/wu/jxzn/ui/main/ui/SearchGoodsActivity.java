/*
 * Hosts two tabbed result pages and a right-hand filter drawer whose brand and supplier chips are
 * filled from a server call. The keyword, class id, brand id, supplier id and supplier type live
 * in public static fields. onCreate and onNewIntent seed them from the launching intent, chip taps
 * and the two reset views change them, and onDestroy puts them back to their defaults. After each
 * change that should refresh results, a SearchResultWholeEvent is posted on RxBus. Setup order
 * matters: setNavigationView finds the chip rows, brand and supplier attach adapters to them, and
 * only then may getleftShaiXuandata run, because its callback refreshes those adapters.
 */
package com.wu.jxzn.ui.main.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.SearchResultWholeEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.main.ui.Fragment.SearchGoodsStockFragment;
import com.wu.jxzn.ui.main.ui.Fragment.SearchLeasableFragment;
import com.wu.jxzn.ui.main.ui.adapter.BrandSelectionAdapter;
import com.wu.jxzn.ui.main.ui.adapter.SupplierAdapter;
import com.wu.jxzn.ui.main.ui.adapter.ViewPagerAdapter;
import com.wu.jxzn.ui.main.ui.model.FragmentInfo;
import com.wu.jxzn.ui.main.ui.model.ScreenGetModel;
import com.wu.jxzn.ui.main.ui.model.ScreenSetModel;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

/*搜索结果*/
public class SearchGoodsActivity extends BaseActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.fl_fh)
    FrameLayout flFh;
    @BindView(R.id.toolbar_tl_tab)
    TabLayout toolbar_tl_tab;
    @BindView(R.id.vp_container)
    ViewPager vp_container;
    @BindView(R.id.et_ss)
    TextView etSs;
    @BindView(R.id.fl_ss)
    FrameLayout flSs;
    @BindView(R.id.nav_view)
    NavigationView nav_view;
    @BindView(R.id.ll_sx)
    LinearLayout ll_sx;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.tv_cz)
    TextView tv_cz;
    @BindView(R.id.tv_sx_qd)
    TextView tv_sx_qd;
    @BindView(R.id.tvts)
    TextView tvts;
    @BindView(R.id.ll_ssnr_xs)
    LinearLayout llSsnrXs;

    /**
     * Static, so the value outlives this instance; it is set to "" whenever no keyword arrives, so
     * it never holds null after setup.
     */
    public static String goods = "";/*搜索关键字*/
    public static Integer classid = 0;/*产品类型id*/
    /**
     * Brand chip row in the drawer header; it stays null until setNavigationView runs, so brand()
     * must come after it.
     */
    private FlowTagLayout size_flow_layout;
    /**
     * Supplier chip row, looked up together with the brand row.
     */
    private FlowTagLayout size_flow_layout2;
    /**
     * Backs the brand chips; brandGet swaps in a new list, and the click listener reads this field
     * at tap time, so a tap always indexes the current list.
     */
    private List<ScreenGetModel.BrandGetModel> brandGetModels = new ArrayList<>();
    private BrandSelectionAdapter brandSelectionAdapter = null;
    /**
     * Backs the supplier chips; screenGet rebuilds it with three fixed leading entries whose ids
     * are "-1", "0" and "-2".
     */
    private List<ScreenGetModel.SupplierGetModel> supplierGetModels = new ArrayList<>();
    private SupplierAdapter supplierAdapter = null;
    public static Integer probrandId = -1;/*品牌id*/
    /**
     * These two move as a pair: picking the chip with id "-2" sets supplierId "-1" with type "1",
     * and any other chip sets its own id with type "-2".
     */
    public static String supplierId = "-1";/*供应商id -1为全部*/
    public static String gongYingShangRZtype = "-2";/*供应商认证类型 1:个人供应*/

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return this intent instead of the first one.
        setIntent(intent);
        if (intent != null) {
            // Only the extra is read here, not a link URI; a missing or empty keyword becomes "".
            goods = intent.getStringExtra("searchkeyword");/*搜索关键字*/
            if (!TextUtils.isEmpty(goods)) {
                etSs.setText(goods);
                tvts.setText("以下是为您搜索含有“" + goods + "“关键词的相关内容");
                tvts.setVisibility(View.VISIBLE);
            } else {
                goods = "";
            }
            // A "key" extra changes only the shown text and hint; goods keeps the value from
            // "searchkeyword".
            String searchkeyword = intent.getStringExtra("key");/*搜索关键字*/
            if (!TextUtils.isEmpty(searchkeyword)) {
                etSs.setText(searchkeyword);
                tvts.setText("以下是为您搜索含有“" + searchkeyword + "“关键词的相关内容");
                tvts.setVisibility(View.VISIBLE);
            }
            // Missing extras fall back to class 0 and brand -1, the same defaults used by the
            // reset views and onDestroy.
            classid = intent.getIntExtra("proclassId", 0);/*产品类型id*/
            probrandId = intent.getIntExtra("probrandId", -1);/*品牌id*/

            // Posted after the static fields are set, so any subscriber that reads them sees the
            // new search.
            RxBus.getInstance().post(new SearchResultWholeEvent());

            // Rebuilds the pager with fresh fragments and reruns the same setup chain as onCreate,
            // in the same order.
            initTablayout();
            listener();
            setNavigationView();
            brand();
            supplier();
            getleftShaiXuandata();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);

        // Colors the dimming layer drawn over the content while the filter drawer is open.
        drawer_layout.setScrimColor(mActivity.getResources().getColor(R.color.td_sx_hs));

        Intent intent = getIntent();
        if(intent != null){
            // A link launch carries the keyword in the pKeyWord query parameter; getQueryParameter
            // gives null when it is absent, which the isEmpty check below turns into "".
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {//通过链接启动
                Uri data = intent.getData();
                if (data != null) {
                    goods = data.getQueryParameter("pKeyWord");//关键词搜索
                }
            } else {
                goods = intent.getStringExtra("searchkeyword");/*搜索关键字*/
            }
            if (!TextUtils.isEmpty(goods)) {
                etSs.setText(goods);
                tvts.setText("以下是为您搜索含有“" + goods + "“关键词的相关内容");
                // Here the whole keyword row is shown; tapping it later (ll_ssnr_xs) clears the
                // keyword and all filters.
                llSsnrXs.setVisibility(View.VISIBLE);
            } else {
                goods = "";
            }
            String searchkeyword = intent.getStringExtra("key");/*搜索关键字*/
            if (!TextUtils.isEmpty(searchkeyword)) {
                etSs.setText(searchkeyword);
                tvts.setText("以下是为您搜索含有“" + searchkeyword + "“关键词的相关内容");
                llSsnrXs.setVisibility(View.VISIBLE);
            }

            classid = intent.getIntExtra("proclassId", 0);/*产品类型id*/
            probrandId = intent.getIntExtra("probrandId", -1);/*品牌id*/
        }

        // Runs even when there is no intent, in which case the static defaults drive the first
        // load.
        initTablayout();
        listener();
        setNavigationView();
        brand();
        supplier();
        getleftShaiXuandata();
    }

    /**
     * All seven views share one listener; onClick tells them apart by view id.
     */
    private void listener() {
        flFh.setOnClickListener(this);
        flSs.setOnClickListener(this);
        ll_sx.setOnClickListener(this);
        etSs.setOnClickListener(this);
        tv_cz.setOnClickListener(this);
        tv_sx_qd.setOnClickListener(this);
        llSsnrXs.setOnClickListener(this);
    }

    /**
     * 抽屉的设置
     */
    public void setNavigationView() {
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Both chip rows are looked up inside the drawer's first header view (index 0).
        View headView = navigationView.getHeaderView(0);
        size_flow_layout = headView.findViewById(R.id.size_flow_layout);
        size_flow_layout2 = headView.findViewById(R.id.size_flow_layout2);
    }

    /**
     * 初始化Tablayout
     */
    private void initTablayout() {
        PagerAdapter mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), initFragments());//初始化adapter
        // The limit equals the page count (2), so both fragments are kept alive while switching
        // tabs.
        vp_container.setOffscreenPageLimit(mPagerAdapter.getCount());//设置ViewPager保留界面不被清理的页面数量
        vp_container.setAdapter(mPagerAdapter);//绑定adapter
        toolbar_tl_tab.setupWithViewPager(vp_container);//ViewPager绑定tablayout
        toolbar_tl_tab.setTabMode(TabLayout.MODE_SCROLLABLE);//设置tablayout模式
    }

    /**
     * 初始化要添加的fragment
     *
     * @return 待加入viewpager的fragemnt列表
     */
    private List<FragmentInfo> initFragments() {
        List<FragmentInfo> data = new ArrayList<>(4);
        // Tab order follows list order: "全部产品" first, "租赁产品" second.
        data.add(new FragmentInfo("全部产品", 1, SearchGoodsStockFragment.class));
        data.add(new FragmentInfo("租赁产品", 4, SearchLeasableFragment.class));
        return data;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_fh://返回
                finish();
                break;
            case R.id.ll_sx://筛选
                // Toggles the right-hand (END) filter drawer.
                DrawerLayout drawerLayout0 = findViewById(R.id.drawer_layout);
                if (drawerLayout0.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout0.closeDrawers();
                } else {
                    drawerLayout0.openDrawer(GravityCompat.END);//打开右侧抽屉
                }
                break;
            // The keyword field and the search button both open SearchActivity rather than editing
            // the keyword in place.
            case R.id.et_ss://搜索
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            case R.id.fl_ss://搜索
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            // Reset: restores every filter static to its default and clears the field text but
            // leaves goods unchanged, then reloads the chip lists and posts the event.
            case R.id.tv_cz:
                classid = 0;/*产品类型id*/
                probrandId = -1;/*品牌id*/
                supplierId = "-1";/*供应商id -1为全部*/
                gongYingShangRZtype = "-2";/*供应商认证类型 1:个人供应*/
                etSs.setText(null);
                getleftShaiXuandata();

                RxBus.getInstance().post(new SearchResultWholeEvent());
                break;
            // Confirm: the chip taps have already written the filters, so this only posts the
            // event and then toggles the drawer, closing it when it is open.
            case R.id.tv_sx_qd:
                RxBus.getInstance().post(new SearchResultWholeEvent());
                DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(GravityCompat.END);//打开右侧抽屉
                }
                break;
            // Clearing the keyword row works like reset but also empties goods and hides the row.
            case R.id.ll_ssnr_xs:
                goods = "";
                llSsnrXs.setVisibility(View.GONE);
                classid = 0;/*产品类型id*/
                probrandId = -1;/*品牌id*/
                supplierId = "-1";/*供应商id -1为全部*/
                gongYingShangRZtype = "-2";/*供应商认证类型 1:个人供应*/
                etSs.setText(null);
                getleftShaiXuandata();

                RxBus.getInstance().post(new SearchResultWholeEvent());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false means the tapped menu item is not shown as selected.
        return false;
    }

    /**
     * 品牌显示
     */
    public void brand() {
        // The adapter starts with the current, initially empty, list; brandGet later refreshes it
        // with the server list.
        brandSelectionAdapter = new BrandSelectionAdapter(brandGetModels, mActivity);
        size_flow_layout.setAdapter(brandSelectionAdapter);
        size_flow_layout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Integer.valueOf parses the chip id, so "全部" (id "-1") gives -1; a non-numeric id
                // would throw NumberFormatException.
                probrandId = Integer.valueOf(brandGetModels.get(position).getBrandid());/*品牌id*/
                /*选中的筛选*/
                brandGetChecked(brandGetModels.get(position).getBrandid());
                // Reloads only the supplier list for the new brand; the brand chips and their
                // highlight stay as they are.
                getleftShaiXuandata2();
            }
        });
    }

    /**
     * 供应商显示
     */
    public void supplier() {
        supplierAdapter = new SupplierAdapter(supplierGetModels, mActivity);
        size_flow_layout2.setAdapter(supplierAdapter);
        size_flow_layout2.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Example: tapping "个体供应" (id "-2") sets supplierId "-1" with type "1"; tapping
                // the entry with id "0" sets supplierId "0" with type "-2".
                if ("-2".equals(supplierGetModels.get(position).getSupplierId())) {//个体供应
                    supplierId = "-1";/*全部供应商*/
                    gongYingShangRZtype = "1";/*个人供应*/
                } else {
                    supplierId = supplierGetModels.get(position).getSupplierId();/*某个供应商*/
                    gongYingShangRZtype = "-2";
                }
                /*选中的筛选*/
                screenGetChecked(supplierGetModels.get(position).getSupplierId() + "");
            }
        });
    }

    /**
     * 左侧筛选数据
     */
    private void getleftShaiXuandata() {
        ScreenSetModel screenSetModel = new ScreenSetModel();
        // Ids travel as strings; with the defaults the request sends class "0" and brand "-1".
        screenSetModel.setSearchClassId(classid + "");
        screenSetModel.setSearchBrandId(probrandId + "");
        RxHttp.getInstance().getSyncServer()
                .getleftShaiXuandata(screenSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ScreenGetModel>(mActivity) {
                    @Override
                    public void onSuccess(ScreenGetModel screenGetModel) {
                        // The progress dialog is dismissed on both success and failure; a null
                        // body leaves the current chips untouched.
                        dismissProgressDialog();
                        if (screenGetModel != null) {
                            // Brands are rebuilt first, so their highlight follows probrandId.
                            // Suppliers come second, and rebuilding them also resets the supplier
                            // filter.
                            brandGet(screenGetModel.getBrandList());/*品牌数据*/
                            screenGet(screenGetModel.getSupplierList());/*供应商数据*/
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 左侧筛选数据2
     */
    private void getleftShaiXuandata2() {
        // Sends the same request as getleftShaiXuandata and is used after a brand tap; only the
        // supplier chips are replaced.
        ScreenSetModel screenSetModel = new ScreenSetModel();
        screenSetModel.setSearchClassId(classid + "");
        screenSetModel.setSearchBrandId(probrandId + "");
        RxHttp.getInstance().getSyncServer()
                .getleftShaiXuandata(screenSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<ScreenGetModel>(mActivity) {
                    @Override
                    public void onSuccess(ScreenGetModel screenGetModel) {
                        dismissProgressDialog();
                        if (screenGetModel != null) {
                            // screenGet resets supplierId and the type to "all", so an earlier
                            // supplier choice is dropped when the brand changes.
                            screenGet(screenGetModel.getSupplierList());/*供应商数据*/
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 品牌筛选
     *
     * @param data 数据
     */
    public void brandGet(List<ScreenGetModel.BrandGetModel> data) {
        // A new list is made on each call, with the "全部" entry (id "-1") first, so a null data
        // still leaves one chip.
        brandGetModels = new ArrayList<>();
        ScreenGetModel.BrandGetModel brandGetModel0 = new ScreenGetModel.BrandGetModel();
        brandGetModel0.setBrand(false);
        brandGetModel0.setBrandid("-1");
        brandGetModel0.setBrandname("全部");
        brandGetModels.add(brandGetModel0);
        if (data != null) {
            brandGetModels.addAll(data);
        }
        // Re-highlights from probrandId instead of resetting it, so a chosen brand stays marked
        // after a reload; with -1, "全部" is marked.
        brandGetChecked(String.valueOf(probrandId));
    }

    /**
     * 供应商筛选
     *
     * @param data 数据
     */
    public void screenGet(List<ScreenGetModel.SupplierGetModel> data) {
        // Both branches build the same three fixed entries; only a non-null data adds the server
        // suppliers after them, so the list always has at least three entries.
        if (data != null) {
            supplierGetModels = new ArrayList<>();
            ScreenGetModel.SupplierGetModel supplierGetModel0 = new ScreenGetModel.SupplierGetModel();
            supplierGetModel0.setSupplier(false);
            supplierGetModel0.setSupplierId("-1");
            supplierGetModel0.setSupplierName("全部");
            supplierGetModels.add(supplierGetModel0);

            ScreenGetModel.SupplierGetModel supplierGetModel1 = new ScreenGetModel.SupplierGetModel();
            supplierGetModel1.setSupplier(false);
            supplierGetModel1.setSupplierId("0");
            supplierGetModel1.setSupplierName("行老板自营");
            supplierGetModels.add(supplierGetModel1);

            ScreenGetModel.SupplierGetModel supplierGetModel2 = new ScreenGetModel.SupplierGetModel();
            supplierGetModel2.setSupplier(false);
            supplierGetModel2.setSupplierId("-2");
            supplierGetModel2.setSupplierName("个体供应");
            supplierGetModels.add(supplierGetModel2);

            supplierGetModels.addAll(data);
            // Refreshed before the checked flags are set; screenGetChecked refreshes again once
            // the flags are in place.
            supplierAdapter.refresh(supplierGetModels);
            // The highlight and the supplier filter both go back to "全部" after a reload.
            supplierId = "-1";/*供应商id -1为全部*/
            gongYingShangRZtype = "-2";
            screenGetChecked("-1");
        } else {
            supplierGetModels = new ArrayList<>();
            ScreenGetModel.SupplierGetModel supplierGetModel0 = new ScreenGetModel.SupplierGetModel();
            supplierGetModel0.setSupplier(false);
            supplierGetModel0.setSupplierId("-1");
            supplierGetModel0.setSupplierName("全部");
            supplierGetModels.add(supplierGetModel0);

            ScreenGetModel.SupplierGetModel supplierGetModel1 = new ScreenGetModel.SupplierGetModel();
            supplierGetModel1.setSupplier(false);
            supplierGetModel1.setSupplierId("0");
            supplierGetModel1.setSupplierName("行老板自营");
            supplierGetModels.add(supplierGetModel1);

            ScreenGetModel.SupplierGetModel supplierGetModel2 = new ScreenGetModel.SupplierGetModel();
            supplierGetModel2.setSupplier(false);
            supplierGetModel2.setSupplierId("-2");
            supplierGetModel2.setSupplierName("个体供应");
            supplierGetModels.add(supplierGetModel2);

            supplierAdapter.refresh(supplierGetModels);
            supplierId = "-1";/*供应商id -1为全部*/
            gongYingShangRZtype = "-2";
            screenGetChecked("-1");
        }
    }

    /**
     * 品牌选中的筛选
     *
     * @param brandId 品牌id
     */
    public void brandGetChecked(String brandId) {
        // Clears every flag, then sets each entry whose id equals brandId. If none matches, no
        // chip is highlighted; if ids repeat, all of them are marked. brandId must not be null.
        for (int i = 0; i < brandGetModels.size(); i++) {
            brandGetModels.get(i).setBrand(false);
        }
        for (int i = 0; i < brandGetModels.size(); i++) {
            if (brandId.equals(brandGetModels.get(i).getBrandid())) {/*中的一个*/
                brandGetModels.get(i).setBrand(true);
            }
        }
        // The same list is passed back so the adapter redraws with the new flags.
        brandSelectionAdapter.refresh(brandGetModels);
    }

    /**
     * 供应商选中的筛选
     *
     * @param supplierId 供应商id
     */
    public void screenGetChecked(String supplierId) {
        // The parameter shadows the static supplierId field, so this changes only highlight flags,
        // never the active filter.
        for (int i = 0; i < supplierGetModels.size(); i++) {
            supplierGetModels.get(i).setSupplier(false);
        }
        for (int i = 0; i < supplierGetModels.size(); i++) {
            if (supplierId.equals(supplierGetModels.get(i).getSupplierId())) {/*中的一个*/
                supplierGetModels.get(i).setSupplier(true);
            }
        }
        supplierAdapter.refresh(supplierGetModels);
    }

    @Override
    protected void onDestroy() {
        // Reset here because the statics outlive the activity; a later instance starts from class
        // 0, brand -1 and all suppliers.
        goods = "";/*搜索关键字*/
        classid = 0;/*产品类型id*/
        probrandId = -1;/*品牌id*/
        supplierId = "-1";/*供应商id -1为全部*/
        gongYingShangRZtype = "-2";/*供应商认证类型 1:个人供应*/
        super.onDestroy();
    }
}
