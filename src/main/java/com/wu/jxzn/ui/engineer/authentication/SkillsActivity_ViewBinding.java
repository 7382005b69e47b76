/*
 * Connects a SkillsActivity to the views of its layout and later releases them. One constructor
 * finds each view in the given root by resource id and writes it into the activity's field of the
 * same name. unbind clears the stored activity first and then every one of those fields. A binding
 * can be unbound only once.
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

public class SkillsActivity_ViewBinding implements Unbinder {
  private SkillsActivity target;

  @UiThread
  public SkillsActivity_ViewBinding(SkillsActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must have run
    // before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillsActivity_ViewBinding(SkillsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view is not of the named class;
    // the quoted text names the field in that error.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.sizeFlowLayout = Utils.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'sizeFlowLayout'", FlowTagLayout.class);
    target.etZwjs = Utils.findRequiredViewAsType(source, R.id.et_zwjs, "field 'etZwjs'", EditText.class);
    target.etYynl = Utils.findRequiredViewAsType(source, R.id.et_yynl, "field 'etYynl'", EditText.class);
    target.llXyb = Utils.findRequiredViewAsType(source, R.id.ll_xyb, "field 'llXyb'", LinearLayout.class);
    target.tvNy = Utils.findRequiredViewAsType(source, R.id.tv_ny, "field 'tvNy'", TextView.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.sizeFlowLayout = null;
    target.etZwjs = null;
    target.etYynl = null;
    target.llXyb = null;
    target.tvNy = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioGroup = null;
  }
}
