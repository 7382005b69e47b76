/*
 * Connects MainClassificationFragment to its inflated layout. The constructor looks up four views
 * by ID inside source and assigns them to the fragment's package-private fields. unbind releases
 * those references again when the fragment's view goes away.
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

public class MainClassificationFragment_ViewBinding implements Unbinder {
  private MainClassificationFragment target;

  @UiThread
  public MainClassificationFragment_ViewBinding(MainClassificationFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name identifies
    // which binding failed in the error message.
    target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClassA'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainClassificationFragment target = this.target;
    // Clearing this.target before nulling the fields makes a repeated unbind call throw, so the
    // views are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassA = null;
    target.refreshLayout = null;
    target.tvKby = null;
    target.pageEmpty = null;
  }
}
