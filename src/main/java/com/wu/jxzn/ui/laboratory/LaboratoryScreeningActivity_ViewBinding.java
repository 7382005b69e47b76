/*
 * Binds the screening activity's thirteen annotated view fields by resource ID, and clears them
 * again in unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches a given root. Each lookup must find a view of the declared type, or it
 * throws.
 */
package com.wu.jxzn.ui.laboratory;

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

public class LaboratoryScreeningActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  private LaboratoryScreeningActivity target;

  @UiThread
  public LaboratoryScreeningActivity_ViewBinding(LaboratoryScreeningActivity target) {
    // The decor view is the window's root, so every view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaboratoryScreeningActivity_ViewBinding(LaboratoryScreeningActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view has another class; the
    // quoted field name appears in that error.
    target.tvCz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tvCz'", TextView.class);
    target.tvSxQd = Utils.findRequiredViewAsType(source, R.id.tv_sx_qd, "field 'tvSxQd'", TextView.class);
    target.llSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.sx = Utils.findRequiredViewAsType(source, R.id.sx, "field 'sx'", LinearLayout.class);
    target.tvts = Utils.findRequiredViewAsType(source, R.id.tvts, "field 'tvts'", TextView.class);
    // The layout ID rv fills the field named rvClassA.
    target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClassA'", RecyclerView.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaboratoryScreeningActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so that the activity no longer holds its views after unbind.
    target.tvCz = null;
    target.tvSxQd = null;
    target.llSc = null;
    target.navView = null;
    target.drawerLayout = null;
    target.llBr = null;
    target.llFh = null;
    target.sx = null;
    target.tvts = null;
    target.rvClassA = null;
    target.tvKby = null;
    target.pageEmpty = null;
    target.refreshLayout = null;
  }
}
