/*
 * Shows laboratories both as markers on an AMap map and as rows in a bottom sliding list, and both
 * come from one server-fetched list. onCreate configures the map, wires the clicks, starts a
 * one-shot location fix, builds the list and the filter drawer, then requests the laboratory list
 * and the service-item list. A successful location fix stores its coordinates in AppConfig and the
 * region via CityUtil, then requests the list again. When coordinates are known, the list is
 * sorted by distance before it is drawn as markers, and marker order matches row order. The filter
 * drawer keeps all service items plus the checked subset, and the confirm button hands the full
 * flagged list to the screening screen.
 */
package com.wu.jxzn.ui.laboratory;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.laboratory.adapter.ExperimentTransverseAdapter;
import com.wu.jxzn.ui.laboratory.adapter.LaboratoryExperiment2Adapter;
import com.wu.jxzn.ui.laboratory.adapter.LaboratoryExperimentAdapter;
import com.wu.jxzn.ui.laboratory.model.LaboragoryDatOrderModel;
import com.wu.jxzn.ui.laboratory.model.LaboraoryDatGetModel;
import com.wu.jxzn.ui.laboratory.model.LaboraoryDatSetModel;
import com.wu.jxzn.ui.laboratory.model.LaboratryExperimentModel;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.CityUtil;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.DistanceCalculationUtils;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.utils.flow.OnTagClickListener;
import com.wu.jxzn.view.slideBottomLayout.SlideBottomLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实验室信息列表
 */
