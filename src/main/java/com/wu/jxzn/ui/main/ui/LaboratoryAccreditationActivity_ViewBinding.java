/*
 * Fills LaboratoryAccreditationActivity's @BindView fields from its layout and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument one looks up all ten ids in the given view and casts each one to its field's type.
 * unbind nulls the same ten fields and drops target.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class LaboratoryAccreditationActivity_ViewBinding implements Unbinder {
  private LaboratoryAccreditationActivity target;

  @UiThread
  public LaboratoryAccreditationActivity_ViewBinding(LaboratoryAccreditationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaboratoryAccreditationActivity_ViewBinding(LaboratoryAccreditationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or belongs to a view of another type. A
    // layout lacking one of these ids therefore fails at bind time rather than at first use.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.llTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'llTj'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_Email, "field 'etEmail'", EditText.class);
    target.etJj = Utils.findRequiredViewAsType(source, R.id.et_jj, "field 'etJj'", EditText.class);
    target.llAddImg = Utils.findRequiredViewAsType(source, R.id.ll_add_img, "field 'llAddImg'", ImageView.class);
    target.tvXybTg = Utils.findRequiredViewAsType(source, R.id.tv_xyb_tg, "field 'tvXybTg'", TextView.class);
    target.llXyb = Utils.findRequiredViewAsType(source, R.id.ll_xyb, "field 'llXyb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaboratoryAccreditationActivity target = this.target;
    // Stops a second unbind: target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer references its views once it is unbound.
    target.llBr = null;
    target.llFh = null;
    target.llTj = null;
    target.etName = null;
    target.etNo = null;
    target.etEmail = null;
    target.etJj = null;
    target.llAddImg = null;
    target.tvXybTg = null;
    target.llXyb = null;
  }
}
