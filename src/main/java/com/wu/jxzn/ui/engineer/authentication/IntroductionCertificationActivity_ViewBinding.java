/*
 * Binds IntroductionCertificationActivity's three annotated view fields to views in its layout and
 * clears them on unbind.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class IntroductionCertificationActivity_ViewBinding implements Unbinder {
  private IntroductionCertificationActivity target;

  @UiThread
  public IntroductionCertificationActivity_ViewBinding(
      IntroductionCertificationActivity target) {
    // Searches the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionCertificationActivity_ViewBinding(
      IntroductionCertificationActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view type differs, so layout mismatches
    // fail at bind time.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llTz = Utils.findRequiredViewAsType(source, R.id.ll_tz, "field 'llTz'", LinearLayout.class);
    target.tv_rz = Utils.findRequiredViewAsType(source, R.id.tv_rz, "field 'tv_rz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionCertificationActivity target = this.target;
    // A second unbind throws; otherwise all three fields are reset to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llTz = null;
    target.tv_rz = null;
  }
}
