/*
 * Lets the user pick a province, then a city, then a county or district from a three-level region
 * tree, or take the place reported by a one-shot AMap location fix, and posts the choice as a
 * SelectRegionModel on RxBus before closing. The tree comes from a static copy on MainActivity or
 * from the server. getCityData tags every node with its pinyin first letter and shows the top
 * level through data(), which also builds the letter index that the side SlideBar scrolls by. The
 * field city holds the current step: sheng, qu and xian move it from 0 to 1 to 2 and back to 0,
 * and the list click handler set in data() picks the next level by it. Tapping a hot city jumps
 * straight to the district step.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.wu.jxzn.ui.engineer.model.SelectRegionModel;
import com.wu.jxzn.ui.laboratory.adapter.CitySwitchingAdapter;
import com.wu.jxzn.ui.laboratory.adapter.HotCitiesAdapter;
import com.wu.jxzn.ui.laboratory.model.CityRegionGetModel;
import com.wu.jxzn.ui.laboratory.model.HotCitiesGetModel;
import com.wu.jxzn.ui.laboratory.model.RegionGetModel;
import com.wu.jxzn.utils.PinyinUtils;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.view.ExpandableGridView;
import com.wu.jxzn.view.SlideBar;
import com.wu.jxzn.view.SmoothScrollLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles only the back (ll_fh) and locate (ll_dw) clicks itself; taps on list rows and on the
 * hot-city grid go through the listeners set in data() and hotCities().
 */
