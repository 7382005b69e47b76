/*
 * Connects UserNewsFragment's four view fields to views found under an inflated layout, and later
 * releases them. The constructor resolves each id as a required view of the field's type. unbind
 * sets every field to null so the fragment no longer holds the views. A binding may be unbound
 * only once.
 */
package com.wu.jxzn.ui.engineer.fragment;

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

public class UserNewsFragment_ViewBinding implements Unbinder {
  private UserNewsFragment target;

  @UiThread
  public UserNewsFragment_ViewBinding(UserNewsFragment target, View source) {
    this.target = target;

    // The layout id rv maps to the field rvClassA, and smart maps to refreshLayout, so ids and
    // field names do not match one for one.
    target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClassA'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNewsFragment target = this.target;
    // Calling unbind a second time throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassA = null;
    target.refreshLayout = null;
    target.tvKby = null;
    target.pageEmpty = null;
  }
}
