/*
 * Binds FreeTimeActivity's ten annotated view fields to views in its layout and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, so it works
 * only after setContentView has inflated the layout.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class FreeTimeActivity_ViewBinding implements Unbinder {
  private FreeTimeActivity target;

  @UiThread
  public FreeTimeActivity_ViewBinding(FreeTimeActivity target) {
    // Delegates with the window's root view as the search source for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeTimeActivity_ViewBinding(FreeTimeActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the expected type, so a
    // layout change fails at bind time rather than later with a null field.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.tvGccs = Utils.findRequiredViewAsType(source, R.id.tv_gccs, "field 'tvGccs'", TextView.class);
    target.etGxq = Utils.findRequiredViewAsType(source, R.id.et_gxq, "field 'etGxq'", EditText.class);
    target.etDrzr = Utils.findRequiredViewAsType(source, R.id.et_drzr, "field 'etDrzr'", EditText.class);
    target.tvTsK = Utils.findRequiredViewAsType(source, R.id.tv_ts_k, "field 'tvTsK'", TextView.class);
    target.tvTsJ = Utils.findRequiredViewAsType(source, R.id.tv_ts_j, "field 'tvTsJ'", TextView.class);
    target.tvZtK = Utils.findRequiredViewAsType(source, R.id.tv_zt_k, "field 'tvZtK'", EditText.class);
    target.tvZtJ = Utils.findRequiredViewAsType(source, R.id.tv_zt_j, "field 'tvZtJ'", EditText.class);
    target.llXyb = Utils.findRequiredViewAsType(source, R.id.ll_xyb, "field 'llXyb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTimeActivity target = this.target;
    // A second unbind throws because target was already cleared; otherwise every bound field is
    // set back to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.tvGccs = null;
    target.etGxq = null;
    target.etDrzr = null;
    target.tvTsK = null;
    target.tvTsJ = null;
    target.tvZtK = null;
    target.tvZtJ = null;
    target.llXyb = null;
  }
}
