/*
 * Binds the activity's annotated view fields to the views with matching ids and clears them again
 * on unbind.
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

public class AcademicEducation2Activity_ViewBinding implements Unbinder {
  private AcademicEducation2Activity target;

  @UiThread
  public AcademicEducation2Activity_ViewBinding(AcademicEducation2Activity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcademicEducation2Activity_ViewBinding(AcademicEducation2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type; the string
    // names the field in that error.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.llTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'llTj'", LinearLayout.class);
    target.etXxmc = Utils.findRequiredViewAsType(source, R.id.et_xxmc, "field 'etXxmc'", EditText.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
    target.etSxzy = Utils.findRequiredViewAsType(source, R.id.et_sxzy, "field 'etSxzy'", EditText.class);
    target.etRxsj = Utils.findRequiredViewAsType(source, R.id.et_rxsj, "field 'etRxsj'", EditText.class);
    target.etBysj = Utils.findRequiredViewAsType(source, R.id.et_bysj, "field 'etBysj'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcademicEducation2Activity target = this.target;
    // A second unbind fails with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then each bound field is set to null so the activity
    // no longer holds its views.
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.llTj = null;
    target.etXxmc = null;
    target.tvXl = null;
    target.etSxzy = null;
    target.etRxsj = null;
    target.etBysj = null;
  }
}
