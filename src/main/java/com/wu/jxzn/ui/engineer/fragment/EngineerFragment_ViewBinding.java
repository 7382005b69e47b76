/*
 * Butter Knife view binding for EngineerFragment. The constructor finds each annotated view in the
 * given root by id, casts it and stores it in the matching fragment field. unbind sets those
 * fields back to null and detaches itself from the fragment, so calling it a second time throws.
 */
package com.wu.jxzn.ui.engineer.fragment;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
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

public class EngineerFragment_ViewBinding implements Unbinder {
  private EngineerFragment target;

  @UiThread
  public EngineerFragment_ViewBinding(EngineerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has a different type.
    target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClassA'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
    target.llCl = Utils.findRequiredViewAsType(source, R.id.ll_cl, "field 'llCl'", LinearLayout.class);
    target.tvCz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tvCz'", TextView.class);
    target.tvSxQd = Utils.findRequiredViewAsType(source, R.id.tv_sx_qd, "field 'tvSxQd'", TextView.class);
    target.llSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineerFragment target = this.target;
    // The target is set to null below, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment no longer holds views from the destroyed layout.
    target.rvClassA = null;
    target.refreshLayout = null;
    target.tvKby = null;
    target.pageEmpty = null;
    target.llCl = null;
    target.tvCz = null;
    target.tvSxQd = null;
    target.llSc = null;
    target.navView = null;
    target.drawerLayout = null;
  }
}