public class LaboratoryActivity extends BaseActivity implements View.OnClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener, NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.iv_jl_10)
    ImageView ivJl10;
    @BindView(R.id.tv_jl_10)
    TextView tvJl10;
    @BindView(R.id.vw_jl_10)
    View vwJl10;
    @BindView(R.id.ll_jl_10)
    LinearLayout llJl10;
    @BindView(R.id.iv_jl_20)
    ImageView ivJl20;
    @BindView(R.id.tv_jl_20)
    TextView tvJl20;
    @BindView(R.id.vw_jl_20)
    View vwJl20;
    @BindView(R.id.ll_jl_20)
    LinearLayout llJl20;
    @BindView(R.id.iv_jl_30)
    ImageView ivJl30;
    @BindView(R.id.tv_jl_30)
    TextView tvJl30;
    @BindView(R.id.ll_jl_30)
    LinearLayout llJl30;
    @BindView(R.id.ll_qh)
    ImageView llQh;
    @BindView(R.id.tv_dq)
    TextView tv_dq;
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_tm)
    LinearLayout llTm;
    @BindView(R.id.rv_laboraory)
    RecyclerView rvLaboraory;
    @BindView(R.id.rv_laboraory2)
    RecyclerView rvLaboraory2;
    @BindView(R.id.slideLayout)
    SlideBottomLayout slideLayout;
    @BindView(R.id.gv_lable)
    GridView gvLable;
    @BindView(R.id.ll_sx)
    LinearLayout llSx;
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.tv_sx_qd)
    TextView tvSxQd;
    @BindView(R.id.ll_ss_et)
    LinearLayout ll_ss_et;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    /**
     * Obtained once in mapView(). The null check there keeps setMapAttribute from registering its
     * listeners more than once.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Replaced at the start of each mapLbs call, so each load's camera bounds cover only that
     * load's points.
     */
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * A single inflated view that getInfoWindow reuses for every marker. render overwrites its
     * title each time it is requested.
     */
    private View infoWindow = null;

    /**
     * Both are looked up in header view 0 of the navigation drawer by setNavigationView. The bxz
     * layout lists every service item, and the xz layout lists only the checked ones.
     */
    private FlowTagLayout flow_layout_xz, flow_layout_bxz;


    private ExperimentTransverseAdapter experimentAdapter;
    /**
     * Starts as the empty list given to experimentAdapter in laboratory(). Each non-empty server
     * result replaces it with the distance-processed list.
     */
    private List<LaboraoryDatGetModel> laboraoryDatGetModels;//实验室列表
    /**
     * Stays null until the first mapLbs call. The row click handler checks for that before it
     * opens an info window.
     */
    private ArrayList<Marker> markers = null;
    /**
     * When false, rvLaboraory is the visible list. The ll_qh button flips it and swaps which
     * RecyclerView is shown.
     */
    private boolean transverse = false;
    /**
     * Created in getLocation and released in onDestroy. It is public, but it is only used inside
     * this class.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;


    private LaboratoryExperimentAdapter laboratoryExperimentAdapter = null;
    /**
     * Every service item with its checked flag. Items are appended by getLaboratoryServiceList and
     * toggled by bxz tag taps.
     */
    private List<LaboratryExperimentModel> laboratryExperimentModels = new ArrayList<>();

    private LaboratoryExperiment2Adapter laboratoryExperiment2Adapter = null;
    /**
     * The checked subset shown in the xz layout. Each tag toggle builds it as a new list, and the
     * reset button empties it.
     */
    private List<LaboratryExperimentModel> laboratryExperimentModels2 = new ArrayList<>();

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * The order matters. ButterKnife.bind must run before any bound field is used, and
     * mapView.onCreate must run before getMap in mapView(). The adapters are created in
     * laboratory() and setNavigationView() before the two network requests whose callbacks refresh
     * them. The location fix arrives asynchronously, so the first list request may go out
     * unsorted, and the location callback then requests again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laboratory);
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        mapView();//对地图进行配置
        click();
        getLocation();
        laboratory();
        rxBusMsg();
        setNavigationView();
        getlaboratoryInfoList();
        getLaboratoryServiceList();
    }

    /**
     * Runs when returning from another screen, such as the city picker, and shows the saved area
     * again. If an area is saved but AppConfig.strLat is still 0, no location fix has been
     * recorded, so the location-failure dialog is shown.
     */
    @Override
    protected void onRestart() {
        if (!TextUtils.isEmpty(CityUtil.getCityArea(mActivity))) {
            tv_dq.setText(CityUtil.getCityArea(mActivity));
            if (AppConfig.strLat == 0 || AppConfig.strLat == 0) {
                initDialog();
            }
        }
        super.onRestart();
    }

    /**
     * Binds the main vertical list to experimentAdapter and handles its row taps. A tap opens the
     * info window of the marker at the same index, pans the map to that row's coordinates and
     * opens the details screen with the row's id. Double.parseDouble throws NumberFormatException
     * if a row's latitude or longitude string is not numeric.
     */
    private void laboratory() {
        laboraoryDatGetModels = new ArrayList<>();
        experimentAdapter = new ExperimentTransverseAdapter(mActivity, laboraoryDatGetModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvLaboraory.setLayoutManager(linearLayoutManager);
        rvLaboraory.setAdapter(experimentAdapter);
        experimentAdapter.setRecyclerItemClickListener(new ExperimentTransverseAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(ExperimentTransverseAdapter.ViewHolder viewHolder, View view, int position, List<LaboraoryDatGetModel> laboraoryDatGetModels) {
                if (markers != null) {
                    if (markers.size() > 0) {
                        markers.get(position).showInfoWindow();
                    }
                }
                //实验室间信息
                LaboraoryDatGetModel laboraoryDatGetModel = laboraoryDatGetModels.get(position);

                //用于添加定位图标的经纬度
                LatLng latLng = new LatLng(Double.parseDouble(laboraoryDatGetModel.getStrLat()), Double.parseDouble(laboraoryDatGetModel.getStrLong()));
                //使地图移动到指定的经纬度
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
                // The zoom is set to 10 immediately while the pan is still animating. 10 is also
                // the highest zoom that onCameraChangeFinish allows.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(10));

                //详情
                Intent intent = new Intent(mActivity, LaboratoryDetailsActivity.class);
                intent.putExtra("id", laboraoryDatGetModel.getIntLaboratoryInfoID());
                startActivity(intent);
            }
        });
        slideLayout.bindRecyclerView(rvLaboraory);
        rvLaboraory.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // SlideBottomLayout reports its state through show_type. When it is true, llTm becomes
        // INVISIBLE, which keeps its layout space. When it is false, llTm is shown again.
        slideLayout.setRecyclerItemClickListener(new SlideBottomLayout.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(boolean show_type) {
                if (show_type) {
                    llTm.setVisibility(View.INVISIBLE);
                } else {
                    llTm.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    /**
     * The activity uses full-screen mode, so llBr is sized to the status bar height to keep
     * content below the status bar. This method also routes every tap target to onClick and shows
     * the saved area, if there is one.
     */
    private void click() {
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);

        ll_ss_et.setOnClickListener(this::onClick);
        llJl10.setOnClickListener(this::onClick);//10公里
        llJl20.setOnClickListener(this::onClick);//20
        llJl30.setOnClickListener(this::onClick);//30
        llQh.setOnClickListener(this::onClick);//切换列表
        tv_dq.setOnClickListener(this::onClick);//当前位置
        llSx.setOnClickListener(this::onClick);//筛选
        tvCz.setOnClickListener(this::onClick);//筛选清空
        tvSxQd.setOnClickListener(this::onClick);//筛选确定

        if (!TextUtils.isEmpty(CityUtil.getCityArea(mActivity))) {
            tv_dq.setText(CityUtil.getCityArea(mActivity));
        }

    }

    /**
     * Sets up the filter drawer. The listener is registered on the bxz layout before
     * laboratoryExperiment2Adapter is assigned. That is fine, because no tap can happen before
     * this method returns.
     */
    public void setNavigationView() {
        NavigationView mNavigationView2 = (NavigationView) mActivity.findViewById(R.id.nav_view);
        mNavigationView2.setNavigationItemSelectedListener(this);
        flow_layout_xz = (FlowTagLayout) mNavigationView2.getHeaderView(0).findViewById(R.id.flow_layout_xz);
        flow_layout_bxz = (FlowTagLayout) mNavigationView2.getHeaderView(0).findViewById(R.id.flow_layout_bxz);

        laboratoryExperimentAdapter = new LaboratoryExperimentAdapter(laboratryExperimentModels, mActivity);
        flow_layout_bxz.setAdapter(laboratoryExperimentAdapter);
        flow_layout_bxz.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Toggles the tapped item, then rebuilds the checked subset by scanning the full
                // list in order. For items A, B and C, tapping C and then A gives [A, C], which is
                // list order rather than tap order.
                laboratryExperimentModels.get(position).setChecked(!laboratryExperimentModels.get(position).isChecked());
                laboratoryExperimentAdapter.refresh(laboratryExperimentModels);
                laboratryExperimentModels2 = new ArrayList<>();
                for (int i = 0; i < laboratryExperimentModels.size(); i++) {
                    if (laboratryExperimentModels.get(i).isChecked()) {
                        laboratryExperimentModels2.add(laboratryExperimentModels.get(i));
                    }
                }
                laboratoryExperiment2Adapter.refresh(laboratryExperimentModels2);
            }
        });


        laboratoryExperiment2Adapter = new LaboratoryExperiment2Adapter(laboratryExperimentModels2, mActivity);
        flow_layout_xz.setAdapter(laboratoryExperiment2Adapter);
        // Taps on tags in the selected list do nothing. Items are only toggled from the full list.
        flow_layout_xz.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {

            }
        });


    }

    /**
     * The three distance buttons each highlight their option and set a fixed zoom: 10 for the 10
     * option, 9 for 20 and 8 for 30. These zooms are the same values onCameraChangeFinish maps
     * back to the options. The filter button opens or closes the END-side drawer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ss_et:
                startActivity(new Intent(mActivity, LaboratorySearchActivity.class));
                break;
            case R.id.ll_jl_10:
                distance(10);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
                break;
            case R.id.ll_jl_20:
                distance(20);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(9));
                break;
            case R.id.ll_jl_30:
                distance(30);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(8));
                break;
            // Swaps visibility between the two RecyclerViews. GONE removes the hidden one from
            // layout entirely.
            case R.id.ll_qh:
                if (transverse) {
                    rvLaboraory.setVisibility(View.VISIBLE);
                    rvLaboraory2.setVisibility(View.GONE);
                } else {
                    rvLaboraory.setVisibility(View.GONE);
                    rvLaboraory2.setVisibility(View.VISIBLE);
                }
                transverse = !transverse;
                break;

            case R.id.tv_dq:
                startActivity(new Intent(mActivity, CitySwitchingActivity.class));
                break;
            case R.id.ll_sx:
                DrawerLayout mDrawerLayout2 = (DrawerLayout) mActivity.findViewById(R.id.drawer_layout);
                if (mDrawerLayout2.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout2.closeDrawers();
                } else {
                    mDrawerLayout2.openDrawer(Gravity.END);
                }
                break;
            // Reset empties the selected list with a new empty list, then clears every flag in the
            // full list so both tag layouts show nothing checked.
            case R.id.tv_cz:
                laboratryExperimentModels2 = new ArrayList<>();
                laboratoryExperiment2Adapter.refresh(laboratryExperimentModels2);
                for (int i = 0; i < laboratryExperimentModels.size(); i++) {
                    laboratryExperimentModels.get(i).setChecked(false);
                }
                laboratoryExperimentAdapter.refresh(laboratryExperimentModels);
                break;
            // Passes the whole service list, checked and unchecked, with its flags. The cast holds
            // because the field is an ArrayList. The drawer is then toggled in the same way as the
            // filter button toggles it.
            case R.id.tv_sx_qd:
                Intent intent = new Intent(mActivity, LaboratoryScreeningActivity.class);
                intent.putExtra("laboratryExperimentModels", (Serializable) laboratryExperimentModels);
                startActivity(intent);
                DrawerLayout mDrawerLayout = (DrawerLayout) mActivity.findViewById(R.id.drawer_layout);
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawers();
                } else {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
                break;
            default:
                break;
        }

    }


    //距离
    public void distance(int distance) {
        ivJl10.setImageResource(R.mipmap.ic_xin_jl_no);
        ivJl20.setImageResource(R.mipmap.ic_xin_jl_no);
        ivJl30.setImageResource(R.mipmap.ic_xin_jl_no);
        vwJl10.setBackgroundColor(getResources().getColor(R.color.colorView2));
        vwJl20.setBackgroundColor(getResources().getColor(R.color.colorView2));
        tvJl10.setTextColor(getResources().getColor(R.color.colorTextView2));
        tvJl20.setTextColor(getResources().getColor(R.color.colorTextView2));
        tvJl30.setTextColor(getResources().getColor(R.color.colorTextView2));
        switch (distance) {
            case 10:
                ivJl10.setImageResource(R.mipmap.ic_xin_jl_yes);
                vwJl10.setBackgroundColor(getResources().getColor(R.color.colorView1));
                vwJl20.setBackgroundColor(getResources().getColor(R.color.colorView2));

                tvJl10.setTextColor(getResources().getColor(R.color.colorTextView1));
                break;
            case 20:
                ivJl20.setImageResource(R.mipmap.ic_xin_jl_yes);
                vwJl10.setBackgroundColor(getResources().getColor(R.color.colorView1));
                vwJl20.setBackgroundColor(getResources().getColor(R.color.colorView1));

                tvJl20.setTextColor(getResources().getColor(R.color.colorTextView1));
                break;
            case 30:
                ivJl30.setImageResource(R.mipmap.ic_xin_jl_yes);
                vwJl20.setBackgroundColor(getResources().getColor(R.color.colorView1));
                tvJl30.setTextColor(getResources().getColor(R.color.colorTextView1));
                break;
            default:
                break;
        }
    }


    /**
     * Creates and configures the map on first use. setPointToCenter places the map's centre at
     * half the display width and a third of its height. On a 1080×1920 display, that is (540,
     * 640).
     */
    private void mapView() {
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();

            setMapAttribute();
        }

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth() / 2;
        int height = display.getHeight() / 3;
        aMap.setPointToCenter(width, height);
    }

    /**
     * Redraws every laboratory as a marker from getData(). Each marker fades and scales in, and
     * the first marker's info window is opened. It reads listData.get(0), so it needs a non-empty
     * list. getlaboratoryInfoList only calls it when the result has at least one row. A
     * non-numeric coordinate string throws NumberFormatException.
     */
    public void mapLbs() {
        List<Map<String, String>> listData = getData();
        ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
        aMap.clear(true);
        boundsBuilder = new LatLngBounds.Builder();
        markers = new ArrayList<>();

        for (int i = 0; i < listData.size(); i++) {
            //用于添加定位图标的经纬度
            LatLng latLng = new LatLng(Double.parseDouble(listData.get(i).get("latitude")), Double.parseDouble(listData.get(i).get("longitude")));

            MarkerOptions markerOpt = new MarkerOptions();
            markerOpt.position(latLng);
            markerOpt.title(listData.get(i).get("title"));
            markerOpt.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_xin_sysdw)));
            markerOpt.draggable(false);

            Marker marker = aMap.addMarker(markerOpt);
            markers.add(marker);
            if (i == 0) {
                marker.showInfoWindow();
            }
            startAnimation(marker);
            boundsBuilder.include(latLng);
            markerOptions.add(markerOpt);
        }

        // markers keeps the markers added in the loop above. Their indices follow
        // laboraoryDatGetModels, and the list click handler relies on that.
        // boundsBuilder is reset at the start of each load, so the bounds cover only this load's
        // points. The value 100 is the padding in pixels around those bounds.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));


        //用于添加定位图标的经纬度
        LatLng latLng = new LatLng(Double.parseDouble(listData.get(0).get("latitude")), Double.parseDouble(listData.get(0).get("longitude")));
        //使地图移动到指定的经纬度
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
        // After fitting the bounds, the camera is pointed at the first row and zoom is set to 10.
        // The first row is the one whose info window was opened in the loop.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
    }

    /**
     * Each marker grows from zero to full size while fading from transparent to opaque. Both run
     * together over 300 ms at a constant rate.
     */
    private void startAnimation(Marker marker) {
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(300);
        animationSet.setInterpolator(new LinearInterpolator());
        marker.setAnimation(animationSet);
        marker.startAnimation();
    }



    /**
     * Sets the starting zoom to 10 and disables zoom buttons and pinch zoom, so zoom changes only
     * through code and the distance buttons. It also registers this activity as the handler for
     * marker clicks, info windows and map clicks.
     */
    private void setMapAttribute() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(10));

        uiSettings.setZoomControlsEnabled(false); //隐藏地图上的缩放按键
        uiSettings.setZoomGesturesEnabled(false); //禁止通过手势改变地图的缩放等级

        aMap.setOnMarkerClickListener(this);// 绑定 marker 点击事件
        aMap.setInfoWindowAdapter(this);// 添加自定义窗口响应器
        aMap.setOnMapClickListener(this);// 监听 map 点击事件

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            // Clamps any zoom above 10 back to 10 and then syncs the distance selector. Zoom 10 or
            // more selects 10, exactly 9 selects 20, and anything else selects 30. Zoom is a
            // float, so a value such as 9.5 fails both the first and second tests and selects 30.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (cameraPosition.zoom > 10) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
                }

                if (cameraPosition.zoom >= 10) {
                    distance(10);
                } else if (cameraPosition.zoom == 9) {
                    distance(20);
                } else {
                    distance(30);
                }
            }
        });

    }


    //显示的点的数据的列表
    private List<Map<String, String>> getData() {
        List<Map<String, String>> list = new ArrayList<>();

        for (int i = 0; i < laboraoryDatGetModels.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("title", laboraoryDatGetModels.get(i).getIntLaboratoryInfoName());
            map.put("latitude", laboraoryDatGetModels.get(i).getStrLat());
            map.put("longitude", laboraoryDatGetModels.get(i).getStrLong());
            list.add(map);
        }
        return list;
    }

    /**
     * 对 marker 标注点点击响应事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        clickMaker = marker;
        marker.showInfoWindow();
        return true;
    }

    /**
     * Returning null leaves the whole window to getInfoWindow.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 自定义 infoWindow
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(mActivity).inflate(
                    R.layout.amap_info_window, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }


    /**
     * 最近一次点击的 marker
     */
    private Marker clickMaker;

    //自定义showInfoWindow中的view内容
    private void render(Marker marker, View view) {
        TextView title = ((TextView) view.findViewById(R.id.tv_title));
        title.setText(marker.getTitle());
    }

    /**
     * 监听点击事件
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (clickMaker != null) {
            if (clickMaker.isInfoWindowShown()) {
                clickMaker.hideInfoWindow();
            }
        }
    }


    /**
     * 获取实验室信息列表
     */
    private void getlaboratoryInfoList() {
        LaboraoryDatSetModel model = new LaboraoryDatSetModel();
        if (!TextUtils.isEmpty(CityUtil.getCityArea(mActivity))) {
            model.setLabCityName(CityUtil.getCity(mActivity));
        }
        RxHttp.getInstance()
                .getSyncServer()
                .getlaboratoryInfoList(model)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<LaboraoryDatGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<LaboraoryDatGetModel> laboraoryDatGetModel) {
                        dismissProgressDialog();
                        if (laboraoryDatGetModel != null) {
                            if (laboraoryDatGetModel.size() > 0) {
                                laboraoryDatGetModels = getDistanceProcessing(laboraoryDatGetModel);
                                experimentAdapter.refresh(laboraoryDatGetModels);
                                slideLayout.setVisibility(View.VISIBLE);
                                mapLbs();
                            } else {
                                slideLayout.setVisibility(View.GONE);
                                aMap.clear(true);
                            }
                        } else {
                            slideLayout.setVisibility(View.GONE);
                            aMap.clear(true);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        toastShow(errorMsg);
                        slideLayout.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * 计算与当前位置的距离并排序
     */
    private List<LaboraoryDatGetModel> getDistanceProcessing(List<LaboraoryDatGetModel> laboraoryDatGetModel) {
        if (AppConfig.strLong != 0 && AppConfig.strLat != 0) {
            for (int i = 0; i < laboraoryDatGetModel.size(); i++) {
                LaboraoryDatGetModel model = laboraoryDatGetModel.get(i);
                double distance = DistanceCalculationUtils.getDistance(AppConfig.strLat, AppConfig.strLong, Double.parseDouble(model.getStrLat()), Double.parseDouble(model.getStrLong()));
                int intDistance = (int) distance;

                laboraoryDatGetModel.get(i).setDistance(intDistance);
            }

            Collections.sort(laboraoryDatGetModel, new LaboragoryDatOrderModel());
        }

        return laboraoryDatGetModel;
    }

    /**
     * 定位
     */
    private void getLocation() {
        mLocationClient = new AMapLocationClient(this);
        //设置定位监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //单次定位
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * The map view is destroyed before the base class tears down. The location client is destroyed
     * only if getLocation created it.
     */
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * MapView must receive the activity's resume and pause events to keep its rendering in step
     * with the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    AppConfig.strLong = amapLocation.getLongitude();
                    AppConfig.strLat = amapLocation.getLatitude();
                    String province = amapLocation.getProvince();
                    String city = amapLocation.getCity();
                    String district = amapLocation.getDistrict();
                    if (TextUtils.isEmpty(CityUtil.getCityArea(mActivity))) {
                        CityUtil.setProvince(mActivity, province);
                        CityUtil.setCity(mActivity, city);
                        CityUtil.setArea(mActivity, district);
                        getlaboratoryInfoList();
                    } else {
                        if (city.equals(CityUtil.getCity(mActivity))) {
                            CityUtil.setProvince(mActivity, province);
                            CityUtil.setCity(mActivity, city);
                            CityUtil.setArea(mActivity, district);
                            getlaboratoryInfoList();
                        } else {
                            initDialog2(province, city, district);
                        }
                    }

                    // Stopped after a successful fix. On failure, the client is left alone and the
                    // user is asked whether to continue.
                    mLocationClient.stopLocation();
                } else {
                    //定位失败
                    Log.e("高德地图", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());

                    initDialog();
                }
            }
        }
    };


    /**
     * Shown when location fails. Continue reloads the list without coordinates, so it stays in
     * server order. Cancel closes this screen.
     */
    private void initDialog() {
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("当前位置获取失败，会影响你的体验,是否继续?").setTitle("位置错位").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                getlaboratoryInfoList();
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                finish();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Asks whether to adopt the located region. Confirm saves province, city and area and reloads
     * the list. Decline keeps the saved region and issues no new request here.
     */
    private void initDialog2(String province, String city, String area) {
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("是否切换城市").setTitle("消息提示").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {

                CityUtil.setProvince(mActivity, province);
                CityUtil.setCity(mActivity, city);
                CityUtil.setArea(mActivity, area);
                dialog.dismiss();
                getlaboratoryInfoList();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * rxBus一个消息通知
     */
    private void rxBusMsg() {
        addSubscription(RxBus.getInstance()
                .toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                                   if (o instanceof LaboraoryDatGetModel) {
                                       getlaboratoryInfoList();
                                   }
                               }
                           }
                )
        );
    }

    //右侧菜单点击
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * 获取实验室服务项目列表
     **/
    private void getLaboratoryServiceList() {
        RxNewHttp.getInstance()
                .getSyncServer(mActivity)
                .GetLaboratoryServiceList()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<String>>(mActivity) {
                    @Override
                    public void onSuccess(List<String> laboratryExperimentModel) {
                        if (laboratryExperimentModel != null) {
                            if (laboratryExperimentModel.size() > 0) {
                                for (int i = 0; i < laboratryExperimentModel.size(); i++) {
                                    LaboratryExperimentModel laboratryExperimentModel1 = new LaboratryExperimentModel();
                                    laboratryExperimentModel1.setName(laboratryExperimentModel.get(i));
                                    laboratryExperimentModel1.setChecked(false);
                                    laboratryExperimentModels.add(laboratryExperimentModel1);
                                }
                                laboratoryExperimentAdapter.refresh(laboratryExperimentModels);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }
}
