/*
 * Shows the user's purchase orders as four tabbed pages. initFragments lists a title, an index and
 * a fragment class for each page, ViewPagerAdapter turns that list into pages, and the TabLayout
 * builds its tabs from the ViewPager. The "type" intent extra picks the page shown first, so
 * onCreate must read it before initTablayout uses it. Selecting a tab switches its label between
 * bold and normal through a custom view, and the back frame closes the screen.
 */
package com.wu.jxzn.ui.main.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.main.ui.Fragment.PurchaseOrder2Fragment;
import com.wu.jxzn.ui.main.ui.Fragment.PurchaseOrder3Fragment;
import com.wu.jxzn.ui.main.ui.Fragment.PurchaseOrder4Fragment;
import com.wu.jxzn.ui.main.ui.Fragment.PurchaseOrderFragment;
import com.wu.jxzn.ui.main.ui.adapter.ViewPagerAdapter;
import com.wu.jxzn.ui.main.ui.model.FragmentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的采购单
 */

public class PurchaseOrderActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.fl_include_fh)
    FrameLayout flIncludeFh;
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    @BindView(R.id.vp_container)
    ViewPager vp_container;
    @BindView(R.id.toolbar_tl_tab)
    TabLayout toolbarTlTab;
    /**
     * Index of the first page, 0 to 3 in initFragments order. It stays 0 when there is no intent
     * or no "type" extra; for example, type 2 opens the 已完成 page.
     */
    private Integer typeSelection=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order);
        tvIncludeName.setText("我的采购订单");
        Intent intent =  getIntent();
        if(intent!=null){
            typeSelection = intent.getIntExtra("type", 0);
        }
        initTablayout();
        listener();
    }

    private void listener() {
        flIncludeFh.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fl_include_fh:
                finish();
                break;
        }
    }

    private void initTablayout() {
        ViewPagerAdapter vpAdapter = new ViewPagerAdapter(getSupportFragmentManager(),initFragments());
        // The limit is first raised to the page count, 4, while the adapter is set and the start
        // page chosen. It is then set to 1, which is the value left in effect.
        vp_container.setOffscreenPageLimit(vpAdapter.getCount());
        vp_container.setAdapter(vpAdapter);
        vp_container.setCurrentItem(typeSelection);
        vp_container.setOffscreenPageLimit(1);
        // setupWithViewPager creates the tabs from the adapter's pages; of the two mode calls that
        // follow, MODE_FIXED is the one that stays.
        toolbarTlTab.setupWithViewPager(vp_container);
        toolbarTlTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        toolbarTlTab.setTabMode(TabLayout.MODE_FIXED);
        toolbarTlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom tab layout is inflated on first use, and its android.R.id.text1 view
                // holds the label. A selected tab gets the TabLayout's text colors and bold type.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(toolbarTlTab.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                // Only the typeface is reset when a tab is unselected; the text color is left as
                // it was set on select.
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private List<FragmentInfo> initFragments() {
        // Each entry's integer matches its position in the list, and the list order is the page
        // and tab order that typeSelection indexes into.
        List<FragmentInfo> fragments = new ArrayList<>(4);
        fragments.add(new FragmentInfo("全部", 0, PurchaseOrderFragment.class));
        fragments.add(new FragmentInfo("对接中", 1, PurchaseOrder2Fragment.class));
        fragments.add(new FragmentInfo("已完成", 2, PurchaseOrder3Fragment.class));
        fragments.add(new FragmentInfo("已取消", 3, PurchaseOrder4Fragment.class));
        return fragments;
    }
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }

}
