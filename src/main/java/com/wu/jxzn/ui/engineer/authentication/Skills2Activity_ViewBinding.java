/*
 * Connects Skills2Activity's annotated view fields to the views in its layout and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches any given root and assigns each field by id and expected type. unbind
 * drops the target reference first and then nulls every field, so a second call throws.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.utils.flow.FlowTagLayout;

public class Skills2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null to mark the bindings as cleared.
   */
  private Skills2Activity target;

  @UiThread
  public Skills2Activity_ViewBinding(Skills2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Skills2Activity_ViewBinding(Skills2Activity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the source view or the view
    // has another type. A layout lacking any of these ids therefore fails at bind time, not at
    // first use.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.etZwjs = Utils.findRequiredViewAsType(source, R.id.et_zwjs, "field 'etZwjs'", EditText.class);
    target.etYynl = Utils.findRequiredViewAsType(source, R.id.et_yynl, "field 'etYynl'", EditText.class);
    target.sizeFlowLayout = Utils.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'sizeFlowLayout'", FlowTagLayout.class);
    target.llXyb = Utils.findRequiredViewAsType(source, R.id.ll_xyb, "field 'llXyb'", LinearLayout.class);
    target.tvNy = Utils.findRequiredViewAsType(source, R.id.tv_ny, "field 'tvNy'", TextView.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Skills2Activity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.etZwjs = null;
    target.etYynl = null;
    target.sizeFlowLayout = null;
    target.llXyb = null;
    target.tvNy = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioGroup = null;
  }
}
