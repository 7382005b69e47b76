/*
 * Connects CertificationInformationActivity's twelve @BindView fields to views in a layout and
 * later clears them. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches any given root, assigning each field directly by id. unbind drops
 * the target and sets every field to null, and it may be called only once per binding.
 */
package com.wu.jxzn.ui.engineer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class CertificationInformationActivity_ViewBinding implements Unbinder {
  private CertificationInformationActivity target;

  @UiThread
  public CertificationInformationActivity_ViewBinding(CertificationInformationActivity target) {
    // Uses the whole window as the search root, so setContentView has to run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationInformationActivity_ViewBinding(CertificationInformationActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view is not of the requested class. A layout change that drops or retypes one of these views
    // therefore shows up at bind time.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.tvKysc = Utils.findRequiredViewAsType(source, R.id.tv_kysc, "field 'tvKysc'", TextView.class);
    target.tvQwxz = Utils.findRequiredViewAsType(source, R.id.tv_qwxz, "field 'tvQwxz'", TextView.class);
    target.tvFwly = Utils.findRequiredViewAsType(source, R.id.tv_fwly, "field 'tvFwly'", TextView.class);
    target.tvGzjl = Utils.findRequiredViewAsType(source, R.id.tv_gzjl, "field 'tvGzjl'", TextView.class);
    target.tvShjn = Utils.findRequiredViewAsType(source, R.id.tv_shjn, "field 'tvShjn'", TextView.class);
    target.tvShzl = Utils.findRequiredViewAsType(source, R.id.tv_shzl, "field 'tvShzl'", TextView.class);
    target.tvXljy = Utils.findRequiredViewAsType(source, R.id.tv_xljy, "field 'tvXljy'", TextView.class);
    target.tvZzrz = Utils.findRequiredViewAsType(source, R.id.tv_zzrz, "field 'tvZzrz'", TextView.class);
    target.tvRzsh = Utils.findRequiredViewAsType(source, R.id.tv_rzsh, "field 'tvRzsh'", TextView.class);
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tvJj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationInformationActivity target = this.target;
    // Clearing target first makes a second call throw IllegalStateException instead of nulling the
    // fields twice. Subclasses that override this must call it, as @CallSuper states.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.tvKysc = null;
    target.tvQwxz = null;
    target.tvFwly = null;
    target.tvGzjl = null;
    target.tvShjn = null;
    target.tvShzl = null;
    target.tvXljy = null;
    target.tvZzrz = null;
    target.tvRzsh = null;
    target.tvJj = null;
  }
}
