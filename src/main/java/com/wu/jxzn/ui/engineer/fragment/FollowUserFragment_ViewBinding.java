/*
 * Connects FollowUserFragment's four view fields to views found by id in the inflated layout, and
 * clears those fields again on unbind.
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

public class FollowUserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the binding as released.
   */
  private FollowUserFragment target;

  @UiThread
  public FollowUserFragment_ViewBinding(FollowUserFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // field name is used in that error.
    target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClassA'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once: target is cleared first, so a second call throws, and nulling the fields
    // stops the fragment keeping views of a detached layout.
    FollowUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassA = null;
    target.refreshLayout = null;
    target.tvKby = null;
    target.pageEmpty = null;
  }
}
