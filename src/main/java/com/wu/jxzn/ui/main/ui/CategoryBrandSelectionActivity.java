/*
 * Screen with two swipeable tabs, category options and brand selection. A "type" intent extra
 * chooses which tab opens first. onCreate binds the views, reads the extra, builds the ViewPager
 * and tabs, and then wires the clicks. Back closes the screen, and the search bar opens
 * SearchActivity.
 */
package com.wu.jxzn.ui.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.main.ui.Fragment.BrandFragment;
import com.wu.jxzn.ui.main.ui.Fragment.ClassificationFragment;
import com.wu.jxzn.ui.main.ui.adapter.ViewPagerAdapter;
import com.wu.jxzn.ui.main.ui.model.FragmentInfo;
import com.wu.jxzn.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryBrandSelectionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_fh)
    FrameLayout flFh;
    @BindView(R.id.toolbar_tl_tab)
    TabLayout toolbar_tl_tab;
    @BindView(R.id.vp_container)
    ViewPager vp_container;
    @BindView(R.id.ll_ss)
    LinearLayout ll_ss;
    /**
     * Index of the first page shown. 0 is the category page and 1 is the brand page, following the
     * order in initFragments.
     */
    private Integer typeSelection = 0;
    @BindView(R.id.llBr)
    LinearLayout llBr;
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
        setContentView(R.layout.activity_category_brand_selection);
        // Binding must come after setContentView so the views it looks up exist.
        ButterKnife.bind(this);
        // 获取intent
        Intent intent = getIntent();
        if(null != intent){
            // A missing "type" extra falls back to 0, the first page.
            typeSelection = intent.getIntExtra("type",0);
        }
        initTablayout();
        listener();
    }

    private void listener() {
        //状态栏占位高度
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        // The placeholder view is given the status bar's height so that the content below it
        // starts under the status bar.
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);

        flFh.setOnClickListener(this::onClick);
        ll_ss.setOnClickListener(this::onClick);
    }

    private void initTablayout() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), initFragments());
        // Keeps as many pages alive off screen as the adapter reports, so switching tabs does not
        // recreate them.
        vp_container.setOffscreenPageLimit(adapter.getCount());
        vp_container.setAdapter(adapter);
        // The current page is set before the tabs are attached, so setupWithViewPager selects the
        // tab for that page.
        vp_container.setCurrentItem(typeSelection);
        toolbar_tl_tab.setupWithViewPager(vp_container);
        toolbar_tl_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // This later call overrides the one before it, so the tabs are laid out in fixed mode.
        toolbar_tl_tab.setTabMode(TabLayout.MODE_FIXED);
    }

    private List<FragmentInfo> initFragments() {
        // The capacity only presizes the list. Two pages are added, and their order sets the tab
        // order and the meaning of the "type" index.
        List<FragmentInfo> fragmentInfos = new ArrayList<>(4);
        fragmentInfos.add(new FragmentInfo("分类选项", 1, ClassificationFragment.class));
        fragmentInfos.add(new FragmentInfo("品牌选型", 2, BrandFragment.class));
        return fragmentInfos;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fl_fh:
                finish();
                break;
            case R.id.ll_ss:
                startActivity(new Intent(mActivity,SearchActivity.class));
                break;
        }
    }

}
