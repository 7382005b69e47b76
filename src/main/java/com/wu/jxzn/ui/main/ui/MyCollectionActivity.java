/*
 * Shows a collections screen as two tabbed, swipeable pages, plus a back control that closes it.
 * onCreate binds the views and takes the starting page index from the "type" extra. It then builds
 * the pager from initFragments through ViewPagerAdapter and links the TabLayout to that pager.
 * Finally it sizes the status-bar spacer and wires the back button.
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
import com.wu.jxzn.ui.main.ui.Fragment.FollowProductFragment;
import com.wu.jxzn.ui.main.ui.Fragment.LaboratoryCollectionFragment;
import com.wu.jxzn.ui.main.ui.adapter.ViewPagerAdapter;
import com.wu.jxzn.ui.main.ui.model.FragmentInfo;
import com.wu.jxzn.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements View.OnClickListener {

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
     * Starting page index. It stays 0 when there is no intent or no "type" extra.
     */
    private Integer typeSelection=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);

        Intent intent=getIntent();

        if (intent!=null){
            typeSelection=intent.getIntExtra("type",0);

        }

        initTablayout();

        listener();
    }

    private void listener() {
        // Spacer llBr takes the status bar height from ScreenUtil, so the header below it starts
        // under that strip.
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);

        flIncludeFh.setOnClickListener(this::onClick);

    }

    private void initTablayout() {

        PagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), initFragments());


        // With two pages this first sets the limit to 2. The setOffscreenPageLimit(1) after
        // setAdapter replaces it, and with only two pages a limit of 1 still keeps both pages
        // alive.
        vpContainer.setOffscreenPageLimit(adapter.getCount());



        vpContainer.setAdapter(adapter);

        // ViewPager clamps the index, so a "type" of 3 opens the second page (index 1) and a
        // negative one opens index 0.
        vpContainer.setCurrentItem(typeSelection); // 设置默认显示第几个

        vpContainer.setOffscreenPageLimit(1);


        toolbarTlTab.setupWithViewPager(vpContainer);





        toolbarTlTab.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Replaces the scrollable mode set just above; in fixed mode the two tabs split the bar
        // width.
        toolbarTlTab.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * 初始化Fragment
     */
    private List<FragmentInfo> initFragments() {
        // Capacity 3 is only the initial size. The list holds two entries, which the page indexes
        // 0 and 1 select.
        List<FragmentInfo> fragmentsList = new ArrayList<>(3);
        fragmentsList.add(new FragmentInfo("实验室", 0, LaboratoryCollectionFragment.class));
        fragmentsList.add(new FragmentInfo("产品销售", 1, FollowProductFragment.class));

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
        return  true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return  true;
    }
}
