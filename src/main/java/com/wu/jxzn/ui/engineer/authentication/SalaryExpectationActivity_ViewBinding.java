/*
 * Butter Knife view binding for SalaryExpectationActivity: the constructor looks up the six
 * annotated views by id in the given root and assigns them to the activity's fields, and unbind()
 * nulls them. The one-argument constructor uses the window's decor view, so it works only after
 * the content view is set.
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

public class SalaryExpectationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null to record that the fields were cleared.
   */
  private SalaryExpectationActivity target;

  @UiThread
  public SalaryExpectationActivity_ViewBinding(SalaryExpectationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryExpectationActivity_ViewBinding(SalaryExpectationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type, naming
    // the field from the quoted string.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", TextView.class);
    target.etQwxz = Utils.findRequiredViewAsType(source, R.id.et_qwxz, "field 'etQwxz'", EditText.class);
    target.llQwxz = Utils.findRequiredViewAsType(source, R.id.ll_qwxz, "field 'llQwxz'", LinearLayout.class);
    target.llXyb = Utils.findRequiredViewAsType(source, R.id.ll_xyb, "field 'llXyb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryExpectationActivity target = this.target;
    // Calling unbind() twice fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.llMy = null;
    target.etQwxz = null;
    target.llQwxz = null;
    target.llXyb = null;
  }
}
