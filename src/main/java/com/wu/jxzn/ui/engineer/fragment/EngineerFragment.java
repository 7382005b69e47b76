/*
 * Shows a paged, pull-to-refresh list of engineers next to a right-side filter drawer. In the
 * drawer the user picks a service area, toggles its sub-fields and sees a chosen region.
 * GetEngineerList sends areData with pageIndex and pageSize; the refresh, load-more and drawer
 * buttons set these and refreshLoadmore before each call, and the callback reads refreshLoadmore
 * to either replace or append the list. The drawer's serviceArea list is fetched by
 * getServiceDictionaries and changed in place by clicks. Confirming turns a deep copy of it into
 * areData, and region picks arrive as RxBus events.
 */
package com.wu.jxzn.ui.engineer.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.engineer.EngineerDetailsActivity;
import com.wu.jxzn.ui.engineer.adapter.EngineerAdapter;
import com.wu.jxzn.ui.engineer.adapter.EngineerAreaAdapter;
import com.wu.jxzn.ui.engineer.adapter.ServiceArea4Adapter;
import com.wu.jxzn.ui.engineer.authentication.SelectRegionActivity;
import com.wu.jxzn.ui.engineer.model.EngineerListItemBean;
import com.wu.jxzn.ui.engineer.model.EngineerListSetModel;
import com.wu.jxzn.ui.engineer.model.SelectRegionModel;
import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 找工程师
 */

