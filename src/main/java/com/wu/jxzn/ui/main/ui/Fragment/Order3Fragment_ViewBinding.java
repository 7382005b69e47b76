/*
 * Connects Order3Fragment's four view fields to views in the inflated layout and releases them
 * again. The constructor finds each view by its resource ID under source. unbind clears the same
 * four fields and refuses to run a second time.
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

public class Order3Fragment_ViewBinding implements Unbinder {
  private Order3Fragment target;

  @UiThread
  public Order3Fragment_ViewBinding(Order3Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field if the ID is missing or
    // the view's type does not match.
    target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClassA'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order3Fragment target = this.target;
    // Clearing target before nulling the fields is what makes a repeated unbind land here and
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassA = null;
    target.refreshLayout = null;
    target.tvKby = null;
    target.pageEmpty = null;
  }
}
