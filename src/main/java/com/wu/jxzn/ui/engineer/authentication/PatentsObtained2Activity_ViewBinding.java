/*
 * Binds the activity's seven annotated view fields by looking up each id in a root view and
 * casting it to the field's type, and clears them all on unbind. The one-argument constructor uses
 * the window's decor view as that root.
 */
package com.wu.jxzn.ui.engineer.authentication;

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

public class PatentsObtained2Activity_ViewBinding implements Unbinder {
  private PatentsObtained2Activity target;

  @UiThread
  public PatentsObtained2Activity_ViewBinding(PatentsObtained2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentsObtained2Activity_ViewBinding(PatentsObtained2Activity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.llTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'llTj'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    target.llAddImg = Utils.findRequiredViewAsType(source, R.id.ll_add_img, "field 'llAddImg'", ImageView.class);
    target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentsObtained2Activity target = this.target;
    // target is set to null after the first call, so a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.llTj = null;
    target.etName = null;
    target.etTime = null;
    target.llAddImg = null;
    target.tvSf = null;
  }
}
