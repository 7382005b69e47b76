/*
 * Assigns EngineerActivity's eight @BindView fields from a layout and clears them again on unbind.
 * The pattern matches the certification screen's binding: a missing or wrongly typed view fails
 * during binding, and a second unbind throws IllegalStateException.
 */
package com.wu.jxzn.ui.engineer;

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

public class EngineerActivity_ViewBinding implements Unbinder {
  private EngineerActivity target;

  @UiThread
  public EngineerActivity_ViewBinding(EngineerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngineerActivity_ViewBinding(EngineerActivity target, View source) {
    this.target = target;

    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    // fl_fh must be a FrameLayout in this layout, unlike the ll_fh LinearLayout of the
    // certification screen. A mismatched class makes the bind fail.
    target.flFh = Utils.findRequiredViewAsType(source, R.id.fl_fh, "field 'flFh'", FrameLayout.class);
    target.tvQh = Utils.findRequiredViewAsType(source, R.id.tv_qh, "field 'tvQh'", TextView.class);
    target.llSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    target.llCwgcs = Utils.findRequiredViewAsType(source, R.id.ll_cwgcs, "field 'llCwgcs'", LinearLayout.class);
    target.toolbarTlTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tl_tab, "field 'toolbarTlTab'", TabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    target.ll_fb = Utils.findRequiredViewAsType(source, R.id.ll_fb, "field 'll_fb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the eight fields lets the activity drop its view references. target is cleared first
    // so that a repeated call fails instead of running twice.
    this.target = null;

    target.llBr = null;
    target.flFh = null;
    target.tvQh = null;
    target.llSc = null;
    target.llCwgcs = null;
    target.toolbarTlTab = null;
    target.vpContainer = null;
    target.ll_fb = null;
  }
}
