/*
 * Builds the home screen. It loads the banner, the purchase announcements, the hot brands, and the
 * collection count with the service phone number through RxHttp, then renders each result into its
 * own views on the main thread. Pull-to-refresh posts a NumberCollectionsEvent on RxBus, and this
 * fragment's own subscriber answers it by re-running those four loads and posting further refresh
 * events. Scrolling fades the toolbar background in and shows a second, pinned TabLayout once the
 * first one passes under the toolbar. The static types field and the mFragments list are shared
 * between the tab listeners, the page listener and the recommended-class request.
 */
package com.wu.jxzn.ui.main.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.event.MainClassificationEvent;
import com.wu.jxzn.event.NumberCollectionsEvent;
import com.wu.jxzn.event.SearchResultWholeEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.main.adapter.BrandHotAdapter;
import com.wu.jxzn.ui.main.model.BannerModel;
import com.wu.jxzn.ui.main.model.BannerSetModel;
import com.wu.jxzn.ui.main.model.CaitouGonggaoGetModel;
import com.wu.jxzn.ui.main.model.CollectionCountGetModel;
import com.wu.jxzn.ui.main.model.CollectionCountSetModel;
import com.wu.jxzn.ui.main.model.HotBrandimgAreaGetmModel;
import com.wu.jxzn.ui.main.ui.CategoryBrandSelectionActivity;
import com.wu.jxzn.ui.main.ui.CollectionActivity;
import com.wu.jxzn.ui.main.ui.Fragment.MainClassificationFragment;
import com.wu.jxzn.ui.main.ui.Fragment.RecommendSearchGoodsStockFragment;
import com.wu.jxzn.ui.main.ui.PurchaseOrderActivity;
import com.wu.jxzn.ui.main.ui.WebViewUrlActivity;
import com.wu.jxzn.ui.main.ui.adapter.ViewPagerAdapter;
import com.wu.jxzn.ui.main.ui.model.FragmentInfo;
import com.wu.jxzn.ui.main.ui.model.RecommendedClassificationGetModel;
import com.wu.jxzn.utils.AdvertisementObject;
import com.wu.jxzn.utils.GlideRoundTransform;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.SharedPreferencesHttpUtils;
import com.wu.jxzn.utils.SharedPreferencesSearchUtils;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.StatusBarUtil;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.view.BaseAutoScrollUpTextView;
import com.wu.jxzn.view.ExpandableGridView;
import com.wu.jxzn.view.JudgeNestedScrollView;
import com.wu.jxzn.view.MainScrollUpAdvertisementView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//首页
public class MainFragment extends BaseFragment implements BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String>,View.OnClickListener {
    /**
     * Type of the tab or page the user last touched. It is overwritten by every tab select,
     * unselect and reselect, and by each ViewPager page selection, always with
     * FragmentInfo.getType for that position.
     */
    public static Integer types = 0;
    @BindView(R.id.tableLayout)
    TabLayout mTabLayout;
    @BindView(R.id.tableLayout2)
    TabLayout mTabLayout2;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.ll_flxx)
    LinearLayout llFlxx;
    @BindView(R.id.ll_ppxx)
    LinearLayout llPpxx;
    @BindView(R.id.ll_xryl)
    LinearLayout llXryl;
    @BindView(R.id.ll_cght)
    LinearLayout llCght;
    /**
     * Vertical scroller for announcements, filled by getnewCaitouGonggao; its start and stop calls
     * follow the fragment's onStart and onStop.
     */
    @BindView(R.id.main_advertisement_view)
    MainScrollUpAdvertisementView main_advertisement_view;
    @BindView(R.id.ll_ppgd)
    LinearLayout ll_ppgd;
    /**
     * Receives the hot brands from the third item onward and is hidden when there are two or
     * fewer.
     */
    @BindView(R.id.gv_rsgjc)
    ExpandableGridView gvRsgjc;
    /**
     * Receives at most the first two hot brands.
     */
    @BindView(R.id.gv_rsgjc_2)
    ExpandableGridView gvRsgjc2;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//下拉刷新
    @BindView(R.id.fl_sc)
    LinearLayout fl_sc;
    @BindView(R.id.fl_kf_400)
    LinearLayout fl_kf_400;
    /**
     * Collection count badge, hidden when the server reports "0".
     */
    @BindView(R.id.tv_sc_sl)
    TextView tv_sc_sl;
    @BindView(R.id.rl_tou)
    LinearLayout rl_tou;//顶部

    @BindView(R.id.poitBanner)
    BGABanner poitBanner;//负责广告轮播顶部
    //toolbar高度，用于悬浮tablayout
    int toolBarPositionY = 0;
    /**
     * Scroll distance already clamped to the fade threshold, so the alpha computed from it stays
     * within 0 to 255.
     */
    private int mScrollY = 0;//滑动的Y轴距离

    /**
     * Tab descriptors backing the ViewPager. The list is created in initFragments with one fixed
     * entry, and each recommended class is then appended after it.
     */
    private List<FragmentInfo> mFragments;//碎片集合
    private ViewPagerAdapter adapter;//ViewPager 适配器

    /**
     * Adapter for the grid of hot brands after the first two; it is rebuilt on every successful
     * load.
     */
    private BrandHotAdapter brandHotAdapter;
    private BrandHotAdapter brandHotAdapter2;
    /**
     * Service phone number. It is null until a collection-count request succeeds, and while it is
     * null, tapping the service button fetches it instead of dialing.
     */
    private String cus400=null;
    /**
     * Banner models kept in the same order as the image URLs handed to the banner, so a click
     * position indexes straight into this list.
     */
    private List<BannerModel> bannerModels=null;//轮播实体类
    /**
     * 设置布局文件
     * @return
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main;
    }

    @Override
    public void initData() {
        // The adapter and delegate are set before getindexBanner runs, so fillBannerItem and
        // onBannerItemClick are in place when the banner data arrives.
        poitBanner.setAdapter(this);
        poitBanner.setDelegate(this);

        setPullRefresher();//设置下拉的内容
        getindexBanner();//轮播图片
        getnewCaitouGonggao();//公告
        gethotbrandimgArea();//热门推荐
        getuserCollectionCount();//收藏+电话
        // Must come before getIndexTuijianClass, because this call creates mFragments and the
        // ViewPager adapter through initTablayout, and the recommended-class callback appends to
        // both.
        initViews();//滚动效果 + tablayout
        rxBusNumberCollections();//下拉刷新的数据
        // Loaded only here and not on pull-to-refresh, so refreshing never appends the recommended
        // tabs a second time.
        getIndexTuijianClass();

        mTabLayout.setClickable(true);
        mTabLayout2.setClickable(true);
    }

    /**
     * 数据控件初始化
     */
    @Override
    protected void initView() {
        // All seven entry views share onClick, which tells them apart by view id.
        llFlxx.setOnClickListener(this::onClick);//分类信息
        llPpxx.setOnClickListener(this::onClick);//品牌信息
        llXryl.setOnClickListener(this::onClick);//新人优惠
        llCght.setOnClickListener(this::onClick);//采购回头
        fl_sc.setOnClickListener(this::onClick);//收藏
        ll_ppgd.setOnClickListener(this::onClick);//品牌更多
        fl_kf_400.setOnClickListener(this::onClick);//客服
    }

    /**
     * 点击事件实现监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Type 0 opens the selection screen on categories; the brand entries below pass 1.
            case R.id.ll_flxx://搜索分页 传递参数  : 类型
                Intent pzhzcIntent = new Intent(mActivity, CategoryBrandSelectionActivity.class);
                pzhzcIntent.putExtra("type", 0);
                startActivity(pzhzcIntent);
                break;
            case R.id.ll_ppxx://搜索分页 传递参数  : 类型
                Intent ppxxIntent = new Intent(mActivity, CategoryBrandSelectionActivity.class);
                ppxxIntent.putExtra("type",1);
                startActivity(ppxxIntent);
                break;
            case R.id.ll_xryl://新人优惠 跳转webView
                // The welcome-offer page URL is read from preferences at click time, so it
                // reflects whatever value was stored last.
                String xryl=SharedPreferencesHttpUtils.getString(mActivity,"xinrenyouli");
                Intent iXrylIntent=new Intent(mActivity,WebViewUrlActivity.class);
                iXrylIntent.putExtra("url",xryl);
                startActivity(iXrylIntent);
                break;
            // Same destination and extra as the brand info entry.
            case R.id.ll_ppgd://品牌更多
                Intent gdppIntent = new Intent(mActivity, CategoryBrandSelectionActivity.class);
                gdppIntent.putExtra("type", 1);
                startActivity(gdppIntent);
                break;
            case R.id.ll_cght:// 1为采购回头
                // Logged-in users go straight to purchase orders with type 1. Otherwise the target
                // and type are recorded before the login screen opens.
                if(UserAuthentication.authentication(mActivity)) {   //true为登录
                    Intent intent = new Intent(mActivity, PurchaseOrderActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }else{
                    // The arguments name MainActivity as the source, the target activity and the
                    // extra value 1, matching the logged-in branch above.
                    UserAuthentication.recordForwardData(MainActivity.class,PurchaseOrderActivity.class,1);
                    UserAuthentication.authenticationLogin(mActivity);//去登录
                }

                break;
            case R.id.fl_sc:
                if(UserAuthentication.authentication(mActivity)) {   //true为登录
                    //收藏
                    startActivity(new Intent(mActivity, CollectionActivity.class));

                }else{

                    UserAuthentication.recordForwardData(MainActivity.class,CollectionActivity.class,0);
                    UserAuthentication.authenticationLogin(mActivity);
                }
                break;
            case R.id.fl_kf_400:

                // Only null triggers a refetch. An empty number returned by the server is stored
                // as it is, so the dial intent would get "tel:" with nothing after it. The
                // progress dialog shown here is dismissed in both the success and failure paths of
                // getuserCollectionCount.
                if(cus400==null){
                    showProgressDialog("请稍等，获取电话中..");
                    getuserCollectionCount();
                }else{
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent2 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + cus400);
                    intent2.setData(data);
                    startActivity(intent2);

                }

                break;
            default:
                break;
        }
    }







    /**
     * 设置下拉刷新
     */
    private void setPullRefresher() {
        // The header stays fixed behind the content while it is pulled, using the app's bar color
        // with white text.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.colorBar).setAccentColorId(android.R.color.white));
        refreshLayout.setEnableLoadmore(false);//不允许上拉
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));//设置 Footer
        // The refresh does not reload anything directly. It posts an event that
        // rxBusNumberCollections handles, so any other RxBus listener for NumberCollectionsEvent
        // refreshes too.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RxBus.getInstance().post(new NumberCollectionsEvent());

                // The header closes after a 2000 ms delay regardless of whether the requests
                // triggered by the event have finished.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            // Percent passes 1.0 when the header is pulled beyond its height, so the min keeps the
            // alpha at or above 0. For example, percent 0.4 gives alpha 0.6, and percent 1.3 gives
            // 0.
            @Override
            public void onHeaderPulling(@NonNull RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                //下拉
                rl_tou.setAlpha(1 - Math.min(percent, 1.0f));
            }

            @Override
            public void onHeaderReleasing(@NonNull RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                //滑动
                rl_tou.setAlpha(1 - Math.min(percent, 1.0f));
            }
        });
    }

    /**
     * 获取  采购公告
     */
    private void getnewCaitouGonggao() {


        RxHttp.getInstance()
                .getSyncServer()
                .getnewCaitouGonggao()
                .compose(RxSchedulers.<List<CaitouGonggaoGetModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<CaitouGonggaoGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<CaitouGonggaoGetModel> data) {
                        if (data != null) {
                            // Rebuilt from scratch on every load, so a refresh replaces the old
                            // announcements instead of adding to them.
                            ArrayList<AdvertisementObject> advertisementList=new ArrayList();
                            for (int i=0;i<data.size();i++){
                                AdvertisementObject advertisementObject = new AdvertisementObject();
                                // The regex keeps the first three and last four of eleven
                                // consecutive digits and masks the middle four. For example,
                                // 13812345678 becomes 138****5678. Every matching run in the
                                // string is replaced, and a shorter number is left unchanged.
                                String caigouTele =  data.get(i).getCaigouTele().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                                // The text is HTML, so the time appended after the masked phone
                                // and the title is wrapped in a font tag that colors it #999999.
                                advertisementObject.info = caigouTele  + data.get(i).getGonggaoTitle() + " <font color=\"#999999\">"+ data.get(i).getCaigouTime()+"</font>";
                                advertisementList.add(advertisementObject);
                            }
                            // Calls the list overload, which binds the data and restarts the
                            // scroller.
                            initViews(advertisementList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                        toastShow(errorMsg);

                    }
                });
    }

    /**
     * 获取推荐分页
     */
    private void getIndexTuijianClass() {
        RxHttp.getInstance()
                .getSyncServer()
                .getIndexTuijianClass()
                .compose(RxSchedulers.<List<RecommendedClassificationGetModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<RecommendedClassificationGetModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<RecommendedClassificationGetModel> data) {
                        if (data != null) {
                            // Each recommended class becomes a tab after the fixed first tab,
                            // using its class id as the type that the tab listeners later copy
                            // into types.
                            for(int i=0;i< data.size();i++){
                                mFragments.add(new FragmentInfo(data.get(i).getClassName(), Integer.valueOf(data.get(i).getClassId()),RecommendSearchGoodsStockFragment.class));
                            }
                            // The adapter is refreshed only when at least one class arrived and
                            // the adapter already exists.
                            if(data.size()>0){
                                if(adapter!=null)
                                adapter.refreshData(mFragments);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                        toastShow(errorMsg);
                    }
                });
    }

    //绑定首页公告
    private void initViews(ArrayList<AdvertisementObject> advertisementList) {
        // The text size is set to 10, the click listener does nothing, and the view advances every
        // 4000 ms after start.
        main_advertisement_view.setData(advertisementList);
        /** 可选 设置字体大小*/
        main_advertisement_view.setTextSize(10);

        /** 设置点击 */
        main_advertisement_view.setOnItemClickListener(new BaseAutoScrollUpTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        /** 必选 配置时间 4秒滚动一次*/
        main_advertisement_view.setTimer(4000);
        /** 必选 启动 */
        main_advertisement_view.start();

    }


    /**
     * 获取收藏数量 +客服电话
     *
     */
    private void getuserCollectionCount() {
        // Reads the stored user ID from preferences; it may be empty for a guest, and the request
        // is sent anyway.
        final String userID = SharedPreferencesUtils.getString(mActivity,"userID");//用户ID

        CollectionCountSetModel setModel=new CollectionCountSetModel();
        setModel.setPongoUserID(userID);

        RxHttp.getInstance()
                .getSyncServer()
                .getuserCollectionCount(setModel)
                .compose(RxSchedulers.<CollectionCountGetModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<CollectionCountGetModel>(mActivity) {
                    @Override
                    public void onSuccess(CollectionCountGetModel data) {
                        dismissProgressDialog();
                        if (data != null) {
                            // The phone number is also saved under "kfdh" in the search
                            // preferences, but only when it is non-empty, so an empty reply keeps
                            // the previously saved number.
                            if(!TextUtils.isEmpty(data.getCus400Tele())) {
                                SharedPreferencesSearchUtils.putString(mActivity, "kfdh", data.getCus400Tele());
                            }
                            // Stored even when empty, which stops the service button from
                            // refetching it again.
                            cus400=data.getCus400Tele();

                            // The count is compared as a string, so only the exact text "0" hides
                            // the badge; any other value, including an empty one, is shown.
                            if("0".equals(data.getUserCollecionCount())){
                                tv_sc_sl.setVisibility(View.GONE);
                            }else {
                                tv_sc_sl.setText(data.getUserCollecionCount());
                                tv_sc_sl.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();

                    }
                });
    }

    /**
     * 获取轮播图片
     *
     */
    private void getindexBanner() {

        BannerSetModel setModel=new BannerSetModel();

        RxHttp.getInstance()
                .getSyncServer()
                .getindexBanner(setModel)
                .compose(RxSchedulers.<List<BannerModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<BannerModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<BannerModel> data) {
                        if (data != null) {
                            // Replaced before the banner is given new data, keeping click
                            // positions aligned with the images the user sees.
                            bannerModels=data;
                            List<String> data_url = new ArrayList<String>();
                            List<String> data_tpis = new ArrayList<String>();
                            // Builds two parallel lists, the image URLs and the image names, with
                            // one entry per model at the same index.
                            for (int i=0;i<data.size();i++){
                                data_url.add(data.get(i).getBannimgurl());
                                data_tpis.add(data.get(i).getImgName());
                            }
                            poitBanner.setData(data_url,data_tpis);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                        toastShow(errorMsg);
                    }
                });
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {


        // Each image is center-cropped with corners rounded by GlideRoundTransform at 10, and
        // shows the default banner mipmap if loading fails.
        Glide.with(this)
                .load(model)
                .apply(new RequestOptions().error(R.mipmap.ic_main_banner).dontAnimate().centerCrop().transform(new GlideRoundTransform(mActivity,10)))
                .into(itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {

        // Guards against clicks before any banner data has arrived. The position is used as an
        // index into bannerModels, which holds the same items as the banner.
        if(bannerModels!=null&&bannerModels.size()>0){
            BannerModel model1=bannerModels.get(position);
            Intent intentbanner=new Intent(mActivity, WebViewUrlActivity.class);
            intentbanner.putExtra("url",model1.getJumplink());
            startActivity(intentbanner);
        }

    }


    /**
     * 获取热门推荐
     */
    private void gethotbrandimgArea() {

        RxHttp.getInstance()
                .getSyncServer()
                .gethotbrandimgArea()
                .compose(RxSchedulers.<List<HotBrandimgAreaGetmModel>>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<List<HotBrandimgAreaGetmModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<HotBrandimgAreaGetmModel> data) {
                        if (data != null) {
                            List<HotBrandimgAreaGetmModel> data_one = new ArrayList<>();
                            List<HotBrandimgAreaGetmModel> data_two = new ArrayList<>();
                            // Splits the list into two parts. For five items, items 0 and 1 go to
                            // gvRsgjc2 and items 2 to 4 go to gvRsgjc. An empty list still gives
                            // gvRsgjc2 an empty adapter.
                            for(int i=0;i<2 && i<data.size();i++){
                                data_one.add(data.get(i));
                            }
                            brandHotAdapter2=new BrandHotAdapter(data_one,mActivity);
                            gvRsgjc2.setAdapter(brandHotAdapter2);
                            // Both adapters are rebuilt on every load, so a refresh swaps in fresh
                            // data rather than merging with the old.
                            if(data.size()>2){
                                for (int i=2;i<data.size();i++){
                                    data_two.add(data.get(i));
                                }
                                brandHotAdapter=new BrandHotAdapter(data_two,mActivity);
                                gvRsgjc.setAdapter(brandHotAdapter);
                                gvRsgjc.setVisibility(View.VISIBLE);
                            }else{
                                gvRsgjc.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                        toastShow(errorMsg);
                    }
                });
    }
    /**
     * 初始化TableLayout
     */
    private void initTablayout() {
        // Only the primary TabLayout gets this listener. It bolds the selected tab through a
        // custom view that is inflated on first use, and posts SearchResultWholeEvent so the
        // search results reload.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position indexes mFragments, which must match the adapter's pages; both are
                // fed from the same list.
                types = mFragments.get(tab.getPosition()).getType();
                //点击之后 刷新搜索结果
                RxBus.getInstance().post(new SearchResultWholeEvent());//发送RxBus  刷新搜索结果
                if (tab.getCustomView() == null) { //没有自定义的view时先设置
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextColor(mTabLayout.getTabTextColors());
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Also writes types, but with the unselected tab's type; the select callback then
                // writes the newly selected one.
                types = mFragments.get(tab.getPosition()).getType();
                //点击之后 刷新搜索结果
                RxBus.getInstance().post(new SearchResultWholeEvent());//发送RxBus  刷新搜索结果
                if (tab.getCustomView() == null) { //没有自定义的view时先设置
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                types = mFragments.get(tab.getPosition()).getType();
            }
        });
        // initFragments both creates mFragments and supplies the adapter's initial list, so the
        // adapter must not be built before it.
        adapter = new ViewPagerAdapter(mActivity.getSupportFragmentManager(), initFragments());
        // The support ViewPager raises any limit below 1 to 1, so the neighbouring page is still
        // kept alive.
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(adapter);
        // Both TabLayouts follow the same ViewPager, so the pinned copy and the inline tabs always
        // show the same selection.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout2.setupWithViewPager(mViewPager);
        mTabLayout2.setTabMode(TabLayout.MODE_SCROLLABLE);


    }

    /**
     * 初始化碎片集合
     */
    private List<FragmentInfo> initFragments() {
        // Starts with a single fixed "为您推荐" tab of type 0 backed by MainClassificationFragment;
        // recommended classes are appended later.
        mFragments = new ArrayList<>(4);
        mFragments.add(new FragmentInfo("为您推荐", 0, MainClassificationFragment.class));
        return mFragments;
    }






    /**
     * 初始化界面的view滚动相关
     * 1.tablayout悬浮的高度就是Toolbar显示的高度
     * 2.当滚动进行时候，取Math.min(scrollY,渐变距离)
     * 3.Toolbar背景的透明度随滚动从0到255变化
     */
    public void initViews() {
        // Makes the status bar transparent, and then pads the toolbar so its contents sit below
        // it.
        StatusBarUtil.immersive(mActivity);//透明状态栏
        StatusBarUtil.setPaddingSmart(mActivity, toolbar);//内容下移

        // Besides fading the header area, this listener fades the toolbar as the refresh header is
        // pulled, using the same clamped percent.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                //下拉
                toolbar.setAlpha(1 - Math.min(percent, 1));
                rl_tou.setAlpha(1 - Math.min(percent, 1.0f));
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                //滑动
                toolbar.setAlpha(1 - Math.min(percent, 1));
                rl_tou.setAlpha(1 - Math.min(percent, 1.0f));

            }
        });

        //处理ViewPager
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that it runs after layout, when the toolbar, the TabLayout and the
                // bottom navigation report real heights instead of 0.
                dealWithViewPager();
            }
        });

        //Toolbar跟随滚动，同时改透明样式.修改内容见 !!!
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            //最后滚动的Y值
            int lastScrollY = 0;
            //渐变距离
            int threshold = DensityUtil.dp2px(120f);
            //颜色
            int color = ContextCompat.getColor(mActivity, R.color.my_gd) & 0x00ffffff;
            /* Called when the scroll position of a view changes.
             * @param v The view whose scroll position has changed.
             * @param scrollX Current horizontal scroll origin.
             * @param scrollY Current vertical scroll origin.
             * @param oldScrollX Previous horizontal scroll origin.
             * @param oldScrollY Previous vertical scroll origin.*/
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑动距离超过了Toolbar高度。让TabLayout悬停
                int[] location = new int[2];
                // The tabs are pinned once their on-screen top moves above the toolbar's bottom
                // edge (toolBarPositionY). The copy in mTabLayout2 is then shown and the scroll
                // view's setNeedScroll flag is switched off; moving back below restores both.
                mTabLayout.getLocationOnScreen(location);
                if (location[1] < toolBarPositionY) {
                    mTabLayout2.setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(false);
                } else {
                    mTabLayout2.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);
                }
                /**
                 * !!!
                 * 未超过渐变距离时，按滚动距离改变Toolbar背景透明度
                 */
                if (lastScrollY < threshold) {
                    // The background is updated only while the previous position was under the
                    // threshold. Once it reaches full opacity, it stays there until the user
                    // scrolls back under the threshold.
                    scrollY = Math.min(threshold, scrollY);
                    mScrollY = scrollY > threshold ? threshold : scrollY;
                    // Shift binds looser than * and /, so the alpha byte is
                    // mScrollY*255/threshold. For example, with a 360 px threshold and a scroll of
                    // 180, alpha is 127, giving a half-opaque toolbar over the color with its
                    // alpha removed.
                    toolbar.setBackgroundColor((mScrollY * 255 / threshold << 24) | color);
                }
                // Saves the clamped value while still fading, and the raw value afterwards.
                lastScrollY = scrollY;
            }
        });
        // Starts fully transparent, matching scroll position 0 before any scroll event has fired.
        toolbar.setBackgroundColor(0);
        // Runs synchronously, so mFragments and the adapter exist by the time initViews returns.
        initTablayout();  //tablayout初始化

    }

    /**
     * 动态控制ViewPager的高度及 一些变化值 的初始化
     */

    private void dealWithViewPager() {

        // The ViewPager is given an explicit height that fills the space left below the pinned
        // tabs.
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        int screenHeightPx = ScreenUtil.getScreenHeightPx(mActivity);//屏幕的高
        /**
         * 计算Viewpager展示的高度
         * 屏幕高度-toolBar高度-TabLayout高度-底部导航高度-虚拟键高度
         */
        toolBarPositionY = toolbar.getHeight();//toolbar的实际高度
        // Subtracts the toolbar, TabLayout, bottom navigation and virtual-key heights from the
        // screen height, then adds 1 px. For example, 1920 - 200 - 120 - 150 - 0 + 1 gives 1451.
        int height_jg = mTabLayout.getHeight();//TabLayout的高度
        int height_jian = MainActivity.navigation.getHeight();//底部导航的高度
        int bottomNavigationBarHeight = ScreenUtil.getNavigationBarHeightIfRoom(mActivity);//虚拟键的高度
        layoutParams.height = screenHeightPx - toolBarPositionY - height_jg - height_jian  - bottomNavigationBarHeight + 1;//预加滑动误差
        mViewPager.setLayoutParams(layoutParams);

        //监听页面位置改变
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping pages also updates types, so it follows the visible page and not only
                // the tapped tab.
                types = mFragments.get(position).getType();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void onStop() {
        // The scroller is stopped while the fragment is not visible and restarted in onStart.
        super.onStop();
        //停止滚动
        main_advertisement_view.stop();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Restarts the scroller on return. It is also started when announcement data first binds.
        main_advertisement_view.start();
    }

    /**
     * rxBus 接收下拉刷新  (收藏)
     */
    private void rxBusNumberCollections(){
        // Listens to every RxBus event on the main thread, acting only on NumberCollectionsEvent.
        // Other event types, including those this fragment posts itself, fall through.
        addSubscription(RxBus.getInstance().toObserverable()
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
            public void onNext(Object event) {
                // Reloads the banner, announcements, hot brands and collection count. It then
                // posts MainClassificationEvent and SearchResultWholeEvent so that the tab
                // fragments refresh as well.
                if (event instanceof NumberCollectionsEvent) {
                    getindexBanner();//刷新广告
                    getnewCaitouGonggao();//刷新采购公告
                    gethotbrandimgArea();//热门推荐
                    getuserCollectionCount();//刷新收藏数量
                    RxBus.getInstance().post(new MainClassificationEvent());//发送RxBus
                    RxBus.getInstance().post(new SearchResultWholeEvent());//发送RxBus  刷新搜索结果
                }
            }
        }));


    }


}
