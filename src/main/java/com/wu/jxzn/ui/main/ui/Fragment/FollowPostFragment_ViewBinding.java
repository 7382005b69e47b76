/*
 * Attaches FollowPostFragment's four @BindView fields to views found by id under source and clears
 * them in unbind. Each field is filled from the id named in its annotation; for example, rvClassA
 * comes from R.id.rv.
 */
package com.wu.jxzn.ui.main.ui.Fragment;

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

public class FollowPostFragment_ViewBinding implements Unbinder {
  private FollowPostFragment target;

  @UiThread
  public FollowPostFragment_ViewBinding(FollowPostFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the layout must provide
    // all four views.
    target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClassA'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowPostFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassA = null;
    target.refreshLayout = null;
    target.tvKby = null;
    target.pageEmpty = null;
  }
}
