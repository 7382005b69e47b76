/*
 * Looks up the activity's four views from a root view and assigns them straight into its
 * package-visible fields, then clears those fields again in unbind. The one-argument constructor
 * uses the window's decor view as the root. Each lookup fails with an exception naming the field
 * if the id is missing or the view has another type.
 */
package com.wu.jxzn.ui.engineer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class SelectPublishingAreaActivity_ViewBinding implements Unbinder {
  private SelectPublishingAreaActivity target;

  @UiThread
  public SelectPublishingAreaActivity_ViewBinding(SelectPublishingAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPublishingAreaActivity_ViewBinding(SelectPublishingAreaActivity target,
      View source) {
    this.target = target;

    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPublishingAreaActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call ends up here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.rv = null;
    target.rv2 = null;
  }
}
