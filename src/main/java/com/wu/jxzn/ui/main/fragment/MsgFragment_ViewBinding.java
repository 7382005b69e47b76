/*
 * Connects MsgFragment's six view fields to views found by id in its inflated layout, and clears
 * them on unbind. A lookup throws if a view is missing or of another type. unbind nulls the stored
 * target first, so a second call throws, then resets the same six fields.
 */
package com.wu.jxzn.ui.main.fragment;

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

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  @UiThread
  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    target.tvIncludeName = Utils.findRequiredViewAsType(source, R.id.tv_include_name, "field 'tvIncludeName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerview'", RecyclerView.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
    // The refresh layout is bound from id smart and the recycler view from id rv, so field names
    // and ids differ.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSs = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tvSs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncludeName = null;
    target.recyclerview = null;
    target.tvKby = null;
    target.pageEmpty = null;
    target.refreshLayout = null;
    target.tvSs = null;
  }
}
