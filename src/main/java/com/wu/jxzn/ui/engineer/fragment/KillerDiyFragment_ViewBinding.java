/*
 * Connects KillerDiyFragment's five view fields, including the topic TabLayout, to views found by
 * id in the inflated layout, and clears them again on unbind.
 */
package com.wu.jxzn.ui.engineer.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wu.jxzn.R;

public class KillerDiyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the binding as released.
   */
  private KillerDiyFragment target;

  @UiThread
  public KillerDiyFragment_ViewBinding(KillerDiyFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from source or the view has
    // another type, so the layout must provide all five ids.
    target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClassA'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once: target is cleared first, so a second call throws, and nulling the fields
    // stops the fragment holding views from a destroyed layout.
    KillerDiyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassA = null;
    target.refreshLayout = null;
    target.tvKby = null;
    target.pageEmpty = null;
    target.tableLayout = null;
  }
}
