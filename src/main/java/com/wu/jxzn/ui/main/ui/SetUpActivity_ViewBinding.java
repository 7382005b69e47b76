/*
 * Copies the settings layout's views into SetUpActivity's fields and clears them again under
 * ButterKnife's Unbinder contract. The one-argument constructor searches from the window's decor
 * view and hands off to the two-argument one, which fills each field by id; unbind() nulls the
 * same fields once.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Valid only after setContentView, since the decor view must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class does not match, so the layout
    // must define all of these views.
    target.flIncludeFh = Utils.findRequiredViewAsType(source, R.id.fl_include_fh, "field 'flIncludeFh'", LinearLayout.class);
    target.tvIncludeName = Utils.findRequiredViewAsType(source, R.id.tv_include_name, "field 'tvIncludeName'", TextView.class);
    target.llQyRz = Utils.findRequiredViewAsType(source, R.id.ll_qy_rz, "field 'llQyRz'", LinearLayout.class);
    target.llGrsmrz = Utils.findRequiredViewAsType(source, R.id.ll_grsmrz, "field 'llGrsmrz'", LinearLayout.class);
    target.btTc = Utils.findRequiredViewAsType(source, R.id.bt_tc, "field 'btTc'", Button.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.llEmilBd = Utils.findRequiredViewAsType(source, R.id.ll_emil_bd, "field 'llEmilBd'", LinearLayout.class);
    target.tvEmil = Utils.findRequiredViewAsType(source, R.id.tv_emil, "field 'tvEmil'", TextView.class);
    target.tvVersionUpdate = Utils.findRequiredViewAsType(source, R.id.tv_versionUpdate, "field 'tvVersionUpdate'", TextView.class);
    target.llVersionUpdate = Utils.findRequiredViewAsType(source, R.id.ll_versionUpdate, "field 'llVersionUpdate'", LinearLayout.class);
    target.tvGxbs = Utils.findRequiredViewAsType(source, R.id.tv_gxbs, "field 'tvGxbs'", TextView.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // A repeated unbind() throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views; the activity must not touch them after unbinding.
    target.flIncludeFh = null;
    target.tvIncludeName = null;
    target.llQyRz = null;
    target.llGrsmrz = null;
    target.btTc = null;
    target.tvNo = null;
    target.llEmilBd = null;
    target.tvEmil = null;
    target.tvVersionUpdate = null;
    target.llVersionUpdate = null;
    target.tvGxbs = null;
    target.llFeedback = null;
    target.llBr = null;
  }
}
