/*
 * Shows a followed-items screen as three swipeable pages with tabs above them, plus a back control
 * that closes it. onCreate binds the views, reads which page to open from the launching intent,
 * builds the pager and tabs, then wires the header. The pages come from initFragments and go to
 * ViewPagerAdapter. TabLayout takes its tabs from the pager, so the tabs follow the pager's order.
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
import com.wu.jxzn.ui.main.ui.Fragment.FocusExpertsFragment;
import com.wu.jxzn.ui.main.ui.Fragment.FollowPostFragment;
import com.wu.jxzn.ui.main.ui.Fragment.FollowSupplyDemandFragment;
import com.wu.jxzn.ui.main.ui.adapter.ViewPagerAdapter;
import com.wu.jxzn.ui.main.ui.model.FragmentInfo;
import com.wu.jxzn.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends BaseActivity  implements View.OnClickListener{

    @BindView(R.id.fl_include_fh)
    FrameLayout flIncludeFh;
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    @BindView(R.id.toolbar_tl_tab)
    TabLayout toolbarTlTab;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.llBr)
    LinearLayout llBr;

    /**
     * Index of the page to open first. It stays 0 when there is no intent or the intent has no
     * "type" extra.
     */
    private Integer typeSelection=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);

        Intent intent=getIntent();

        if (intent!=null){
            typeSelection=intent.getIntExtra("type",0);

        }

        // Must run after ButterKnife.bind, because it uses vpContainer and toolbarTlTab.
        initTablayout();

        listener();
    }

    private void listener() {
        // Sets llBr to the status bar height from ScreenUtil, reserving that strip at the top of
        // the full-screen layout.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);

        flIncludeFh.setOnClickListener(this::onClick);
    }

    private void initTablayout() {
        PagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), initFragments());
        // The later setOffscreenPageLimit(1) replaces this value, so after setup the pager keeps
        // one page on each side of the current one.
        vpContainer.setOffscreenPageLimit(adapter.getCount());
        vpContainer.setAdapter(adapter);
        // ViewPager clamps the index to the page range, so a "type" of 5 opens the last page
        // (index 2) and a negative one opens index 0.
        vpContainer.setCurrentItem(typeSelection); // 设置默认显示第几个
        vpContainer.setOffscreenPageLimit(1);
        toolbarTlTab.setupWithViewPager(vpContainer);

        toolbarTlTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Only the last mode takes effect, so the tabs share the bar width in fixed mode.
        toolbarTlTab.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * 初始化Fragment
     */
    private List<FragmentInfo> initFragments() {
        // The order of this list is the order that the "type" index selects from: 0, 1 and then 2.
        List<FragmentInfo> fragmentsList = new ArrayList<>(3);
        fragmentsList.add(new FragmentInfo("专家", 0, FocusExpertsFragment.class));
        fragmentsList.add(new FragmentInfo("帖子", 1, FollowPostFragment.class));

        fragmentsList.add(new FragmentInfo("供需专区", 2, FollowSupplyDemandFragment.class));

        return fragmentsList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fl_include_fh:
                finish();
                break;
        }

    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return  false;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return  true;
    }
}
