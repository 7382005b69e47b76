/*
 * Looks up the back button, title, the three input fields and the submit button of
 * BindEmailActivity by id and stores them in its fields. unbind sets them back to null. Each
 * lookup must find a view of the stated class or construction throws.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class BindEmailActivity_ViewBinding implements Unbinder {
  private BindEmailActivity target;

  @UiThread
  public BindEmailActivity_ViewBinding(BindEmailActivity target) {
    // Searching from the decor view requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindEmailActivity_ViewBinding(BindEmailActivity target, View source) {
    this.target = target;

    target.flIncludeFh = Utils.findRequiredViewAsType(source, R.id.fl_include_fh, "field 'flIncludeFh'", FrameLayout.class);
    target.tvIncludeName = Utils.findRequiredViewAsType(source, R.id.tv_include_name, "field 'tvIncludeName'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etMm = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'etMm'", EditText.class);
    target.etMm2 = Utils.findRequiredViewAsType(source, R.id.et_mm2, "field 'etMm2'", EditText.class);
    target.icTj = Utils.findRequiredViewAsType(source, R.id.ic_tj, "field 'icTj'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindEmailActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flIncludeFh = null;
    target.tvIncludeName = null;
    target.etEmail = null;
    target.etMm = null;
    target.etMm2 = null;
    target.icTj = null;
  }
}