public class SelectRegionActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout ll_fh;
    @BindView(R.id.eg_rmcs)
    ExpandableGridView egRmcs;
    @BindView(R.id.refresh_list)
    RecyclerView vRefreshList;
    @BindView(R.id.slide_bar)
    SlideBar mSlideBar;
    @BindView(R.id.check_letter)
    TextView vCheckLetterView;
    @BindView(R.id.tv_sheng)
    TextView tvSheng;//当前省
    @BindView(R.id.iv_cs)
    ImageView ivCs;
    @BindView(R.id.vw_cs)
    View vwCs;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.iv_qu)
    ImageView ivQu;//当前区
    @BindView(R.id.tv_qu)
    TextView tvQu;//当前区
    @BindView(R.id.ll_qu)
    LinearLayout llQu;//当前区
    @BindView(R.id.ll_xz_cs)
    LinearLayout llXzCs;//选择城市
    @BindView(R.id.ll_dw_fw)
    LinearLayout llDwFw;//定位范围
    @BindView(R.id.ll_rmcs)
    LinearLayout llRmcs;//热门城市
    @BindView(R.id.tv_sf_dq)
    TextView tvSfDq;//选择省份
    @BindView(R.id.ll_dw)
    LinearLayout ll_dw;


    @BindView(R.id.tv_wz)
    TextView tv_wz;//位置
    private HotCitiesAdapter hotCitiesAdapter;

    /**
     * Top-level nodes; each node's children are the next level down, and getCityData writes the
     * letter tags into these same objects.
     */
    private List<RegionGetModel> regionGetModels;//地区数据
    /**
     * Backing list for the hot-city grid, replaced as a whole when the request succeeds.
     */
    private List<HotCitiesGetModel> hotCitiesGetModels = null;
    /**
     * Province text of the current selection, set by sheng or a hot-city tap and read by xian.
     */
    private String shengshi;
    /**
     * City text of the current selection, set by qu or a hot-city tap and read by xian.
     */
    private String shiji;
    /**
     * Selection step: 0 waits for a province, 1 for a city, 2 for a county or district; only
     * sheng, qu and xian change it.
     */
    private int city = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_region);
        // Must follow setContentView, because the bound views are looked up in the layout
        // installed there.
        ButterKnife.bind(this);
        //沉浸式状态栏
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        // With full-screen mode the page draws under the status bar, so this spacer is sized to
        // the bar's height to push the content below it.
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        // hotCities must run before gehotCity, because the success callback hands its list to
        // hotCitiesAdapter, which is created there.
        listener();
        hotCities();
        //加载热门城市
        gehotCity();
        //地区信息
        if (MainActivity.cityRegionGetModel != null) {
            regionGetModels = MainActivity.cityRegionGetModel.getAreas();
            getCityData();
        } else {
            gepcityareadataList();
        }
        // Runs while isDw is still false, so this first fix only fills tv_wz and does not close
        // the page.
        getLocation();



    }

    /**
     * Binds the grid to an empty list first, so the grid has an adapter before the server data
     * arrives.
     */
    private void hotCities() {
        hotCitiesGetModels = new ArrayList<>();
        hotCitiesAdapter = new HotCitiesAdapter(hotCitiesGetModels, mActivity);
        egRmcs.setAdapter(hotCitiesAdapter);
        //防止 listItem 点击时背景变灰
        egRmcs.setSelector(new ColorDrawable(0));
        egRmcs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the field, so the position refers to the list that the success callback
                // last stored and passed to the adapter.
                HotCitiesGetModel hotCitiesGetModel = hotCitiesGetModels.get(position);
                shengshi = hotCitiesGetModel.getProvince();
                shiji = hotCitiesGetModel.getCity();
                // Once the city is found, sheng then qu leave city at 2, so the next tap in the
                // region list finishes the selection through xian.
                //查找所选省份
                if (regionGetModels != null) {
                    // Matches by display text: the province name at the top level, then the city
                    // name among its children; a name with no match changes nothing.
                    for (int i = 0; i < regionGetModels.size(); i++) {
                        if (shengshi.equals(regionGetModels.get(i).getText())) {
                            //查找所选城市
                            for (int j = 0; j < regionGetModels.get(i).getChildren().size(); j++) {
                                if (shiji.equals(regionGetModels.get(i).getChildren().get(j).getText())) {
                                    sheng(shengshi);
                                    qu(shiji);
                                    //显示该城市下的县/区
                                    data(regionGetModels.get(i).getChildren().get(j).getChildren());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Both views share onClick, which tells them apart by view id.
     */
    private void listener() {
        ll_fh.setOnClickListener(this::onClick);
        ll_dw.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fh:
                finish();
                break;
            case R.id.ll_dw:
                // Makes the location listener post the result and close the page instead of only
                // showing the city; getLocation then starts a fresh fix.
                isDw=true;
                getLocation();
                break;
        }
    }

    /**
     * 获取地区信息
     */
    public void getCityData() {
        // Walks all three levels, tagging each node in place, then shows the top level;
        // regionGetModels must be non-null, while a null children list at level two or three is
        // simply skipped.
        for (int i = 0; i < regionGetModels.size(); i++) {
            // 获取首字母
            RegionGetModel regionGetModel = regionGetModels.get(i);
            regionGetModel = RegionData(regionGetModel);
            // Writes back the same object RegionData returned; every row needs its tag before
            // data() groups rows by it.
            regionGetModels.set(i, regionGetModel);
            //二级
            if(regionGetModels.get(i).getChildren()!=null){
                for (int j = 0; j < regionGetModels.get(i).getChildren().size(); j++) {
                    // 获取首字母
                    RegionGetModel regionGetModel1 = regionGetModels.get(i).getChildren().get(j);
                    regionGetModel1 = RegionData(regionGetModel1);
                    regionGetModels.get(i).getChildren().set(j, regionGetModel1);
                    //三级
                    if (regionGetModels.get(i).getChildren().get(j).getChildren() != null) {
                        for (int k = 0; k < regionGetModels.get(i).getChildren().get(j).getChildren().size(); k++) {
                            // 获取首字母
                            RegionGetModel regionGetModel2 = regionGetModels.get(i).getChildren().get(j).getChildren().get(k);
                            regionGetModel2 = RegionData(regionGetModel2);
                            regionGetModels.get(i).getChildren().get(j).getChildren().set(k, regionGetModel2);
                        }
                    }
                }
            }

        }
        data(regionGetModels);
    }

    /**
     * Converts the node's text to pinyin, takes its first letter, stores it on the node itself and
     * returns that same object.
     */
    public RegionGetModel RegionData(RegionGetModel regionGetModel) {
        String letter = PinyinUtils.getFirstLetter(PinyinUtils.getPinYin(regionGetModel.getText()));
        regionGetModel.setBrandZimu(letter);
        return regionGetModel;
    }


    /**
     * Maps each letter to the index of its first row in the list now shown, for SlideBar jumps; it
     * is rebuilt on every data() call.
     */
    private HashMap<String, Integer> mLetterPositionMap = new HashMap<>();
    private CitySwitchingAdapter citySwitchingAdapter = null;

    //更新地区数据
    public void data(List<RegionGetModel> mDatas) {
        // A province or city without a lower level (null children, which getCityData allows)
        // shows an empty list.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        String letter = null;
        mLetterPositionMap.clear();
        // Rows are grouped by runs of equal letters: the first row of a run keeps its letter and
        // is indexed, and later rows have the letter cleared. For example, letters A, A, B give
        // the map {A=0, B=2}, and the second A row gets null. If a letter appears again after a
        // different one, its map entry moves to the later run.
        for (int i = 0; i < mDatas.size(); i++) {
            if (!mDatas.get(i).getBrandZimu().equals(letter)) {
                mLetterPositionMap.put(mDatas.get(i).getBrandZimu(), i);
                letter = mDatas.get(i).getBrandZimu();
            } else {
                mDatas.get(i).setBrandZimu(null);
            }
        }
        // Each level shown gets a new adapter and layout manager, replacing the previous ones.
        citySwitchingAdapter = new CitySwitchingAdapter(mActivity, mDatas);
        SmoothScrollLayoutManager smoothScrollLayoutManager = new SmoothScrollLayoutManager(mActivity);
        vRefreshList.setLayoutManager(smoothScrollLayoutManager);
        vRefreshList.setAdapter(citySwitchingAdapter);
        //父item监听
        citySwitchingAdapter.setRecyclerItemClickListener(new CitySwitchingAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<RegionGetModel> regionGetModels) {
                // Chooses by step: at 0 the tapped row is a province and its cities are shown; at
                // 1 it is a city and its districts are shown; at 2 it is a district, and xian ends
                // the selection.
                if(city==0){
                    sheng(regionGetModels.get(position).getText());
                    data(regionGetModels.get(position).getChildren());
                }else if(city==1){
                    qu(regionGetModels.get(position).getText());
                    data(regionGetModels.get(position).getChildren());
                }else if(city==2){
                    xian(regionGetModels.get(position).getText());
                    // Retags the whole tree and shows the provinces again, which also restores the
                    // letters that data() cleared on earlier levels.
                    getCityData();
                }
            }
        });
        mSlideBar.setOnSelectItemListener(new SlideBar.OnSelectItemListener() {
            @Override
            public void onItemSelect(int position, String text) {
                if (vCheckLetterView.getVisibility() != View.VISIBLE) {
                    vCheckLetterView.setVisibility(View.VISIBLE);
                }
                vCheckLetterView.setText(text);
                // A letter with no row in the current list only shows the overlay and leaves the
                // list where it is.
                Integer pos = mLetterPositionMap.get(text);
                if (pos != null) {
                    vRefreshList.smoothScrollToPosition(pos);
                }
            }
            @Override
            public void onItemUnSelect() {
                //单击解除时更新界面,隐藏当前选择的字符
                vCheckLetterView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Records the province, shows the path bar with the city still unchosen, hides the location
     * and hot-city panels, and moves to step 1.
     */
    public void  sheng(String text){
        shengshi=text;
        llXzCs.setVisibility(View.VISIBLE);
        llDwFw.setVisibility(View.GONE);
        llRmcs.setVisibility(View.GONE);
        tvSheng.setText(text);
        ivCs.setBackgroundResource(R.drawable.shape_city_kong_lan);
        vwCs.setVisibility(View.INVISIBLE);
        tvCs.setText("请选择城市");
        llQu.setVisibility(View.GONE);
        tvSfDq.setText("请选择城市");
        city=1;
    }
    /**
     * Records the city, marks it as chosen in the path bar, prompts for a county or district, and
     * moves to step 2.
     */
    public void qu(String text){
        shiji=text;
        llXzCs.setVisibility(View.VISIBLE);
        ivCs.setBackgroundResource(R.drawable.shape_city_lan);
        vwCs.setVisibility(View.VISIBLE);
        tvCs.setText(text);
        llQu.setVisibility(View.VISIBLE);
        ivQu.setBackgroundResource(R.drawable.shape_city_kong_lan);
        tvQu.setText("请选择县/区");
        tvSfDq.setText("请选择县/区");
        city=2;
    }
    /**
     * Restores the panels, resets the step to 0, and sends the province, city and district
     * together as one SelectRegionModel.
     */
    public void  xian(String text){
        llXzCs.setVisibility(View.GONE);
        llDwFw.setVisibility(View.VISIBLE);
        llRmcs.setVisibility(View.VISIBLE);
        ivCs.setBackgroundResource(R.drawable.shape_city_lan);
        vwCs.setVisibility(View.VISIBLE);
        llQu.setVisibility(View.VISIBLE);
        ivQu.setBackgroundResource(R.drawable.shape_city_kong_lan);
        tvQu.setText(text);
        tvSfDq.setText("选择省份/地区");
        city=0;
        SelectRegionModel selectRegionModel=new SelectRegionModel();
        selectRegionModel.setProvince(shengshi);
        selectRegionModel.setCity(shiji);
        selectRegionModel.setArea(text);
        // finish() only schedules the close, so the post on the next line still runs.
        finish();
        RxBus.getInstance().post(selectRegionModel);
    }

    /**
     * 定位信息
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Option set for one-shot positioning, recreated together with the client on each getLocation
     * call.
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * 为 true 时定位成功后直接返回所定位的地区
     */
    public boolean isDw=false;
    /**
     * Destroys any earlier client before creating a new one, so repeated locate taps do not leave
     * old clients alive; once-location mode delivers a single result.
     */
    private void getLocation() {
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        //声明AMapLocationClient类对象
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //获取一次定位结果：该方法默认为false。
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }
    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                // Error code 0 means success; any other code is only logged, leaving tv_wz
                // unchanged and, when isDw is set, the page open.
                if (amapLocation.getErrorCode() == 0) {
                    // A fix with no city name is ignored, but positioning is still stopped below.
                    if (amapLocation != null && amapLocation.getCity() != null && !amapLocation.getCity().equals("")) {
                        String province = amapLocation.getProvince();
                        String city1 = amapLocation.getCity();
                        String area = amapLocation.getDistrict();
                        tv_wz.setText(amapLocation.getCity());
                        // Only after a locate tap; the fix taken at startup just shows the city.
                        if(isDw==true){
                            SelectRegionModel selectRegionModel=new SelectRegionModel();
                            selectRegionModel.setProvince(province);
                            selectRegionModel.setCity(city1);
                            selectRegionModel.setArea(area);
                            finish();
                            RxBus.getInstance().post(selectRegionModel);
                        }
                    }
                    //只需定位一次
                    mLocationClient.stopLocation();
                } else {
                    Log.e("高德地图","location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 销毁定位
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client together with the activity.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    //获取地区信息
    private void gepcityareadataList() {
        // Both this request and the hot-city request open the progress dialog, and each closes it
        // in its own callbacks.
        showProgressDialog("加载地区信息 请稍等...");
        RxHttp.getInstance().getSyncServer().gepcityareadataList()
                .compose(RxSchedulers.<CityRegionGetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<CityRegionGetModel>(mActivity) {

                    @Override
                    public void onSuccess(CityRegionGetModel cityRegionGetModel) {
                        dismissProgressDialog();
                        if (cityRegionGetModel != null) {
                            // The fetched tree replaces regionGetModels and is tagged and shown; a
                            // null body leaves the list empty.
                            regionGetModels = cityRegionGetModel.getAreas();
                            getCityData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        // On failure the list stays empty and errorMsg is shown as a toast.
                        toastShow(errorMsg);
                    }

                });
    }
    //获取热门城市
    private void gehotCity() {
        showProgressDialog("加载热门城市 请稍等...");
        RxHttp.getInstance().getSyncServer().gehotCity()
                .compose(RxSchedulers.<List<HotCitiesGetModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<HotCitiesGetModel>>(mActivity) {

                    @Override
                    public void onSuccess(List<HotCitiesGetModel> hotCitiesGetModel) {
                        dismissProgressDialog();
                        if (hotCitiesGetModel != null) {
                            // Replaces the field and passes the new list to the adapter, so grid
                            // rows and click positions refer to the same list.
                            hotCitiesGetModels=hotCitiesGetModel;
                            hotCitiesAdapter.hotCities(hotCitiesGetModels);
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
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
