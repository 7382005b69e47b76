/*
 * Fills the view fields of a SpecificActivity from its layout and later clears them. The
 * two-argument constructor looks up five views by resource id under a given root, and the
 * one-argument form passes the activity window's decor view as that root.
 */
package com.wu.jxzn.ui.supplydemand;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class SpecificActivity_ViewBinding implements Unbinder {
  private SpecificActivity target;

  @UiThread
  public SpecificActivity_ViewBinding(SpecificActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecificActivity_ViewBinding(SpecificActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // type there, fails here instead of leaving a null field.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cXq = Utils.findRequiredViewAsType(source, R.id.c_xq, "field 'cXq'", EditText.class);
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.tvTitle = null;
    target.cXq = null;
    target.tvTj = null;
  }
}
