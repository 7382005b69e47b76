/*
 * Connects a WorkExperience2Activity to its layout's views and later releases them. The
 * constructor finds each view by resource id and stores it in the activity's field of the same
 * name, and unbind clears them all. Unbinding a second time throws.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class WorkExperience2Activity_ViewBinding implements Unbinder {
  private WorkExperience2Activity target;

  @UiThread
  public WorkExperience2Activity_ViewBinding(WorkExperience2Activity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkExperience2Activity_ViewBinding(WorkExperience2Activity target, View source) {
    this.target = target;

    // Throws if an id is absent or the view has another class, naming the field in the message.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.llTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'llTj'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.etKs = Utils.findRequiredViewAsType(source, R.id.et_ks, "field 'etKs'", EditText.class);
    target.etJs = Utils.findRequiredViewAsType(source, R.id.et_js, "field 'etJs'", EditText.class);
    target.etMs = Utils.findRequiredViewAsType(source, R.id.et_ms, "field 'etMs'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkExperience2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.llTj = null;
    target.tvName = null;
    target.etKs = null;
    target.etJs = null;
    target.etMs = null;
  }
}
