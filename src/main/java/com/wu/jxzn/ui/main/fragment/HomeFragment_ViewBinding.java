/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor finds each view by
 * id under the given root and assigns it, cast to the field's widget type, into the fragment.
 * unbind nulls those same fields and drops the fragment reference. Binding must come before
 * unbinding, and unbinding works only once.
 */
package com.wu.jxzn.ui.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wu.jxzn.R;
import com.wu.jxzn.view.AutoPollRecyclerView;
import com.wu.jxzn.view.JudgeNestedScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw an
    // IllegalStateException naming the field, so every id listed here must be present in the
    // layout the fragment inflates.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.poitBanner = Utils.findRequiredViewAsType(source, R.id.poitBanner, "field 'poitBanner'", BGABanner.class);
    target.llCpfl = Utils.findRequiredViewAsType(source, R.id.ll_cpfl, "field 'llCpfl'", LinearLayout.class);
    target.llSys = Utils.findRequiredViewAsType(source, R.id.ll_sys, "field 'llSys'", LinearLayout.class);
    target.llGcs = Utils.findRequiredViewAsType(source, R.id.ll_gcs, "field 'llGcs'", LinearLayout.class);
    target.llCght = Utils.findRequiredViewAsType(source, R.id.ll_cght, "field 'llCght'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Here and for rvClassA the field name differs from the id (map, rv), so renaming either side
    // means editing this line rather than relying on matching names.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.llrx = Utils.findRequiredViewAsType(source, R.id.llrx, "field 'llrx'", LinearLayout.class);
    target.llLaboratory = Utils.findRequiredViewAsType(source, R.id.ll_laboratory, "field 'llLaboratory'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llDiy = Utils.findRequiredViewAsType(source, R.id.llDiy, "field 'llDiy'", LinearLayout.class);
    target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClassA'", RecyclerView.class);
    target.llgx = Utils.findRequiredViewAsType(source, R.id.llgx, "field 'llgx'", LinearLayout.class);
    target.rvgx = Utils.findRequiredViewAsType(source, R.id.rvgx, "field 'rvgx'", AutoPollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields means a second call finds null and throws instead of
    // silently repeating the work.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only references are dropped here; nothing in this method stops or destroys the map view, the
    // banner or the auto-scrolling list.
    target.llBr = null;
    target.poitBanner = null;
    target.llCpfl = null;
    target.llSys = null;
    target.llGcs = null;
    target.llCght = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.mapView = null;
    target.llrx = null;
    target.llLaboratory = null;
    target.recyclerView = null;
    target.llDiy = null;
    target.rvClassA = null;
    target.llgx = null;
    target.rvgx = null;
  }
}
