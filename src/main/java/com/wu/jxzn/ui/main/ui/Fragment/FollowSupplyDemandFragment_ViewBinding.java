/*
 * Binds FollowSupplyDemandFragment's four annotated view fields from a root view. The constructor
 * looks each one up by id, checks its type and assigns it; unbind nulls the same fields.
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

public class FollowSupplyDemandFragment_ViewBinding implements Unbinder {
  private FollowSupplyDemandFragment target;

  @UiThread
  public FollowSupplyDemandFragment_ViewBinding(FollowSupplyDemandFragment target, View source) {
    this.target = target;

    // A missing view or wrong type makes this lookup throw, with the field name in the message.
    target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClassA'", RecyclerView.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowSupplyDemandFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassA = null;
    target.tvKby = null;
    target.pageEmpty = null;
    target.refreshLayout = null;
  }
}
