/*
 * Shows a screen with a return button and two swipeable pages, a basic-information page and a news
 * page, switched through a scrollable tab strip. onCreate sets the layout, binds the view fields
 * with ButterKnife, then wires the return button and builds the pager. Binding must come first
 * because both later steps read the bound fields. Selected tab titles are drawn bold through a
 * custom tab view, and unselected ones use the default face.
 */
package com.wu.jxzn.ui.engineer;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.engineer.fragment.UserInformationFragment;
import com.wu.jxzn.ui.engineer.fragment.UserNewsFragment;
import com.wu.jxzn.ui.main.ui.adapter.ViewPagerAdapter;
import com.wu.jxzn.ui.main.ui.model.FragmentInfo;
import com.wu.jxzn.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowUserDetailsActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.llBr)
    LinearLayout llBr;
    @BindView(R.id.ll_fh)
    LinearLayout llFh;
    @BindView(R.id.toolbar_tl_tab)
    TabLayout toolbarTlTab;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_user);
        ButterKnife.bind(this);
        listener();
        initTablayout();
    }

    /**
     * Sets the llBr strip's height to the value ScreenUtil.getStatusBarHeight returns for
     * mActivity, which goes with the full-screen mode answered below, and makes the return
     * container clickable.
     */
    private void listener(){
        ViewGroup.LayoutParams layoutParams = llBr.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(mActivity);
        llBr.setLayoutParams(layoutParams);
        llFh.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the ll_fh id is handled; a click from any other view using this listener falls
        // through with no effect.
        switch (view.getId())
        {
            case R.id.ll_fh:
                finish();
                break;
        }
    }

    private void initTablayout() {
        ViewPagerAdapter adapter=new ViewPagerAdapter(getSupportFragmentManager(),initFragments());
        // The limit set here from the adapter's page count is replaced by the call with 2 below,
        // so 2 is the value in effect.
        vpContainer.setOffscreenPageLimit(adapter.getCount());
        vpContainer.setAdapter(adapter);
        vpContainer.setCurrentItem(0);
        vpContainer.setOffscreenPageLimit(2);
        // setupWithViewPager creates one tab per adapter page, so the tabs follow the order of the
        // list built in initFragments.
        toolbarTlTab.setupWithViewPager(vpContainer);
        toolbarTlTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        toolbarTlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab gets the custom text layout the first time it is selected or unselected;
                // later calls reuse the view already set.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }

                TextView tv_tab = (TextView)tab.getCustomView().findViewById(android.R.id.text1);//获取自定义的TextView
                // Uses the strip's own text color list, so the custom view keeps following the tab
                // strip's selected and unselected colors.
                tv_tab.setTextColor(toolbarTlTab.getTabTextColors());//修改了文字的颜色
                tv_tab.setTypeface(Typeface.DEFAULT_BOLD);//修改了粗体
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tv_tab = (TextView)tab.getCustomView().findViewById(android.R.id.text1);//获取自定义的TextView
                tv_tab.setTypeface(Typeface.DEFAULT);//修改了粗体
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private List<FragmentInfo> initFragments() {
        // Entry order sets page order: index 0 is the information page and index 1 the news page.
        List<FragmentInfo> fg = new ArrayList<>(4);//放全部的Fragment
        fg.add(new FragmentInfo("基本信息", 0, UserInformationFragment.class));
        fg.add(new FragmentInfo("动态", 1, UserNewsFragment.class));
        return fg;
    }


    /**
     * Answers true to BaseActivity's full-screen and dark status-bar text queries; the status-bar
     * spacer sized in listener() goes with the full-screen answer.
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