public class EngineerFragment extends BaseFragment implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.rv)
    RecyclerView rvClassA;

    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;//刷新上拉加载组件

    @BindView(R.id.tv_kby)
    TextView tvKby;

    @BindView(R.id.page_empty)
    LinearLayout pageEmpty;

    @BindView(R.id.ll_cl)
    LinearLayout llCl;

    @BindView(R.id.tv_cz)
    TextView tvCz;//重置

    @BindView(R.id.tv_sx_qd)
    TextView tvSxQd;//筛选

    @BindView(R.id.ll_sc)
    LinearLayout llSc;//筛选

    @BindView(R.id.nav_view)
    NavigationView navView;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Left column of the drawer header, listing the top-level service areas from serviceArea
     * through engineerAreaAdapter.
     */
    private ListView lvfw;//服务领域-leftListview
    private FlowTagLayout size_flow_layout;
    private TextView tv_dq;//选择地区
    private TextView tv_xg;//修改
    private ServiceArea4Adapter serviceAreaAdapter;//服务领域-adapter
    /**
     * Sub-fields of the selected area, shown as tags in size_flow_layout; after a click it is the
     * same list object as that area's getFieldList(), so tag toggles change serviceArea directly.
     */
    private List<ServiceAreaDoesBestGetModel> serviceAreaDoesBestGetModels2 = new ArrayList<>();

    /**
     * Page size sent with every list request; the success handler compares page lengths against
     * the literal 10, which matches this value.
     */
    private Integer pageSize=10;
    /**
     * 1-based page number; reset to 1 on refresh, reset and confirm, raised by one on load-more
     * and lowered back when a load-more fails.
     */
    private Integer pageIndex=1;
    /**
     *TRUE刷新，为false加载
     */
    private boolean refreshLoadmore=true;

    private EngineerAdapter engineerAdapter=null;
    /**
     * Backing list handed to EngineerAdapter; a refresh replaces it with the response list and a
     * load-more appends to whichever list it currently holds.
     */
    private List<EngineerListItemBean> classificationGetModels=new ArrayList<>();

    /**
     * 服务领域分类数据
     */
    private  List<ServiceAreaDoesBestGetModel> serviceArea =new ArrayList<>();
    /**
     * Created in screen(); getServiceDictionaries calls refresh on it, so screen() must run before
     * that request returns.
     */
    private EngineerAreaAdapter engineerAreaAdapter = null;

    /**
     * 地区
     */
    private String province=null;
    private String city=null;
    private String area=null;
    /**
     * Index into serviceArea of the area last clicked; null until the user clicks an area, and the
     * tag click handler reads it.
     */
    private Integer serviceAreaPositio=null;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_engineer;
    }

    /**
     * Filter sent with each list request, rebuilt by isdata on confirm and emptied on reset; it
     * starts empty, so the first load sends no picks.
     */
    private List<ServiceAreaDoesBestGetModel> areData=new ArrayList<>();
    @Override
    public void initData() {
        // The first page loads with the empty areData, and setNavigationView must run before
        // getServiceDictionaries' result arrives because it creates the adapter that result is fed
        // into.
        GetEngineerList();
        setNavigationView();
        rxBusMain();//监控地址更新
    }

    @Override
    protected void initView() {
        // Text shown in the pageEmpty view when a refresh returns no engineers.
        tvKby.setText("暂无工程师");

        llCl.setOnClickListener(this);
        tvCz.setOnClickListener(this::onClick);
        tvSxQd.setOnClickListener(this::onClick);
        engineerAdapter=new EngineerAdapter(mActivity, classificationGetModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);//设置layoutManage
        rvClassA.setLayoutManager(linearLayoutManager);
        rvClassA.setAdapter(engineerAdapter);//适配器
        engineerAdapter.setRecyclerItemClickListener(new EngineerAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<EngineerListItemBean> list) {
                //item点击
                EngineerListItemBean listItemBean = list.get(position);
                Intent intent = new Intent(mActivity, EngineerDetailsActivity.class);
                // The engineer's membercode is passed under key "id" to the details screen.
                intent.putExtra("id",listItemBean.getMembercode());
                startActivity(intent);
            }
        });
        engineerAdapter.setRecyclerItem2ClickListener(new EngineerAdapter.OnRecyclerItem2ClickListener() {
            @Override
            public void onItemClick(int position, List<EngineerListItemBean> list) {
                //关注点击
                if (UserAuthentication.authentication(mActivity)){
                    getAddOrCancelFocusEng(1,list.get(position).getMembercode());
                }else{
                    UserAuthentication.authenticationLogin(mActivity);
                }
            }
        });


        setPullRefresher();//设置刷新

    }

    private void setPullRefresher(){
        // Header spinner stays fixed behind the content and uses the app's login_z colour with a
        // white accent.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadmore(true);//启用加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                EngineerFragment.this.refreshLayout.setLoadmoreFinished(false);//重置加载状态
                refreshLoadmore=true;
                pageIndex=1;
                GetEngineerList();
                // The header closes after a 2000 ms delay, whether or not the request has returned
                // by then.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                pageIndex++;
                refreshLoadmore=false;
                GetEngineerList();
                refreshLayout.finishLoadmore(2000);
            }
        });

    }

    /**
     * 获取工程师列表信息
     *
     */
    private void GetEngineerList(){
        // Runs on IO and delivers on the main thread through observableIO2Main; ProgressObserver
        // routes the outcome to onSuccess or onFailure.
        RxNewHttp.getInstance()
                .getSyncServer(mActivity)
               .GetEngineerList(areData,pageIndex,pageSize)
                .compose(RxSchedulers.<EngineerListSetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<EngineerListSetModel>(mActivity) {
                    @Override
                    public void onSuccess(EngineerListSetModel response) {

                        // refreshLoadmore is read when the response arrives, so it reflects
                        // whichever action last set it.
                        if (refreshLoadmore){
                            if (response!=null&&response.getItems()!=null&&response.getItems().size()>0){
                                // The response list becomes the backing list itself, so later
                                // load-more pages are appended to it.
                                classificationGetModels=response.getItems();
                                engineerAdapter.refresh(classificationGetModels);

                                // A page shorter than 10 is taken as the last one; e.g. with 23
                                // engineers pages 1 and 2 return 10 each, page 3 returns 3 and
                                // load-more stops here.
                                if (response.getItems().size()<10){
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                                pageEmpty.setVisibility(View.GONE);
                            }else{
                                // An empty or null refresh result shows the empty page, stops
                                // load-more and clears the rows left from an earlier filter.
                                pageEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setLoadmoreFinished(true);
                                classificationGetModels.clear();
                                engineerAdapter.refresh(classificationGetModels);
                            }

                        }else{
                            if (response!=null&&response.getItems().size()>0){
                                classificationGetModels.addAll(response.getItems());
                                engineerAdapter.refresh(classificationGetModels);
                                if (response.getItems().size()<10){
                                    refreshLayout.setLoadmoreFinished(true);
                                }
                            }else{
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }



                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Only a failed load-more rolls back the page; e.g. a failed request for
                        // page 3 sets pageIndex to 2, and the next pull asks for page 3 again.
                        if (!refreshLoadmore && pageIndex > 1){
                            pageIndex--;
                        }
                        toastShow(errorMsg);
                    }
                });
    }


    /**
     * 关注 /取消关注工程师
     *
     * @param Followtype
     * @param Engcoed
     */
    private void getAddOrCancelFocusEng(Integer Followtype,String Engcoed){
        showProgressDialog("关注中 请稍等...");
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        RxNewHttp.getInstance()
                .getSyncServer(mActivity)
                .GetAddOrCancelFocusEng(Followtype,Engcoed,userID,2)
                .compose(RxSchedulers.<String>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String response) {
                        toastShow("关注成功");

                        dismissProgressDialog();

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                        // Redraws the rows so any follow state the adapter changed is shown again
                        // from the list data.
                        engineerAdapter.notifyDataSetChanged();
                        dismissProgressDialog();

                        toastShow(errorMsg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cl:
                // The drawer is looked up in the host activity rather than through the bound
                // drawerLayout field; the button opens the end-side drawer or closes it if it is
                // open.
                DrawerLayout drawer = (DrawerLayout)mActivity.findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(Gravity.END)){
                    drawer.closeDrawers();
                }else{
                    drawer.openDrawer(Gravity.END);
                }
                break;
            case R.id.tv_cz://重置
                refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore=true;
                pageIndex=1;
               // Fetches the area list again; on success it replaces serviceArea, so the drawer no
               // longer shows the earlier picks from the old list.
               getServiceDictionaries();
               province=null;
               city=null;
               area=null;
               // A fresh empty filter, so the reload below is sent without area picks.
               areData=new ArrayList<>();
                GetEngineerList();
                DrawerLayout drawer2 = (DrawerLayout)mActivity.findViewById(R.id.drawer_layout);
                if (drawer2.isDrawerOpen(Gravity.END)){
                    drawer2.closeDrawers();
                }else{
                    drawer2.openDrawer(Gravity.END);
                }
                break;
            case R.id.tv_sx_qd:
                refreshLayout.setLoadmoreFinished(false);
                refreshLoadmore=true;
                pageIndex=1;
                // isdata must run before the request so that areData holds the current drawer
                // picks.
                isdata();
                GetEngineerList();
                DrawerLayout drawer3 = (DrawerLayout)mActivity.findViewById(R.id.drawer_layout);
                if (drawer3.isDrawerOpen(Gravity.END)){
                    drawer3.closeDrawers();
                }else{
                    drawer3.openDrawer(Gravity.END);
                }
                break;
        }
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false means a tapped menu item is not shown as selected; the drawer is driven
        // by its header views instead.
        return false;
    }


    // 设置抽屉
    public void setNavigationView() {
        // All drawer controls live in header view 0 of the activity's NavigationView, so they are
        // found there rather than through bound fields.
        NavigationView navigationView = (NavigationView)mActivity.findViewById(R.id.nav_view);//获取抽屉菜单列表
        navigationView.setNavigationItemSelectedListener(this);//设置菜单被选中的监听
        //服务领域 头部开始
        lvfw = (ListView) navigationView.getHeaderView(0).findViewById(R.id.lvfw);
        tv_dq = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tv_dq);
        tv_xg = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tv_xg);
        size_flow_layout = (FlowTagLayout) navigationView.getHeaderView(0).findViewById(R.id.size_flow_layout);
        serviceAreaAdapter = new ServiceArea4Adapter(serviceAreaDoesBestGetModels2,mActivity);
        size_flow_layout.setAdapter(serviceAreaAdapter);
        tv_xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts the region picker; the chosen region comes back through the RxBus
                // subscription in rxBusMain.
                Intent intent = new Intent(mActivity, SelectRegionActivity.class);
                startActivity(intent);
            }
        });
        screen();//服务领域
        getServiceDictionaries();//服务领域
    }
    private void getServiceDictionaries() {
        RxNewHttp.getInstance()
                .getSyncServer(mActivity)
                .GetServiceDictionaries()
                .compose(RxSchedulers.<List<ServiceAreaDoesBestGetModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<ServiceAreaDoesBestGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<ServiceAreaDoesBestGetModel> serviceDoesBestGetModels) {
                        // A null or empty list keeps the current serviceArea and shows a message
                        // instead.
                        if (serviceDoesBestGetModels!=null&&serviceDoesBestGetModels.size()>0){
                            // The click listeners read the serviceArea field on each click, so
                            // they work on this new list from now on.
                            serviceArea =serviceDoesBestGetModels;
                            engineerAreaAdapter.refresh(serviceDoesBestGetModels);
                        }else{
                            toastShow("没有找到服务领域，稍后再试或联系客服");
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }
    public void screen() {
        engineerAreaAdapter = new EngineerAreaAdapter(serviceArea,mActivity);
        lvfw.setAdapter(engineerAreaAdapter);
        lvfw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断Listview里面是不是需要变化的，没有变数据会错乱
                for(int i=0;i< serviceArea.size();i++){
                    serviceArea.get(i).setChecked(false);
                }
                //取反（实现单选多选）
                serviceArea.get(position).setChecked(!serviceArea.get(position).isChecked());
                engineerAreaAdapter.refresh(serviceArea);
                serviceAreaPositio = position;
                // Shows the clicked area's sub-fields as tags; the tag adapter receives that list
                // object itself, not a copy.
                serviceAreaDoesBestGetModels2 = serviceArea.get(position).getFieldList();
                serviceAreaAdapter.refresh(serviceAreaDoesBestGetModels2);
            }
        });

        size_flow_layout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parente, View view, int position) {
                // Flips the tag's checked flag inside serviceArea itself, so isdata sees the
                // change when the filter is confirmed.
                boolean Checked = serviceArea.get(serviceAreaPositio).getFieldList().get(position).isChecked();
                serviceArea.get(serviceAreaPositio).getFieldList().get(position).setChecked(!Checked);
                serviceAreaDoesBestGetModels2 = serviceArea.get(serviceAreaPositio).getFieldList();
                serviceAreaAdapter.refresh(serviceAreaDoesBestGetModels2);
            }
        });


    }

    private void rxBusMain() {
        addSubscription(RxBus.getInstance().toObserverable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        //选择地区==========================
                        if (o instanceof SelectRegionModel) {
                            SelectRegionModel selectRegionModel = (SelectRegionModel) o;
                            province=selectRegionModel.getProvince();
                            city=selectRegionModel.getCity();
                            area=selectRegionModel.getArea();
                            tv_dq.setText(selectRegionModel.getCity()+"-"+selectRegionModel.getArea());
                        }

                    }
                }));
    }

    public  void isdata(){

        // Each confirm rebuilds the filter from scratch instead of adding to the previous one.
        areData=new ArrayList<>();

        List<ServiceAreaDoesBestGetModel> serviceAreaDoesBestGetModels=new ArrayList<>();
        // Works on a deep copy because setFieldList below replaces sub-lists; doing that on
        // serviceArea would remove the unchecked tags from the drawer.
        serviceAreaDoesBestGetModels.addAll(deepCopy(serviceArea));

        if (serviceAreaDoesBestGetModels.size()>0){
            // Keeps only checked areas, each trimmed to its checked sub-fields; e.g. A (checked,
            // fields a1 checked, a2 not) and B (not checked) give [A with fields [a1]].
            List<ServiceAreaDoesBestGetModel> serviceAreaDoesBestGetModels3=new ArrayList<>();
            for (int i=0;i<serviceAreaDoesBestGetModels.size();i++){
                if (serviceAreaDoesBestGetModels.get(i).isChecked()){
                    serviceAreaDoesBestGetModels3.add(serviceAreaDoesBestGetModels.get(i));
                    if (serviceAreaDoesBestGetModels.get(i).getFieldList()!=null){
                        List<ServiceAreaDoesBestGetModel> serviceAreaDoesBestGetModels2=new ArrayList<>();
                        for (int j=0;j<serviceAreaDoesBestGetModels.get(i).getFieldList().size();j++){
                            if (serviceAreaDoesBestGetModels.get(i).getFieldList().get(j).isChecked()){
                                serviceAreaDoesBestGetModels2.add(serviceAreaDoesBestGetModels.get(i).getFieldList().get(j));
                            }

                        }
                        // The area just added is the last element, so its copy gets the filtered
                        // sub-list; an area with a null field list keeps that null.
                        serviceAreaDoesBestGetModels3.get(serviceAreaDoesBestGetModels3.size()-1).setFieldList(serviceAreaDoesBestGetModels2);//往后加
                    }

                }

            }

            areData.addAll(serviceAreaDoesBestGetModels3);
        }


    }
    /**
     * 深拷贝
     * 返回值： 深拷贝后的新list
     */
    public static <E>  List<E> deepCopy(List<E> src) {
        // Copies through Java serialization, so the list and every object reachable from it must
        // be Serializable.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            @SuppressWarnings("unchecked")
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            // Any failure, such as a non-serializable element, gives an empty list, so isdata then
            // builds an empty filter.
            e.printStackTrace();
            return new ArrayList<>();
        }

    }

}
