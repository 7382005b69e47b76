/*
 * Binds the seven view fields of DetailsCertificationActivity from a root view, using the window's
 * decor view when none is given, and clears them in unbind. As in the other bindings, every lookup
 * is required, and a second unbind throws.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class DetailsCertificationActivity_ViewBinding implements Unbinder {
  private DetailsCertificationActivity target;

  @UiThread
  public DetailsCertificationActivity_ViewBinding(DetailsCertificationActivity target) {
    // The decor view root means this constructor only works once the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsCertificationActivity_ViewBinding(DetailsCertificationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, so the layout must contain
    // all seven ids with matching widget classes.
    target.flIncludeFh = Utils.findRequiredViewAsType(source, R.id.fl_include_fh, "field 'flIncludeFh'", FrameLayout.class);
    target.tvIncludeName = Utils.findRequiredViewAsType(source, R.id.tv_include_name, "field 'tvIncludeName'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz, "field 'tvSfz'", TextView.class);
    target.tvZsxm = Utils.findRequiredViewAsType(source, R.id.tv_zsxm, "field 'tvZsxm'", TextView.class);
    target.tvSfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'tvSfzh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsCertificationActivity target = this.target;
    // Guards against clearing twice; target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flIncludeFh = null;
    target.tvIncludeName = null;
    target.ivType = null;
    target.tvName = null;
    target.tvSfz = null;
    target.tvZsxm = null;
    target.tvSfzh = null;
  }
}
