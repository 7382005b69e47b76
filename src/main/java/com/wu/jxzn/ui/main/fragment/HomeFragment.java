/*
 * Builds the home screen: a top image banner, a card slider of recommended items, a DIY article
 * grid, an auto-scrolling supply and demand list, and a map of fixed coordinates. initData starts
 * each section once. The network sections each call a server endpoint, switch to the main thread
 * through RxSchedulers, and fill their views in onSuccess; failures only show a toast. A
 * pull-to-refresh or a HomeEvent on the RxBus reloads the banner, the DIY grid and the supply
 * list, but not the cards or the map. The fragment is its own banner adapter, click listener and
 * map callback, so these handlers share its fields.
 */
package com.wu.jxzn.ui.main.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.HomeEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.engineer.EngineerActivity;
import com.wu.jxzn.ui.engineer.KillerDiyDetailsActivity;
import com.wu.jxzn.ui.engineer.adapter.KillerDiyList2Adapter;
import com.wu.jxzn.ui.engineer.model.DiyListSetModel;
import com.wu.jxzn.ui.laboratory.LaboratoryActivity;
import com.wu.jxzn.ui.main.adapter.SupplyDemandRotationAdapter;
import com.wu.jxzn.ui.main.cards.DecodeBitmapTask;
import com.wu.jxzn.ui.main.cards.SliderAdapter;
import com.wu.jxzn.ui.main.model.BannerModel;
import com.wu.jxzn.ui.main.model.BannerSetModel;
import com.wu.jxzn.ui.main.model.CorrdinateComparatorModel;
import com.wu.jxzn.ui.main.model.CorrdinateModel;
import com.wu.jxzn.ui.main.ui.CategoryBrandSelectionActivity;
import com.wu.jxzn.ui.main.ui.SearchGoodsActivity;
import com.wu.jxzn.ui.main.ui.WebViewUrlActivity;
import com.wu.jxzn.ui.supplydemand.SupplyDemandActivity;
import com.wu.jxzn.ui.supplydemand.SupplyDemandDetails2Activity;
import com.wu.jxzn.ui.supplydemand.model.DemandSetModel;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.CoordinateData;
import com.wu.jxzn.utils.DistanceCalculationUtils;
import com.wu.jxzn.utils.GlideRoundTransform;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.view.AutoPollRecyclerView;
import com.wu.jxzn.view.JudgeNestedScrollView;
import com.wu.jxzn.view.cardslider.CardSliderLayoutManager;
import com.wu.jxzn.view.cardslider.CardSnapHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment for the home tab; it supplies banner images and clicks, handles section clicks, and
 * handles marker clicks, info windows and map taps for the embedded AMap.
 */
public class HomeFragment extends BaseFragment2 implements BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String>, View.OnClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener {

    @BindView(R.id.poitBanner)
    BGABanner poitBanner;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private CardSliderLayoutManager layoutManger;
    @BindView(R.id.map)
    MapView mapView;
    private AMap aMap;
    private UiSettings uiSettings;
    private List<CorrdinateModel> corrdinateModelList = new ArrayList<>();
    @BindView(R.id.llgx)
    LinearLayout llgx;
    @BindView(R.id.ll_cpfl)
    LinearLayout llCpfl;
    @BindView(R.id.llrx)
    LinearLayout llrx;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    /**
     * Top-banner items from the latest successful load, indexed by banner position; null until the
     * first response arrives.
     */
    private List<BannerModel> bannerModels = null;
    /**
     * Kept as a field, so coordinates included by one mapLbs call stay in the bounds for any later
     * call.
     */
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Inflated once by getInfoWindow and reused for every marker.
     */
    View infoWindow = null;
    @BindView(R.id.ll_sys)
    LinearLayout llSys;
    @BindView(R.id.ll_laboratory)
    LinearLayout llLaboratory;
    @BindView(R.id.ll_gcs)
    LinearLayout llGcs;
    @BindView(R.id.rv)
    RecyclerView rvClassA;
    @BindView(R.id.llDiy)
    LinearLayout llDiy;
    private KillerDiyList2Adapter engineerAdapter = null;
    private List<DiyListSetModel> diyListSetModels = new ArrayList<>();
    /**
     * Recommended items behind the card slider; OnCardClickListener reads from it by adapter
     * position.
     */
    private List<BannerModel> bannerModelList = new ArrayList<>();
    @BindView(R.id.rvgx)
    AutoPollRecyclerView rvgx;
    /**
     * Held so the previous listener can be removed before supplyDemandData adds a new one on
     * reload.
     */
    private RecyclerView.OnScrollListener rvgxScrollListener;
    private int currentPosition;
    @BindView(R.id.ll_cght)
    LinearLayout llCght;
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initView() {

        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        // Sizes llBr to the status bar height reported by ScreenUtil.
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        listener();
        setPullRefresher();
    }

