/*
 * ButterKnife view binding for LoginActivity. The constructors look up each bound id in the given
 * view and assign the typed result to the matching activity field, and unbind() sets those fields
 * to null and drops the target. All twelve lookups use findRequiredViewAsType, so each id must
 * exist in the layout with a compatible type. unbind() works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.wu.jxzn.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The quoted field name is used in ButterKnife's error message when a required view is missing
    // or has the wrong type.
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
    target.etYx = Utils.findRequiredViewAsType(source, R.id.et_yx, "field 'etYx'", EditText.class);
    target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    target.etMm = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'etMm'", EditText.class);
    target.ivYc = Utils.findRequiredViewAsType(source, R.id.iv_yc, "field 'ivYc'", ImageView.class);
    target.tvDhyzmDl = Utils.findRequiredViewAsType(source, R.id.tv_dhyzm_dl, "field 'tvDhyzmDl'", TextView.class);
    target.tvWjma = Utils.findRequiredViewAsType(source, R.id.tv_wjma, "field 'tvWjma'", TextView.class);
    target.btDl = Utils.findRequiredViewAsType(source, R.id.bt_dl, "field 'btDl'", Button.class);
    target.ivTy = Utils.findRequiredViewAsType(source, R.id.iv_ty, "field 'ivTy'", ImageView.class);
    target.flTy = Utils.findRequiredViewAsType(source, R.id.fl_ty, "field 'flTy'", FrameLayout.class);
    target.tvYhfwxy = Utils.findRequiredViewAsType(source, R.id.tv_yhfwxy, "field 'tvYhfwxy'", TextView.class);
    target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tvYszc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the guard above.
    this.target = null;

    target.tvZc = null;
    target.etYx = null;
    target.ivSc = null;
    target.etMm = null;
    target.ivYc = null;
    target.tvDhyzmDl = null;
    target.tvWjma = null;
    target.btDl = null;
    target.ivTy = null;
    target.flTy = null;
    target.tvYhfwxy = null;
    target.tvYszc = null;
  }
}
