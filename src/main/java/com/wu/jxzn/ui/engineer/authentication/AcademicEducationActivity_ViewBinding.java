/*
 * Connects AcademicEducationActivity's annotated view fields to views in its layout and clears
 * them again. The one-argument constructor searches the activity window, while the two-argument
 * one searches a given root. unbind nulls every field and may run only once.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.view.NestedListView;

public class AcademicEducationActivity_ViewBinding implements Unbinder {
  private AcademicEducationActivity target;

  @UiThread
  public AcademicEducationActivity_ViewBinding(AcademicEducationActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content view the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcademicEducationActivity_ViewBinding(AcademicEducationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the expected type, so the layout and the field types must stay in step.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
    target.llTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'llTj'", LinearLayout.class);
    target.ivBt = Utils.findRequiredViewAsType(source, R.id.iv_bt, "field 'ivBt'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.llBd = Utils.findRequiredViewAsType(source, R.id.ll_bd, "field 'llBd'", LinearLayout.class);
    target.etXxmc = Utils.findRequiredViewAsType(source, R.id.et_xxmc, "field 'etXxmc'", EditText.class);
    target.etRxsj = Utils.findRequiredViewAsType(source, R.id.et_rxsj, "field 'etRxsj'", EditText.class);
    target.etBysj = Utils.findRequiredViewAsType(source, R.id.et_bysj, "field 'etBysj'", EditText.class);
    target.llXyb = Utils.findRequiredViewAsType(source, R.id.ll_xyb, "field 'llXyb'", LinearLayout.class);
    target.lvJxjl = Utils.findRequiredViewAsType(source, R.id.lv_jxjl, "field 'lvJxjl'", NestedListView.class);
    target.etSxzy = Utils.findRequiredViewAsType(source, R.id.et_sxzy, "field 'etSxzy'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcademicEducationActivity target = this.target;
    // A second unbind throws rather than passing silently, because target is dropped on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the bound views.
    target.llBr = null;
    target.llFh = null;
    target.tvXl = null;
    target.llTj = null;
    target.ivBt = null;
    target.rl = null;
    target.llBd = null;
    target.etXxmc = null;
    target.etRxsj = null;
    target.etBysj = null;
    target.llXyb = null;
    target.lvJxjl = null;
    target.etSxzy = null;
  }
}
