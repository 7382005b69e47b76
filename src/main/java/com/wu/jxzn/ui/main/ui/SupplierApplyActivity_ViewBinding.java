/*
 * Connects SupplierApplyActivity's @BindView fields to the views in its layout and clears them
 * again. The constructor resolves each required id with a type check and assigns it to the
 * activity field, including the llBr spacer used by listener(). unbind() sets every one of those
 * fields to null and can run only once per binding.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class SupplierApplyActivity_ViewBinding implements Unbinder {
  private SupplierApplyActivity target;

  @UiThread
  public SupplierApplyActivity_ViewBinding(SupplierApplyActivity target) {
    // Uses the window's decor view as the root, so the lookups only succeed after setContentView
    // has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierApplyActivity_ViewBinding(SupplierApplyActivity target, View source) {
    this.target = target;

    // fl_include_fh is bound as a LinearLayout here, and the lookup throws if the layout's view is
    // not that type.
    target.flIncludeFh = Utils.findRequiredViewAsType(source, R.id.fl_include_fh, "field 'flIncludeFh'", LinearLayout.class);
    target.tvIncludeName = Utils.findRequiredViewAsType(source, R.id.tv_include_name, "field 'tvIncludeName'", TextView.class);
    target.etGycp = Utils.findRequiredViewAsType(source, R.id.et_gycp, "field 'etGycp'", EditText.class);
    target.etPpzzs = Utils.findRequiredViewAsType(source, R.id.et_ppzzs, "field 'etPpzzs'", EditText.class);
    target.etXm = Utils.findRequiredViewAsType(source, R.id.et_xm, "field 'etXm'", EditText.class);
    target.etDh = Utils.findRequiredViewAsType(source, R.id.et_dh, "field 'etDh'", EditText.class);
    target.icTj = Utils.findRequiredViewAsType(source, R.id.ic_tj, "field 'icTj'", Button.class);
    // llBr must bind successfully, because listener() reads its layout params right after binding.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierApplyActivity target = this.target;
    // A second call throws IllegalStateException, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flIncludeFh = null;
    target.tvIncludeName = null;
    target.etGycp = null;
    target.etPpzzs = null;
    target.etXm = null;
    target.etDh = null;
    target.icTj = null;
    target.llBr = null;
  }
}
