/*
 * Fills the seven view fields of a SupplyDemandActivity, including its tab bar and pager, from its
 * layout, and clears them on unbind. The one-argument constructor searches the activity window's
 * decor view, while the other searches any given root. Fields are assigned in the constructor, so
 * they are usable as soon as it returns.
 */
package com.wu.jxzn.ui.supplydemand;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class SupplyDemandActivity_ViewBinding implements Unbinder {
  private SupplyDemandActivity target;

  @UiThread
  public SupplyDemandActivity_ViewBinding(SupplyDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyDemandActivity_ViewBinding(SupplyDemandActivity target, View source) {
    this.target = target;

    // Lookups are required: a missing id or a view of the wrong class fails the binding at once
    // rather than leaving a null field.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.flFh = Utils.findRequiredViewAsType(source, R.id.fl_fh, "field 'flFh'", FrameLayout.class);
    target.tvQh = Utils.findRequiredViewAsType(source, R.id.tv_qh, "field 'tvQh'", TextView.class);
    target.llSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    target.toolbarTlTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tl_tab, "field 'toolbarTlTab'", TabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    target.ll_fb = Utils.findRequiredViewAsType(source, R.id.ll_fb, "field 'll_fb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the null check above and
    // throws.
    this.target = null;

    target.llBr = null;
    target.flFh = null;
    target.tvQh = null;
    target.llSc = null;
    target.toolbarTlTab = null;
    target.vpContainer = null;
    target.ll_fb = null;
  }
}
