/*
 * Connects MainFragment's view fields to views in its inflated layout, and later disconnects them.
 * The constructor looks up each view id in source and assigns the view to the matching field of
 * the target. unbind drops the stored target and sets the same nineteen fields back to null. The
 * binding holds its target from construction until unbind, and unbind can succeed only once.
 */
package com.wu.jxzn.ui.main.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wu.jxzn.R;
import com.wu.jxzn.view.ExpandableGridView;
import com.wu.jxzn.view.JudgeNestedScrollView;
import com.wu.jxzn.view.MainScrollUpAdvertisementView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it stays non-null until unbind clears it, and unbind
   * checks this to detect a second call.
   */
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.poitBanner = Utils.findRequiredViewAsType(source, R.id.poitBanner, "field 'poitBanner'", BGABanner.class);
    target.main_advertisement_view = Utils.findRequiredViewAsType(source, R.id.main_advertisement_view, "field 'main_advertisement_view'", MainScrollUpAdvertisementView.class);
    target.gvRsgjc = Utils.findRequiredViewAsType(source, R.id.gv_rsgjc, "field 'gvRsgjc'", ExpandableGridView.class);
    target.gvRsgjc2 = Utils.findRequiredViewAsType(source, R.id.gv_rsgjc_2, "field 'gvRsgjc2'", ExpandableGridView.class);
    target.llFlxx = Utils.findRequiredViewAsType(source, R.id.ll_flxx, "field 'llFlxx'", LinearLayout.class);
    target.llPpxx = Utils.findRequiredViewAsType(source, R.id.ll_ppxx, "field 'llPpxx'", LinearLayout.class);
    target.llXryl = Utils.findRequiredViewAsType(source, R.id.ll_xryl, "field 'llXryl'", LinearLayout.class);
    target.llCght = Utils.findRequiredViewAsType(source, R.id.ll_cght, "field 'llCght'", LinearLayout.class);
    target.fl_sc = Utils.findRequiredViewAsType(source, R.id.fl_sc, "field 'fl_sc'", LinearLayout.class);
    target.fl_kf_400 = Utils.findRequiredViewAsType(source, R.id.fl_kf_400, "field 'fl_kf_400'", LinearLayout.class);
    target.tv_sc_sl = Utils.findRequiredViewAsType(source, R.id.tv_sc_sl, "field 'tv_sc_sl'", TextView.class);
    target.ll_ppgd = Utils.findRequiredViewAsType(source, R.id.ll_ppgd, "field 'll_ppgd'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Field and id names do not always match: mViewPager comes from id viewPager, and both tab
    // layouts come from ids spelled tableLayout and tableLayout2.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'mTabLayout'", TabLayout.class);
    target.mTabLayout2 = Utils.findRequiredViewAsType(source, R.id.tableLayout2, "field 'mTabLayout2'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.rl_tou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rl_tou'", LinearLayout.class);
  }

  /**
   * Releases the view references so the fragment no longer holds views from a layout that has been
   * torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so this binding stops referring to the
    // fragment even though the field resets use the local copy.
    this.target = null;

    target.poitBanner = null;
    target.main_advertisement_view = null;
    target.gvRsgjc = null;
    target.gvRsgjc2 = null;
    target.llFlxx = null;
    target.llPpxx = null;
    target.llXryl = null;
    target.llCght = null;
    target.fl_sc = null;
    target.fl_kf_400 = null;
    target.tv_sc_sl = null;
    target.ll_ppgd = null;
    target.refreshLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mTabLayout2 = null;
    target.toolbar = null;
    target.scrollView = null;
    target.rl_tou = null;
  }
}
