/*
 * Connects MyFragment's annotated fields to the views in its layout. The constructor looks up each
 * id under the given root view, checks it as the field's type and stores it in the matching field.
 * unbind drops the target reference and sets every field back to null, so the fragment no longer
 * holds those views. Calling unbind a second time throws IllegalStateException.
 */
package com.wu.jxzn.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a repeated call is
   * detected.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The description string names the field in the error that is raised when the id is missing or
    // the view has the wrong type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
    target.llLz = Utils.findRequiredViewAsType(source, R.id.ll_lz, "field 'llLz'", LinearLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.ivZt = Utils.findRequiredViewAsType(source, R.id.iv_zt, "field 'ivZt'", ImageView.class);
    target.llRz = Utils.findRequiredViewAsType(source, R.id.ll_rz, "field 'llRz'", LinearLayout.class);
    target.llGd = Utils.findRequiredViewAsType(source, R.id.ll_gd, "field 'llGd'", LinearLayout.class);
    target.llCgdjz = Utils.findRequiredViewAsType(source, R.id.ll_cgdjz, "field 'llCgdjz'", LinearLayout.class);
    target.llJyywc = Utils.findRequiredViewAsType(source, R.id.ll_jyywc, "field 'llJyywc'", LinearLayout.class);
    target.llJyyqx = Utils.findRequiredViewAsType(source, R.id.ll_jyyqx, "field 'llJyyqx'", LinearLayout.class);
    target.llSq = Utils.findRequiredViewAsType(source, R.id.ll_sq, "field 'llSq'", LinearLayout.class);
    target.llSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    target.llSz = Utils.findRequiredViewAsType(source, R.id.ll_sz, "field 'llSz'", LinearLayout.class);
    target.llNoRz = Utils.findRequiredViewAsType(source, R.id.ll_no_rz, "field 'llNoRz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the bindings count as released even while their
    // fields are being reset.
    this.target = null;

    target.ivImg = null;
    target.tvLogin = null;
    target.tvZc = null;
    target.llLz = null;
    target.tvNo = null;
    target.ivZt = null;
    target.llRz = null;
    target.llGd = null;
    target.llCgdjz = null;
    target.llJyywc = null;
    target.llJyyqx = null;
    target.llSq = null;
    target.llSc = null;
    target.llSz = null;
    target.llNoRz = null;
  }
}