    /**
     * 下拉刷新
     */
    private void setPullRefresher() {
        //设置 Header 为 经典 样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.login_z).setAccentColorId(android.R.color.white));
        // Load-more is off, so the classic footer set below never starts a load; only pull-down
        // refresh is used.
        refreshLayout.setEnableLoadmore(false);
        //设置 Footer 为 经典 样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        // A pull reloads the same three sections as a HomeEvent. finishRefresh(2000) closes the
        // header after a fixed 2000 ms delay, whether or not the requests have finished.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getindexBanner();
                diy();
                supplyDemandData();
                refreshLayout.finishRefresh(2000);
            }
        });
    }


    @Override
    protected void initSavedInstanceState(Bundle savedInstanceState) {
        // MapView has to receive the saved state through onCreate before getMap is used in mapLbs.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // Order matters: diyView creates engineerAdapter, which diy uses in its success callback,
        // so diyView has to run before diy.
        getindexBanner();
        Getproduct();
        diyView();
        diy();
        supplyDemandData();
        rxBusMsg();
        map();
    }


    private void listener() {
        llCpfl.setOnClickListener(this::onClick);
        llrx.setOnClickListener(this::onClick);
        llLaboratory.setOnClickListener(this::onClick);
        llSys.setOnClickListener(this::onClick);
        llGcs.setOnClickListener(this::onClick);
        llDiy.setOnClickListener(this::onClick);
        llCght.setOnClickListener(this::onClick);
        llgx.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {

        // llgx has no break, so it falls through to the ll_cght case and both open
        // SupplyDemandActivity. ll_laboratory and ll_sys both open LaboratoryActivity.
        switch (view.getId()) {
            case R.id.llgx:
                //供需市场
            case R.id.ll_cght:
                //发布求购合同
                startActivity(new Intent(mActivity, SupplyDemandActivity.class));
                break;
            case R.id.ll_cpfl:
                //产品分列
                Intent intentCpfl = new Intent(mActivity, CategoryBrandSelectionActivity.class);
                intentCpfl.putExtra("type", 0);
                startActivity(intentCpfl);
                break;
            case R.id.ll_gcs:
                startActivity(new Intent(mActivity, EngineerActivity.class));
                break;
            case R.id.ll_laboratory:
                startActivity(new Intent(mActivity, LaboratoryActivity.class));
                break;
            case R.id.ll_sys:
                //实验室
                startActivity(new Intent(mActivity, LaboratoryActivity.class));
                break;
            case R.id.llrx:
                startActivity(new Intent(mActivity, SearchGoodsActivity.class));
                break;
            case R.id.llDiy:
                Intent intentDiy = new Intent(mActivity, EngineerActivity.class);
                // Passes currentItem 1 so EngineerActivity starts on a page other than its
                // default.
                intentDiy.putExtra("currentItem", 1);
                startActivity(intentDiy);
                break;
        }
    }


    /**
     * 查询轮播
     */
    private void getindexBanner() {

        // The adapter and delegate are set again on each reload. Setting them to the same fragment
        // does no harm.
        poitBanner.setAdapter(this);
        poitBanner.setDelegate(this);
        BannerSetModel bannerSetModel = new BannerSetModel();
        // Uses the same endpoint as Getproduct with a different type id (3 here, 1 there), so each
        // section gets its own item set.
        bannerSetModel.setTypeId(3);
        RxHttp.getInstance().getSyncServer().getindexBanner(bannerSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<BannerModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<BannerModel> bannerModels) {
                        if (bannerModels != null) {
                            // Saved so onBannerItemClick can map a banner position back to its
                            // model. The URL and title lists below are built in the same order, so
                            // position i in the banner is element i here.
                            HomeFragment.this.bannerModels = bannerModels;
                            List<String> imageUrlsData = new ArrayList<>();
                            List<String> titleData = new ArrayList<>();
                            for (int i = 0; i < bannerModels.size(); i++) {
                                String imageUrls = bannerModels.get(i).getBannimgurl();
                                imageUrlsData.add(imageUrls);

                                String title = bannerModels.get(i).getImgName();
                                titleData.add(title);
                            }
                            // Only non-null responses reach this call. A null response leaves the
                            // banner showing its previous data.
                            poitBanner.setData(imageUrlsData, titleData);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        if (bannerModels != null && bannerModels.size() > 0) {
            // position comes from the banner and matches the order of bannerModels that was used
            // to build the image list in getindexBanner.
            BannerModel bannerSetModel = bannerModels.get(position);
            if (bannerSetModel != null) {
                // An empty link or "#" means no navigation. Jumptype 2 opens the link through
                // the system ACTION_VIEW handler. Any other jumptype opens it in
                // WebViewUrlActivity.
                if (!TextUtils.isEmpty(bannerSetModel.getJumplink()) && !"#".equals(bannerSetModel.getJumplink())) {
                    if (Integer.valueOf(2).equals(bannerSetModel.getJumptype())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerSetModel.getJumplink()));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, WebViewUrlActivity.class);
                        intent.putExtra("url", bannerSetModel.getJumplink());
                        startActivity(intent);
                    }
                }
            }
        }

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {

        // model is the image URL passed to setData. On a load error the login_f colour is shown,
        // and every image is centre-cropped and then rounded by GlideRoundTransform with radius 5.
        Glide.with(this)
                .load(model)
                .apply(new RequestOptions()
                        .error(R.color.login_f)
                        .dontAnimate()
                        .centerCrop()
                        .transform(new GlideRoundTransform(mActivity, 5)))
                .into(itemView);
    }

    /**
     * 查询推荐产品
     */
    private void Getproduct() {

        BannerSetModel bannerSetModel = new BannerSetModel();
        bannerSetModel.setTypeId(1);
        RxHttp.getInstance().getSyncServer().getindexBanner(bannerSetModel)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<BannerModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<BannerModel> bannerModels) {
                        if (bannerModels != null) {
                            // Stored before the slider is built, because the card click listener
                            // looks items up in bannerModelList by adapter position.
                            bannerModelList = bannerModels;
                            initRecyclerView(bannerModels);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }

    private void initRecyclerView(List<BannerModel> bannerModelList) {

        // The adapter gets the list and its size as its item count, along with one shared click
        // listener for all cards.
        final SliderAdapter adapter = new SliderAdapter(mActivity, bannerModelList, bannerModelList.size(), new OnCardClickListener());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The active card is re-read only after scrolling stops, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onActiveCardChange();
                }
            }
        });

        // The cast requires recycler_view to already have a CardSliderLayoutManager. layoutManger
        // is only set here, so onActiveCardChange may run only after initRecyclerView.
        layoutManger = (CardSliderLayoutManager) recyclerView.getLayoutManager();

        // The snap helper makes a fling settle on one card, which sets the active card position.
        new CardSnapHelper().attachToRecyclerView(recyclerView);

    }

    /**
     * Handles a card tap. A tap on the active card follows its link. A tap on a card after it
     * scrolls that card into place. A tap on an earlier card, or any tap during a smooth scroll,
     * does nothing. For example, with active card 2, tapping card 4 scrolls to 4 and tapping card
     * 1 is ignored.
     */
    private class OnCardClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            CardSliderLayoutManager lm = (CardSliderLayoutManager) recyclerView.getLayoutManager();

            // Ignores taps while the slider is still moving, so the active position can't change
            // between reading it and acting on it.
            if (lm.isSmoothScrolling()) {
                return;
            }

            int activeCardPosition = lm.getActiveCardPosition();
            if (activeCardPosition == RecyclerView.NO_POSITION) {
                return;
            }

            int clickedPosition = recyclerView.getChildAdapterPosition(view);
            if (clickedPosition == activeCardPosition) {
                BannerModel bannerSetModel = bannerModelList.get(activeCardPosition);
                if (bannerSetModel != null) {
                    // Uses the same link rule as onBannerItemClick: an empty link or "#" means no
                    // navigation, jumptype 2 opens the link externally, and any other jumptype
                    // opens it in WebViewUrlActivity.
                    if (!TextUtils.isEmpty(bannerSetModel.getJumplink()) && !"#".equals(bannerSetModel.getJumplink())) {
                        if (Integer.valueOf(2).equals(bannerSetModel.getJumptype())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerSetModel.getJumplink()));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, WebViewUrlActivity.class);
                            intent.putExtra("url", bannerSetModel.getJumplink());
                            startActivity(intent);
                        }
                    }
                }
            } else if (clickedPosition > activeCardPosition) {
                recyclerView.smoothScrollToPosition(clickedPosition);
            }
        }

    }

    private void onActiveCardChange() {

        // Runs after a scroll settles and stops early when there is no active card or the active
        // card is still currentPosition.
        final int pos = layoutManger.getActiveCardPosition();
        if (pos == RecyclerView.NO_POSITION || pos == currentPosition) {
            return;
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // The task is cancelled only when the host activity is finishing. A pause caused by
        // opening another screen leaves it running.
        if (mActivity.isFinishing() && decodeMapBitmapTask != null) {
            decodeMapBitmapTask.cancel(true);
        }
    }

    private DecodeBitmapTask.Listener mapLoadListener;
    private DecodeBitmapTask decodeMapBitmapTask;


    /**
     * 地图
     */
    public void mapLbs() {
        // The map, its UI settings and the listeners are set up only on the first call, so later
        // calls reuse the same AMap and only add markers.
        if (aMap == null) {
            // 初始化加载地图图层
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            setMapAttribute();

        }
        List<Map<String, String>> list_map = getData();
        for (int i = 0; i < list_map.size(); i++) {

            // Latitude and longitude arrive as strings from getData. Double.parseDouble throws
            // NumberFormatException if either one isn't a number.
            LatLng latLng = new LatLng(Double.parseDouble(list_map.get(i).get("latitude")), Double.parseDouble(list_map.get(i).get("longitude")));
            final MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            markerOption.title(list_map.get(i).get("title"));
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_xin_sysdw)));
            markerOption.draggable(false);//设置Marker不可拖动
            //将marker添加到地图上

            final Marker marker1 = aMap.addMarker(markerOption);
            // Only the first marker opens its info window on load. After getDistanceProcessing has
            // sorted the list, that is the first entry in sorted order.
            if (i == 0) {
                marker1.showInfoWindow();
            }
            startAnimation(marker1);
            boundsBuilder.include(latLng);
        }

        // The first update fits every included point with 10 px of padding. The updates after it
        // recentre on the first entry and set zoom level 10, so the view ends on that entry and
        // not on the whole bounds.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 10);
        aMap.animateCamera(cameraUpdate);

        LatLng latLng = null;

        latLng = new LatLng(Double.parseDouble(list_map.get(0).get("latitude")), Double.parseDouble(list_map.get(0).get("longitude")));
        CameraUpdate update = CameraUpdateFactory.changeLatLng(latLng);
        aMap.animateCamera(update);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(10f));
    }

    /**
     * Each marker grows from scale 0 to 1 and fades from alpha 0 to 1 together, over 300 ms.
     */
    private void startAnimation(Marker marker) {
        Animation animation = null;
        AnimationSet animationSet = null;

        animationSet = new AnimationSet(false);
        animation = new ScaleAnimation(0, 1, 0, 1);
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(animation);
        //整个动画所需要的时间
        animationSet.setDuration(300);
        //设置动画
        animationSet.setInterpolator(new LinearInterpolator());
        marker.setAnimation(animationSet);
        //开始动画
        marker.startAnimation();
    }

    /**
     * 设置一些amap的属性
     */
    private void setMapAttribute() {
        // Starts at zoom 12 and disables zoom buttons and pinch zoom, so the user can't change the
        // zoom. The negative logo margin moves the map logo down by 50.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        uiSettings.setZoomControlsEnabled(false);//设置地图默认的缩放按钮是否显示
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setLogoBottomMargin(-50);
        // Registers this fragment for marker taps, info window views and map taps. Because this
        // runs only on the first mapLbs call, there is just one registration each.
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMapClickListener(this);


    }

    /**
     * @return list<Map>
     */
    private List<Map<String, String>> getData() {
        List<Map<String, String>> list_map = new ArrayList<Map<String, String>>();
        for (int i = 0; i < corrdinateModelList.size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("title", corrdinateModelList.get(i).getTitle());
            map.put("latitude", corrdinateModelList.get(i).getStrLat());
            map.put("longitude", corrdinateModelList.get(i).getStrLong());
            list_map.add(map);
        }
        return list_map;
    }


    private Marker clickMaker;

    /**
     * 点击Marker时显示信息窗口
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        // Remembers the tapped marker so onMapClick can close its window later. Returning true
        // consumes the tap, so AMap's default marker handling is skipped and the window is opened
        // here instead.
        clickMaker = marker;
        marker.showInfoWindow();
        return true;
    }

    @Override
    public View getInfoContents(Marker arg0) {
        // Returning null here lets the view from getInfoWindow be used as the whole info window.
        return null;
    }

    /**
     * 地图上面信息窗口
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // The single cached view is filled with the title of whichever marker is asking, so one
        // layout serves all markers.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(mActivity).inflate(R.layout.amap_info_window_home, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * @param marker               在地图上面点击的对象，显示其标题
     * @param infoWindowHomeinfo_b 地图上面信息窗口布局
     */
    private void render(Marker marker, View infoWindowHomeinfo_b) {

        TextView title = infoWindowHomeinfo_b.findViewById(R.id.tv_title);
        title.setText(marker.getTitle());

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Only the marker recorded by onMarkerClick is closed. The window opened for the first
        // marker in mapLbs is not tracked here until that marker has been tapped.
        if (clickMaker != null && clickMaker.isInfoWindowShown()) {
            clickMaker.hideInfoWindow();
        }
    }


    /**
     * 地图
     */
    private void map() {
        // Loads the fixed coordinate set, fills in distances and sorts when a location is known,
        // then draws the markers from the result.
        corrdinateModelList = CoordinateData.coordinateDataBane();
        List<CorrdinateModel> corrdinateModels = getDistanceProcessing(corrdinateModelList);
        corrdinateModelList = corrdinateModels;
        mapLbs();
    }


    /**
     * 处理距离，并且排序
     *
     * @param corrdinateModelList
     */
    private List<CorrdinateModel> getDistanceProcessing(List<CorrdinateModel> corrdinateModelList) {
        //获取数据距离输入位置距离
        if (AppConfig.strLong != 0.0 && AppConfig.strLat != 0.0) {
            for (int i = 0; i < corrdinateModelList.size(); i++) {
                CorrdinateModel corrdinateModel = corrdinateModelList.get(i);
                //距离千米计算
                double kmDistance = DistanceCalculationUtils.getDistance(AppConfig.strLat, AppConfig.strLong, Double.parseDouble(corrdinateModel.getStrLat()), Double.parseDouble(corrdinateModel.getStrLong()));
                // The distance is cut to whole kilometres by the int cast; for example 3.7 km is
                // stored as 3.
                corrdinateModelList.get(i).setDistance((int) kmDistance);
            }
            // 排序距离
            Collections.sort(corrdinateModelList, new CorrdinateComparatorModel());

        }
        return corrdinateModelList;
    }


    /********************************************* rxBus消息监听 start*****************************************/

    private void rxBusMsg() {

        // The subscription is registered through addSubscription on the base fragment. Events of
        // any type other than HomeEvent are ignored.
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava 1, onError ends the subscription, so HomeEvents posted after
                        // an error are no longer received.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof HomeEvent) {
                            // Reloads the same three sections as a pull-to-refresh.
                            getindexBanner();
                            diy();
                            supplyDemandData();
                        }
                    }
                }));
    }


    /********************************************* rxBus消息监听 end*****************************************/


    /**
     * 干货DIY
     */
    public void diy() {

        RxNewHttp.getInstance().getSyncServer(mActivity).GetTopArticleList()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<DiyListSetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<DiyListSetModel> diyListSetModelresult) {
                        // A null or empty result hides the whole DIY section; otherwise the
                        // adapter is refreshed and the section is shown again.
                        if (diyListSetModelresult != null && diyListSetModelresult.size() > 0) {

                            engineerAdapter.refresh(diyListSetModelresult);
                            llDiy.setVisibility(View.VISIBLE);

                        } else {
                            llDiy.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }


    protected void diyView() {

        engineerAdapter = new KillerDiyList2Adapter(mActivity, diyListSetModels);
        // Two-column vertical staggered grid. Nested scrolling is turned off so the grid scrolls
        // with the outer JudgeNestedScrollView and not on its own.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvClassA.setLayoutManager(gridLayoutManager);
        rvClassA.setAdapter(engineerAdapter);
        rvClassA.setHasFixedSize(true);
        rvClassA.setNestedScrollingEnabled(false);
        //详情跳转
        engineerAdapter.setRecyclerItemClickListener(new KillerDiyList2Adapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<DiyListSetModel> infosBeans) {
                // Looks up the tapped item by position in diyListSetModels, the list given to the
                // adapter at construction, and passes its article id to the details screen.
                DiyListSetModel modelList = diyListSetModels.get(position);
                Intent intentKillerDiy = new Intent(mActivity, KillerDiyDetailsActivity.class);
                intentKillerDiy.putExtra("id", modelList.getC_articleid());
                startActivity(intentKillerDiy);
            }
        });
        //是否关注
        engineerAdapter.setRecyclerItem2ClickListener(new KillerDiyList2Adapter.OnRecyclerItem2ClickListener() {
            @Override
            public void onItemClick(int position, List<DiyListSetModel> infosBeans) {
                // A user who isn't signed in is sent to the login flow, and no request is made.
                if (UserAuthentication.authentication(mActivity)) {
                    DiyListSetModel diyListSetModel = infosBeans.get(position);
                    // Toggles the follow state: a current c_isfocus of 1 sends type 0, and any
                    // other value sends type 1.
                    if (1 == diyListSetModel.getC_isfocus()) {
                        getAddOrCancelFocusEng(0, String.valueOf(diyListSetModel.getC_articleid()));
                    } else {
                        getAddOrCancelFocusEng(1, String.valueOf(diyListSetModel.getC_articleid()));
                    }
                } else {
                    UserAuthentication.authenticationLogin(mActivity);
                }
            }
        });
    }


    /**
     * 是否关注
     *
     * @param type
     */
    private void getAddOrCancelFocusEng(Integer type, String contentID) {

        // The user id is read from shared preferences under the key "userID". typeID is fixed at 3
        // for this request.
        String userID = SharedPreferencesUtils.getString(mActivity, "userID");
        int typeID = 3;
        RxNewHttp.getInstance().getSyncServer(mActivity).GetAddOrCancelFocusEng(type, contentID, userID, typeID)
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<String>(mActivity) {

                    // The response string is not used.
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });

    }

    public void supplyDemandData() {
        RxNewHttp.getInstance().getSyncServer(mActivity).GetTopSupplyList()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<DemandSetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<DemandSetModel> demandSetModels) {
                        if (demandSetModels != null && demandSetModels.size() > 0) {
                            // Copies the response, so demandSetModelList and demandSetModels are
                            // separate list objects, and the click handler reads from the copy.
                            final List<DemandSetModel> demandSetModelList = new ArrayList<>();
                            demandSetModelList.addAll(demandSetModels);

                            // A new layout manager and a new adapter are installed on every
                            // successful load, replacing the previous ones, and then
                            // auto-scrolling starts.
                            rvgx.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
                            SupplyDemandRotationAdapter rotationAdapter = new SupplyDemandRotationAdapter(mActivity, demandSetModelList);
                            rvgx.setAdapter(rotationAdapter);
                            rvgx.start();
                            rotationAdapter.setRecyclerItemClickListener(new SupplyDemandRotationAdapter.OnRecyclerItemClickListener() {
                                @Override
                                public void onItemClick(int position, List<DemandSetModel> infosBeans) {

                                    DemandSetModel demandSetModel = demandSetModelList.get(position);
                                    Intent SupplyDemandDetail = new Intent(mActivity, SupplyDemandDetails2Activity.class);
                                    SupplyDemandDetail.putExtra("sId", demandSetModel.getC_id());
                                    startActivity(SupplyDemandDetail);
                                }
                            });


                            // Removes the listener from the previous load so reloads don't stack
                            // listeners that would each append data.
                            if (rvgxScrollListener != null) {
                                rvgx.removeOnScrollListener(rvgxScrollListener);
                            }
                            rvgxScrollListener = new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                }

                                @Override
                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    // When the last item is fully visible, the original response
                                    // is appended again so the auto-scrolling list keeps running.
                                    // For example, with 5 items, once position 4 is fully visible
                                    // the adapter is asked to add those 5 items again.
                                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                                        //加载更多
                                        rotationAdapter.add(demandSetModels);
                                    }
                                }
                            };
                            rvgx.addOnScrollListener(rvgxScrollListener);

                            llgx.setVisibility(View.VISIBLE);
                        } else {
                            // A null or empty response hides the supply and demand section.
                            llgx.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        toastShow(errorMsg);
                    }
                });
    }


}
