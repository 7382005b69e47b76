/*
 * Shows the order list as six swipeable pages under a scrollable tab strip, with a back control
 * that closes the page. onCreate binds the views and reads the int extra "type" as the index of
 * the page to open on. initTablayout then builds the pager from the list that initFragments
 * returns and links the tabs to it, and listener sizes llBr and wires the back click. The "type"
 * value indexes that list by position, so reordering the entries changes which page each caller
 * lands on.
 */
package com.wu.jxzn.ui.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.main.ui.Fragment.Order2Fragment;
import com.wu.jxzn.ui.main.ui.Fragment.Order3Fragment;
import com.wu.jxzn.ui.main.ui.Fragment.Order4Fragment;
import com.wu.jxzn.ui.main.ui.Fragment.Order5Fragment;
import com.wu.jxzn.ui.main.ui.Fragment.OrderFragment;
import com.wu.jxzn.ui.main.ui.Fragment.WholeOrderFragment;
import com.wu.jxzn.ui.main.ui.adapter.ViewPagerAdapter;
import com.wu.jxzn.ui.main.ui.model.FragmentInfo;
import com.wu.jxzn.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:我的订单页面
 */
public class OrderActivity extends BaseActivity implements View.OnClickListener {

    //返回键
    @BindView(R.id.fl_include_fh)
    FrameLayout flIncludeFh;
    //标题
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    //顶部tab
    @BindView(R.id.toolbar_tl_tab)
    TabLayout toolbarTlTab;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.llBr)
    LinearLayout llBr;

    /**
     * Index of the opening page. It stays 0 when there is no intent, and getIntExtra also yields 0
     * when "type" is missing, so the first entry, 全部, is the default.
     */
    private Integer typeSelection = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            typeSelection = intent.getIntExtra("type", 0);
        }
        initTablayout();
        listener();
    }

    private void listener() {
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        flIncludeFh.setOnClickListener(this::onClick);

    }

    private void initTablayout() {
        PagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), initFragments());
        vpContainer.setOffscreenPageLimit(viewPagerAdapter.getCount());
        vpContainer.setAdapter(viewPagerAdapter);
        // This call must follow setAdapter, because the pager has no pages before it. For example,
        // type 2 opens the third entry, 签署中, which is backed by Order2Fragment.
        vpContainer.setCurrentItem(typeSelection);
        // The limit is set twice and only this last value, 1, stays in effect, so ViewPager keeps
        // one page on each side of the current one and rebuilds farther pages when they are
        // revisited.
        vpContainer.setOffscreenPageLimit(1);
        // Linking happens after the adapter is set, so the tabs are built from its pages and tabs
        // and swipes stay in step both ways; scrollable mode lets the six tabs overflow sideways
        // instead of being squeezed.
        toolbarTlTab.setupWithViewPager(vpContainer);
        toolbarTlTab.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    private List<FragmentInfo> initFragments() {
        List<FragmentInfo> fragmentInfo = new ArrayList<>(6);
        fragmentInfo.add(new FragmentInfo("全部", 5, WholeOrderFragment.class));
        fragmentInfo.add(new FragmentInfo("洽谈中", 0, OrderFragment.class));
        fragmentInfo.add(new FragmentInfo("签署中", 1, Order2Fragment.class));
        fragmentInfo.add(new FragmentInfo("签署完毕", 2, Order3Fragment.class));
        fragmentInfo.add(new FragmentInfo("服务中", 3, Order4Fragment.class));
        fragmentInfo.add(new FragmentInfo("服务结束", 3, Order5Fragment.class));
        return fragmentInfo;
    }
    /**
     * 功能:点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.fl_include_fh:
                this.finish();
                break;
        }
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
