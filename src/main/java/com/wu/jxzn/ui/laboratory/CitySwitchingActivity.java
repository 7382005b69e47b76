/*
 * Lets the user pick a province, then a city, then a county or district from a three-level region
 * tree, or take a hot city or the located city, and saves the pick through CityUtil. The tree
 * comes from MainActivity's static cache or a server call. getCityData tags every node with the
 * first pinyin letter of its name, and data() shows one level at a time, with the side letter bar
 * scrolling to each letter's first row. The field city records the level shown, and sheng, qu and
 * xian advance it while updating the breadcrumb views.
 */
package com.wu.jxzn.ui.laboratory;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.laboratory.adapter.CitySwitchingAdapter;
import com.wu.jxzn.ui.laboratory.adapter.HotCitiesAdapter;
import com.wu.jxzn.ui.laboratory.model.CityRegionGetModel;
import com.wu.jxzn.ui.laboratory.model.HotCitiesGetModel;
import com.wu.jxzn.ui.laboratory.model.LaboraoryDatGetModel;
import com.wu.jxzn.ui.laboratory.model.RegionGetModel;
import com.wu.jxzn.utils.CityUtil;
import com.wu.jxzn.utils.CommonDialog;
import com.wu.jxzn.utils.PinyinUtils;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.view.ExpandableGridView;
import com.wu.jxzn.view.SlideBar;
import com.wu.jxzn.view.SmoothScrollLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CitySwitchingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.et_ss)
    TextView etSs;
    @BindView(R.id.tv_qh)
    TextView tv_qh;
    @BindView(R.id.ll_dw)
    LinearLayout ll_dw;
    @BindView(R.id.eg_rmcs)
    ExpandableGridView egRmcs;
    @BindView(R.id.ll_rmcs)
    LinearLayout llRmcs;
    @BindView(R.id.check_letter)
    TextView vCheckLetterView;
    @BindView(R.id.slide_bar)
    SlideBar mSlideBar;
    @BindView(R.id.refresh_list)
    RecyclerView vRefreshList;
    @BindView(R.id.tv_sheng)
    TextView tvSheng;
    @BindView(R.id.iv_cs)
    ImageView ivCs;
    @BindView(R.id.vw_cs)
    View vwCs;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.iv_qu)
    ImageView ivQu;
    @BindView(R.id.tv_qu)
    TextView tvQu;
    @BindView(R.id.ll_qu)
    LinearLayout llQu;
    @BindView(R.id.ll_xz_cs)
    LinearLayout llXzCs;
    @BindView(R.id.ll_dw_fw)
    LinearLayout llDwFw;
    @BindView(R.id.tv_sf_dq)
    TextView tvSfDq;
    @BindView(R.id.tv_wz)
    TextView tv_wz;
    /**
     * Rows behind the hot-city grid. gehotCity replaces this list with the server's, and the grid
     * click reads it by position.
     */
    private List<HotCitiesGetModel> hotCitiesGetModels = null;
    /**
     * Top level of the region tree, where each node's getChildren holds the next level (province,
     * city, district). It is null until loaded, and the hot-city click checks for that.
     */
    private List<RegionGetModel> regionGetModels;
    private HotCitiesAdapter hotCitiesAdapter;
    /**
     * Names of the province and city picked so far. xian passes them on with the district when it
     * saves or asks.
     */
    private String shengshi, shiji;
    /**
     * Which level the list shows, and so what a row click means: 0 is provinces, 1 is cities and 2
     * is districts. sheng sets 1, qu sets 2 and xian resets it to 0.
     */
    private int city = 0;
    /**
     * Maps an index letter to the first row carrying it. data() clears this map and fills it again
     * for each list it shows.
     */
    private HashMap<String, Integer> mLetterPositionMap = new HashMap<String, Integer>();
    private CitySwitchingAdapter citySwitchingAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_switching);
        ButterKnife.bind(this);
        // Sizes the llBr spacer to the status bar height, because isUseFullScreenMode returns
        // true.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        listener();
        // hotCities must run before gehotCity, because gehotCity's success callback pushes the
        // list into hotCitiesAdapter.
        hotCities();
        gehotCity();
        // Reuses the tree MainActivity already holds. Only when that is null is the tree fetched,
        // and getCityData then runs in the fetch's success callback.
        if (MainActivity.cityRegionGetModel != null) {
            regionGetModels = MainActivity.cityRegionGetModel.getAreas();
            getCityData();
        } else {
            gepcityareadataList();
        }

        // isDw is still false here, so this first location result only fills tv_wz and changes no
        // saved choice.
        getLocation();
        if (!TextUtils.isEmpty(CityUtil.getCityArea(mActivity))) {
            tv_qh.setText(CityUtil.getCityArea(mActivity));
        }
    }

    private void hotCities() {
        hotCitiesGetModels = new ArrayList<>();
        hotCitiesAdapter = new HotCitiesAdapter(hotCitiesGetModels, mActivity);
        egRmcs.setAdapter(hotCitiesAdapter);
        egRmcs.setSelector(new ColorDrawable(Color.TRANSPARENT));
        egRmcs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks made before the region tree has loaded do nothing.
                if (regionGetModels == null)
                    return;
                HotCitiesGetModel hotCitiesGetModel = hotCitiesGetModels.get(position);
                shengshi = hotCitiesGetModel.getProvince();
                shiji = hotCitiesGetModel.getCity();
                // Finds the province by exact name, then the city inside it. A match jumps the
                // breadcrumb to the district step (sheng sets city to 1, then qu sets it to 2) and
                // lists that city's districts. The break only leaves the city loop, so the
                // province loop keeps running. A hot city with no matching names changes nothing.
                if (regionGetModels != null)
                    for (int i = 0; i < regionGetModels.size(); i++) {
                        if (shengshi.equals(regionGetModels.get(i).getText())) {
                            for (int j = 0; j < regionGetModels.get(i).getChildren().size(); j++) {
                                if (shiji.equals(regionGetModels.get(i).getChildren().get(j).getText())) {
                                    sheng(shengshi);
                                    qu(shiji);
                                    data(regionGetModels.get(i).getChildren().get(j).getChildren());
                                    break;
                                }
                            }
                        }
                    }
            }
        });
    }

    private void listener() {
        tv_qh.setOnClickListener(this);
        ll_dw.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Closes the screen and leaves the saved choice unchanged.
            case R.id.tv_qh:
                finish();
                break;
            // Marks the next location result as a user pick, so that onLocationChanged saves it or
            // offers it in a dialog.
            case R.id.ll_dw:
                isDw = true;
                getLocation();
                break;
            default:
                break;
        }
    }

    /**
     * Walks all three levels and stores a letter on each node through RegionData, then shows the
     * top level. Levels with null children are skipped. xian calls this to go back to the province
     * list, and the call also restores the letters that data() set to null.
     */
    public void getCityData() {
        for (int position = 0; position < regionGetModels.size(); position++) {
            //一级数据
            RegionGetModel regionGetModel = regionGetModels.get(position);
            regionGetModels.set(position, RegionData(regionGetModel));
            if (regionGetModels.get(position).getChildren() != null) {
                for (int j = 0; j < regionGetModels.get(position).getChildren().size(); j++) {
                    //二级数据
                    RegionGetModel regionGetModel1 = regionGetModels.get(position).getChildren().get(j);
                    regionGetModels.get(position).getChildren().set(j, RegionData(regionGetModel1));
                    if (regionGetModels.get(position).getChildren().get(j).getChildren() != null) {
                        for (int i = 0; i < regionGetModels.get(position).getChildren().get(j).getChildren().size(); i++) {
                            //三级数据
                            RegionGetModel regionGetModel2 = regionGetModels.get(position).getChildren().get(j).getChildren().get(i);
                            regionGetModels.get(position).getChildren().get(j).getChildren().set(i, RegionData(regionGetModel2));
                        }
                    }
                }
            }
        }
        data(regionGetModels);
    }

    /**
     * Stores the first letter of the pinyin of the node's text in brandZimu and returns the same
     * node, so the set calls in getCityData keep the same objects.
     */
    public RegionGetModel RegionData(RegionGetModel regionGetModel) {
        regionGetModel.setBrandZimu(PinyinUtils.getFirstLetter(PinyinUtils.getPinYin(regionGetModel.getText())));
        return regionGetModel;
    }

    /**
     * Every item needs a non-null letter on entry, because equals is called on it. Only the first
     * item of each run of equal letters keeps its letter; the rest are set to null. The map keeps
     * the start of the last run: the letters A, A, B, A give A→3 and B→2, and only item 1 loses
     * its letter.
     */
    public void data(List<RegionGetModel> getCityModels) {
        // A province or city without a lower level (null children) shows an empty list.
        List<RegionGetModel> mRenewGetCityModels = getCityModels == null ? new ArrayList<>() : getCityModels;
        mLetterPositionMap.clear();
        String currentLetter = null;
        for (int i = 0; i < mRenewGetCityModels.size(); i++) {
            if (!mRenewGetCityModels.get(i).getBrandZimu().equals(currentLetter)) {
                mLetterPositionMap.put(mRenewGetCityModels.get(i).getBrandZimu(), i);
                currentLetter = mRenewGetCityModels.get(i).getBrandZimu();
            } else
                mRenewGetCityModels.get(i).setBrandZimu(null);
        }
        // 显示默认列表数据
        citySwitchingAdapter = new CitySwitchingAdapter(mActivity, mRenewGetCityModels);
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(mActivity);
        vRefreshList.setLayoutManager(layoutManager);
        vRefreshList.setAdapter(citySwitchingAdapter);
        citySwitchingAdapter.setRecyclerItemClickListener(new CitySwitchingAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<RegionGetModel> regionGetModels) {
                // The level in city decides the step. A province click lists its cities, and a
                // city click lists its districts. A district click ends the pick in xian and
                // rebuilds the full province list. A row with null children shows an empty list.
                if (city == 0) {
                    sheng(regionGetModels.get(position).getText());
                    data(regionGetModels.get(position).getChildren());
                } else if (city == 1) {
                    qu(regionGetModels.get(position).getText());
                    data(regionGetModels.get(position).getChildren());
                } else if (city == 2) {
                    xian(regionGetModels.get(position).getText());
                    getCityData();
                }
            }
        });

        //侧边字母栏定位列表
        mSlideBar.setOnSelectItemListener(new SlideBar.OnSelectItemListener() {
            @Override
            public void onItemSelect(int index, String letter) {
                if (vCheckLetterView.getVisibility() != View.VISIBLE) {
                    vCheckLetterView.setVisibility(View.VISIBLE);
                }
                vCheckLetterView.setText(letter);
                // A letter with no row in the current list shows the bubble but does not scroll.
                Integer position = mLetterPositionMap.get(letter);
                if (position != null) {
                    vRefreshList.smoothScrollToPosition((int) position);
                }
            }

            @Override
            public void onItemUnSelect() {
                vCheckLetterView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Records the province and moves the breadcrumb to the city step. The choice panel replaces
     * the location and hot-city sections, the city marker turns hollow and the district row hides.
     * city becomes 1, so the next row click picks a city.
     */
    public void sheng(String shengName) {
        shengshi = shengName;
        //切换布局
        llXzCs.setVisibility(View.VISIBLE);
        llDwFw.setVisibility(View.GONE);
        llRmcs.setVisibility(View.GONE);
        //设置省城市
        tvSheng.setText(shengName);
        //切换城市控点
        ivCs.setBackgroundResource(R.drawable.shape_city_kong_lan);
        vwCs.setVisibility(View.INVISIBLE);
        tvCs.setText("请选择城市");
        //切换区域控点
        llQu.setVisibility(View.GONE);
        tvSfDq.setText("请选择城市");
        city = 1;
    }

    /**
     * Records the city, fills the city marker with its name and shows the district row with its
     * prompt. city becomes 2, so the next row click ends the pick.
     */
    public void qu(String quName) {
        shiji = quName;
        //切换布局
        llXzCs.setVisibility(View.VISIBLE);
        //切换城市控点
        ivCs.setBackgroundResource(R.drawable.shape_city_lan);
        vwCs.setVisibility(View.VISIBLE);
        tvCs.setText(quName);
        //切换区域控点
        llQu.setVisibility(View.VISIBLE);
        ivQu.setBackgroundResource(R.drawable.shape_city_kong_lan);
        tvQu.setText("请选择县/区");
        tvSfDq.setText("请选择县/区");
        city = 2;
    }

    /**
     * Ends a pick: it restores the location and hot-city sections, shows the district name and
     * resets city to 0. When the name equals CityUtil's saved city, all three names are saved at
     * once. Otherwise initDialog asks first, using shengshi and shiji from the earlier steps.
     */
    public void xian(String xianName) {
        //切换布局
        llXzCs.setVisibility(View.GONE);
        llDwFw.setVisibility(View.VISIBLE);
        llRmcs.setVisibility(View.VISIBLE);
        //切换城市控点
        ivCs.setBackgroundResource(R.drawable.shape_city_lan);
        vwCs.setVisibility(View.VISIBLE);
        //切换区域控点
        llQu.setVisibility(View.VISIBLE);
        ivQu.setBackgroundResource(R.drawable.shape_city_kong_lan);
        tvQu.setText(xianName);
        tvSfDq.setText("选择省份/地区");
        city = 0;
        if (xianName.equals(CityUtil.getCity(mActivity))) {
            CityUtil.setProvince(mActivity, shengshi);
            CityUtil.setCity(mActivity, shiji);
            CityUtil.setArea(mActivity, xianName);
            // finish() only schedules the close, so the RxBus post below still runs.
            finish();
            RxBus.getInstance().post(new LaboraoryDatGetModel());
        } else {
            initDialog(shengshi, shiji, xianName);
        }
    }

    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Set by a tap on ll_dw. After that, a location result is applied as a pick instead of only
     * being shown. Nothing here sets it back to false.
     */
    public boolean isDw = false;

    /**
     * 获取当前位置城市
     */
    private void getLocation() {
        // Destroys any earlier client first, so repeated taps on ll_dw leave one client at a time.
        // The option asks for a single fix.
        if (mLocationClient != null)
            mLocationClient.onDestroy();
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        // 设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    //声明定位回调监听器
    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 means success. Other codes are only logged and leave isDw as it is. A
            // success with a null or empty city updates nothing but still stops the client.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    if (amapLocation.getCity() != null && !amapLocation.getCity().equals("")) {
                        String province = amapLocation.getProvince();
                        String city = amapLocation.getCity();
                        String area = amapLocation.getDistrict();

                        tv_wz.setText(amapLocation.getCity());
                        // The local city shadows the int field here. As in xian, a city equal to
                        // the saved one is saved at once along with its province and district.
                        // Otherwise a confirm dialog asks first.
                        if (isDw) {
                            if (city.equals(CityUtil.getCity(mActivity))) {
                                CityUtil.setProvince(mActivity, province);
                                CityUtil.setCity(mActivity, city);
                                CityUtil.setArea(mActivity, area);
                                finish();
                                RxBus.getInstance().post(new LaboraoryDatGetModel());
                            } else {
                                initDialog(province, city, area);
                            }
                        }
                    }

                    mLocationClient.stopLocation();//停止定位
                } else {
                    //定位失败
                    Log.e("高德地图", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null)
            mLocationClient.onDestroy();//销毁定位客户端
    }

    /**
     * On confirm, the dialog saves all three names, closes the screen, posts the RxBus event and
     * dismisses. On cancel it only dismisses, and the breadcrumb stays as xian or the location
     * callback left it.
     */
    private void initDialog(final String province, final String city, final String area) {
        final CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setMessage("是否切换城市")
                .setTitle("消息提示")
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        CityUtil.setProvince(mActivity, province);
                        CityUtil.setCity(mActivity, city);
                        CityUtil.setArea(mActivity, area);
                        finish();
                        RxBus.getInstance().post(new LaboraoryDatGetModel());
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * The tree is stored and prepared only on a non-null success. On failure the message is
     * toasted, no list is shown and hot-city clicks stay ignored.
     */
    private void gepcityareadataList() {
        showProgressDialog("加载地区信息 请稍等...");
        RxHttp.getInstance().getSyncServer().gepcityareadataList()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<CityRegionGetModel>(mActivity) {
                    @Override
                    public void onSuccess(CityRegionGetModel cityRegionGetModel) {
                        dismissProgressDialog();
                        if (cityRegionGetModel != null) {
                            regionGetModels = cityRegionGetModel.getAreas();
                            getCityData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });
    }

    /**
     * The field is swapped as well as the adapter's data, so clicks index the same list the grid
     * shows. A null body or a failure leaves the empty list in place.
     */
    private void gehotCity() {
        showProgressDialog("加载热门城市 请稍等...");
        RxHttp.getInstance().getSyncServer().gehotCity()
                .compose(RxSchedulers.observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<HotCitiesGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<HotCitiesGetModel> hotCitiesGetModel) {
                        dismissProgressDialog();
                        if (hotCitiesGetModel != null) {
                            hotCitiesGetModels = hotCitiesGetModel;
                            hotCitiesAdapter.hotCities(hotCitiesGetModel);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        toastShow(errorMsg);
                    }
                });
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
