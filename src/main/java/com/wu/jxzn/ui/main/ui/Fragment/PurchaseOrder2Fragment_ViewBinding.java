/*
 * Binds the four views that PurchaseOrder2Fragment reads into that fragment's fields, looking each
 * one up by id in the given root view. unbind() later sets all four fields to null and drops the
 * fragment reference.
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

public class PurchaseOrder2Fragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind(). After that it is null, which marks the
   * bindings as cleared.
   */
  private PurchaseOrder2Fragment target;

  @UiThread
  public PurchaseOrder2Fragment_ViewBinding(PurchaseOrder2Fragment target, View source) {
    this.target = target;

    // Butterknife throws if no view with this id exists or if the view is not of the given class.
    // The quoted text names the field in that error.
    target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClassA'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseOrder2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind() hits the
    // exception above.
    this.target = null;

    target.rvClassA = null;
    target.refreshLayout = null;
    target.tvKby = null;
    target.pageEmpty = null;
  }
}
