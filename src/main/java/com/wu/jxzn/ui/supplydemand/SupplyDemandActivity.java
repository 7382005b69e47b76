/*
 * Shows a two-page screen, demand and supply, in a ViewPager tied to a tab bar, with controls for
 * choosing an area, searching, going back and publishing. onCreate binds the views, shows the
 * stored area, picks the starting page from the launching intent, wires clicks to onClick and then
 * builds the pager. Publishing first checks the user's authentication and, if it passes, offers a
 * dialog that starts SupplyDemandAddActivity with one of four types.
 */
package com.wu.jxzn.ui.supplydemand;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.laboratory.CitySwitchingActivity;
import com.wu.jxzn.ui.main.ui.adapter.ViewPagerAdapter;
import com.wu.jxzn.ui.main.ui.model.FragmentInfo;
import com.wu.jxzn.ui.supplydemand.fragment.DemandFragment;
import com.wu.jxzn.ui.supplydemand.fragment.SupplyFragment;
import com.wu.jxzn.utils.CityUtil;
import com.wu.jxzn.utils.ScreenUtil;
import com.wu.jxzn.utils.UserAuthentication;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:供需-专区
 **/
public class SupplyDemandActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.fl_fh)
    FrameLayout flFh;
    @BindView(R.id.tv_qh)
    TextView tvQh;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.toolbar_tl_tab)
    TabLayout toolbarTlTab;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.ll_fb)
    LinearLayout ll_fb;
    /**
     * Index of the page shown first: 0 is the demand page and 1 the supply page, following the
     * order built in initFragments. onCreate sets it from the intent before initTablayout reads
     * it.
     */
    private Integer currentItem=0;
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_demand);
        ButterKnife.bind(this);
        // Gives the top strip the status bar's height, so the views below it start just under the
        // status bar.
        ViewGroup.LayoutParams params = llBr.getLayoutParams();
        params.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(params);

        // When no area is stored, the label keeps the text from the layout.
        if (!TextUtils.isEmpty(CityUtil.getCityArea(mActivity))) {
            tvQh.setText(CityUtil.getCityArea(mActivity) );
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A VIEW link carries the page as a string query parameter, so a link ending in
            // ?eModular=1 opens the supply page, and a link without the parameter, or with it
            // empty, stays on page 0. Any other intent supplies the page as an int extra, with 0
            // when it is absent.
            if ("android.intent.action.VIEW".equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (uri != null) {
                    String eModular = uri.getQueryParameter("eModular");
                    if (!TextUtils.isEmpty(eModular)) {
                        // A value that is not a decimal integer falls back to the first tab.
                        try {
                            currentItem=Integer.valueOf(eModular);
                        } catch (NumberFormatException e) {
                            currentItem=0;
                        }
                    }
                }
            }else{
                currentItem=intent.getIntExtra("eModular",0);
            }
        }
        // Views must be bound before listeners are attached, and currentItem must be settled
        // before initTablayout selects the page.
        listener();
        initTablayout();
    }

    private void listener() {
        tvQh.setOnClickListener(this::onClick);
        llSc.setOnClickListener(this::onClick);
        flFh.setOnClickListener(this::onClick);
        ll_fb.setOnClickListener(this::onClick);
    }

    /**
     * Refreshes the area label on return, for example after an area is chosen in
     * CitySwitchingActivity, which the tv_qh click opens.
     */
    @Override
    protected void onRestart() {
        if (!TextUtils.isEmpty(CityUtil.getCityArea(mActivity))) {
            tvQh.setText(CityUtil.getCityArea(mActivity) );
        }
        super.onRestart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_qh://区划选择
                startActivity(new Intent(mActivity, CitySwitchingActivity.class));
                break;
            case R.id.ll_sc://搜索
                startActivity(new Intent(mActivity, SupplyDemandSearchActivity.class));
                break;
            case R.id.fl_fh://返回
                finish();
                break;
            case R.id.ll_fb://发布
                // The publish dialog opens only when the authentication check passes; otherwise
                // authenticationLogin is called and nothing else happens.
                if (UserAuthentication.authentication(mActivity)) {
                mDialog();
                } else {
                    UserAuthentication.authenticationLogin(mActivity);
                }
                break;
        }
    }

    private void initTablayout() {
        PagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), initFragments());
        // initFragments supplies two pages, and the later setOffscreenPageLimit(2) is the value
        // that stays, keeping both fragments in memory while the user switches between them.
        vpContainer.setOffscreenPageLimit(adapter.getCount());
        vpContainer.setAdapter(adapter);
        // ViewPager clamps an out-of-range index, so an eModular of 5 lands on the last page and a
        // negative one on the first.
        vpContainer.setCurrentItem(currentItem);
        vpContainer.setOffscreenPageLimit(2);
        // Linking the tabs after setAdapter lets the tab bar build one tab per adapter page; of
        // the two mode calls, the later MODE_FIXED is the one in effect.
        toolbarTlTab.setupWithViewPager(vpContainer);
        toolbarTlTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        toolbarTlTab.setTabMode(TabLayout.MODE_FIXED);

        toolbarTlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The list order fixes the page indexes: demand first at 0 and supply second at 1, which is
     * what currentItem and the eModular value refer to.
     */
    private List<FragmentInfo> initFragments() {
        List<FragmentInfo> fragments = new ArrayList<>(4);

        FragmentInfo fragmentInfo = new FragmentInfo("需求专区", 0, DemandFragment.class);
        fragments.add(fragmentInfo);
        fragmentInfo = new FragmentInfo("供应专区", 1, SupplyFragment.class);
        fragments.add(fragmentInfo);

        return fragments;

    }
    /**
     * Shows the publish menu in a Dialog with the ParameterDialog style, centred and stretched to
     * the display width.
     */
    private void mDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_publish_task, null, false);
        builder.setView(inflate);
        Dialog dialog = new Dialog(mActivity, R.style.ParameterDialog);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth(); //设置dialog宽度为手机屏幕的宽度
        // The width change on lp only takes effect once the attributes are written back to the
        // window here.
        dialogWindow.setAttributes(lp);
        // The four buttons, in this order, start SupplyDemandAddActivity with a type extra of 1,
        // 2, 3 and 4, and each one closes the dialog after starting it.
        Button ic_gx_wyzr = inflate.findViewById(R.id.ic_gx_wyzr);
        Button wyjjs = inflate.findViewById(R.id.wyjjs);
        Button wntgrl = inflate.findViewById(R.id.wntgrl);
        Button wnjjsq = inflate.findViewById(R.id.wnjjsq);
        ic_gx_wyzr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SupplyDemandAddActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        wyjjs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SupplyDemandAddActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        wntgrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SupplyDemandAddActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        wnjjsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SupplyDemandAddActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
