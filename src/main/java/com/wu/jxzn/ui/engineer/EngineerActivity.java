/*
 * Hosts a two-page pager with a tab bar, a city label, and action buttons whose visibility follows
 * the selected page. onCreate picks the starting page from either a VIEW intent's eModular query
 * parameter or a currentItem extra. It then sizes the llBr strip, shows the stored city, wires
 * clicks, and builds the pager through initTablayout. Clicks on ll_cwgcs and ll_fb first check
 * login with UserAuthentication. ll_cwgcs then asks the server through getIsAuthentication whether
 * the user is certified and opens either the certification introduction or the personal
 * information screen.
 */
package com.wu.jxzn.ui.engineer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.Rx.RxSchedulers;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.authentication.IntroductionCertificationActivity;
import com.wu.jxzn.ui.engineer.fragment.EngineerFragment;
import com.wu.jxzn.ui.engineer.fragment.KillerDiyFragment;
import com.wu.jxzn.ui.engineer.model.WhetherAuthenticationModel;
import com.wu.jxzn.ui.laboratory.CitySwitchingActivity;
import com.wu.jxzn.ui.main.ui.PersonalInformationActivity;
import com.wu.jxzn.ui.main.ui.adapter.ViewPagerAdapter;
import com.wu.jxzn.ui.main.ui.model.FragmentInfo;
import com.wu.jxzn.utils.CityUtil;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.UserAuthentication;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程师
 */
public class EngineerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.fl_fh)
    FrameLayout flFh;
    @BindView(R.id.tv_qh)
    TextView tvQh;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.ll_cwgcs)
    LinearLayout llCwgcs;
    @BindView(R.id.toolbar_tl_tab)
    TabLayout toolbarTlTab;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.ll_fb)
    LinearLayout ll_fb;

    /**
     * Index of the page to show first. Only 0 and 1 exist, and ViewPager clamps anything outside
     * that range to the nearest end.
     */
    private Integer currentItem = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engineer);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            // Deep link case: a link ending in ?eModular=1 opens the pager on page 1. A missing
            // parameter yields null, which Integer.valueOf also rejects with
            // NumberFormatException, so both a missing and a non-numeric value fall back to page
            // 0.
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();
                if (uri != null) {
                    try {
                        currentItem = Integer.valueOf(uri.getQueryParameter("eModular"));
                    } catch (NumberFormatException e) {
                        currentItem = 0;
                    }
                }
            } else {
                // Any other launch reads the currentItem int extra, defaulting to 0 when the
                // caller passes none.
                currentItem = intent.getIntExtra("currentItem", 0);
            }
        }

        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);

        // An empty stored city leaves tvQh with whatever text it already holds.
        if (!TextUtils.isEmpty(CityUtil.getCityArea(mActivity))) {
            tvQh.setText(CityUtil.getCityArea(mActivity));
        }

        listener();
        //初始化Tablayout
        initTablayout();
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    private void listener() {
        tvQh.setOnClickListener(this);
        llSc.setOnClickListener(this);
        llCwgcs.setOnClickListener(this);
        flFh.setOnClickListener(this);
        ll_fb.setOnClickListener(this);
    }


    /**
     * Re-reads the stored city whenever this activity returns from being stopped, so a value
     * changed while another screen was in front replaces the old label. The read in onCreate
     * covers only the first display.
     */
    @Override
    protected void onRestart() {
        if (!TextUtils.isEmpty(CityUtil.getCityArea(mActivity))) {
            tvQh.setText(CityUtil.getCityArea(mActivity));
        }
        super.onRestart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_fh:
                finish();
                break;
            case R.id.tv_qh:
                startActivity(new Intent(mActivity, CitySwitchingActivity.class));
                break;
            case R.id.ll_cwgcs:
                if (UserAuthentication.authentication(mActivity)) {
                    //判断当前的用户是否认证过
                    getIsAuthentication();
                } else {
                    // When the user is not logged in, authenticationLogin is called instead and no
                    // certification request is made.
                    UserAuthentication.authenticationLogin(mActivity);
                }
                break;
            case R.id.ll_fb:
                if (UserAuthentication.authentication(mActivity)) {
                    //发布高手DIY
                    startActivity(new Intent(mActivity, KillerDiyReleaseActivity.class));
                } else {
                    UserAuthentication.authenticationLogin(mActivity);
                }
                break;
        }
    }


    /**
     * 初始化TabLayout
     */
    private void initTablayout() {
        //初始化fragment
        PagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), initFragments());
        //设置缓存的页面  防止重新加载
        vpContainer.setOffscreenPageLimit(viewPagerAdapter.getCount());
        // The adapter is attached before setCurrentItem below, since ViewPager drops a
        // current-item request while it has no adapter.
        vpContainer.setAdapter(viewPagerAdapter);
        // Set before the first setCurrentItem, so the bar follows the page the screen opens on.
        // Page 0 shows ll_cwgcs and page 1 shows ll_fb; there are no other pages.
        vpContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    llCwgcs.setVisibility(View.VISIBLE);
                    ll_fb.setVisibility(View.GONE);
                }
                if (i == 1) {
                    llCwgcs.setVisibility(View.GONE);
                    ll_fb.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //设置默认展示的页面
        vpContainer.setCurrentItem(currentItem);
        // With only two pages, a limit of 2 keeps both fragments created, the same result as the
        // earlier limit taken from the adapter's count.
        vpContainer.setOffscreenPageLimit(2);
        //设置联动
        toolbarTlTab.setupWithViewPager(vpContainer);
        //设置TabLayout的模式
        toolbarTlTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        toolbarTlTab.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * List order sets the page index: 专家 (EngineerFragment) is 0 and 高手DIY (KillerDiyFragment) is
     * 1, the two indices onPageSelected checks. A page added here also needs a case there, or the
     * buttons keep the previous page's visibility.
     */
    private List<FragmentInfo> initFragments() {
        List<FragmentInfo> mFragments = new ArrayList<>(4);
        mFragments.add(new FragmentInfo("专家", 0, EngineerFragment.class));
        mFragments.add(new FragmentInfo("高手DIY", 1, KillerDiyFragment.class));
        return mFragments;
    }

    /**
     * Shows a progress dialog, then requests the user's certification state through RxNewHttp with
     * the schedulers from RxSchedulers. Both onSuccess and onFailure dismiss the dialog first, so
     * it is closed on either outcome.
     */
    private void getIsAuthentication() {
        showProgressDialog("认证检测中 请稍等...");
        RxNewHttp.getInstance().getSyncServer(mActivity).getIsAuthentication()
                .compose(RxSchedulers.<WhetherAuthenticationModel>observableIO2Main(mActivity))
                .subscribe(new ProgressObserver<WhetherAuthenticationModel>(mActivity) {
                    @Override
                    public void onSuccess(WhetherAuthenticationModel model) {
                        dismissProgressDialog();
                        // Only state 0 takes the introduction branch. Every other value, including
                        // negative ones, opens PersonalInformationActivity and passes the whole
                        // model under the whetherAuthenticationModel extra key.
                        if (model.getState() == 0) {
                            //表示未认证 跳转到认证介绍
                            Intent intent = new Intent(mActivity, IntroductionCertificationActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, PersonalInformationActivity.class);
                            intent.putExtra("whetherAuthenticationModel", model);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissProgressDialog();
                        // Shows the error text handed over by ProgressObserver. No navigation
                        // happens on failure.
                        toastShow(errorMsg);
                    }
                });
    }
}
