/*
 * Binds SearchActivity's annotated view fields by looking up each id under a root view and casting
 * it to the field's type, and clears them again on unbind. The one-argument constructor uses the
 * activity's window decor view as that root. Unbinding can happen once, because target is nulled
 * on the first call.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.view.ExpandableGridView;
import com.wu.jxzn.view.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under the root or the view is not
    // of the expected type.
    target.gvRsgjc = Utils.findRequiredViewAsType(source, R.id.gv_rsgjc, "field 'gvRsgjc'", ExpandableGridView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.flFh = Utils.findRequiredViewAsType(source, R.id.fl_fh, "field 'flFh'", FrameLayout.class);
    target.etSs = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'etSs'", EditText.class);
    target.flSs = Utils.findRequiredViewAsType(source, R.id.fl_ss, "field 'flSs'", FrameLayout.class);
    target.llSsls = Utils.findRequiredViewAsType(source, R.id.ll_ssls, "field 'llSsls'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind fail fast instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be released after teardown.
    target.gvRsgjc = null;
    target.flow = null;
    target.flFh = null;
    target.etSs = null;
    target.flSs = null;
    target.llSsls = null;
    target.ivDelete = null;
  }
}
