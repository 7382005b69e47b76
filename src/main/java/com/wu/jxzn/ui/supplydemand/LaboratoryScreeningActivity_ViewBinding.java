/*
 * ButterKnife binder that finds the thirteen views of LaboratoryScreeningActivity by id, checks
 * each one's type, and assigns it to the matching package-visible field. unbind clears the same
 * fields and drops the target.
 */
package com.wu.jxzn.ui.supplydemand;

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
  private LaboratoryScreeningActivity target;

  @UiThread
  public LaboratoryScreeningActivity_ViewBinding(LaboratoryScreeningActivity target) {
    // The decor view is the search root, so binding must follow setContentView, which the activity
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaboratoryScreeningActivity_ViewBinding(LaboratoryScreeningActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is of another type, so
    // the layout must hold all thirteen ids.
    target.tvCz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tvCz'", TextView.class);
    target.tvSxQd = Utils.findRequiredViewAsType(source, R.id.tv_sx_qd, "field 'tvSxQd'", TextView.class);
    target.llSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    // nav_view and drawer_layout are bound here, but the activity also looks both up again by id
    // before using them.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.sx = Utils.findRequiredViewAsType(source, R.id.sx, "field 'sx'", LinearLayout.class);
    target.tvts = Utils.findRequiredViewAsType(source, R.id.tvts, "field 'tvts'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaboratoryScreeningActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so any view access in the activity after unbind gets null.
    target.tvCz = null;
    target.tvSxQd = null;
    target.llSc = null;
    target.navView = null;
    target.drawerLayout = null;
    target.llBr = null;
    target.llFh = null;
    target.sx = null;
    target.tvts = null;
    target.rv = null;
    target.tvKby = null;
    target.pageEmpty = null;
    target.smart = null;
  }
}
