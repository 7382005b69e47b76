/*
 * Connects a WorkExperienceActivity to its layout's views, including the NestedListView that lists
 * entries, and later releases them. The constructor looks up each view by resource id and assigns
 * it to the activity field of the same name. unbind sets target to null and then clears every
 * field, and a second unbind throws.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.view.NestedListView;

public class WorkExperienceActivity_ViewBinding implements Unbinder {
  private WorkExperienceActivity target;

  @UiThread
  public WorkExperienceActivity_ViewBinding(WorkExperienceActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkExperienceActivity_ViewBinding(WorkExperienceActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the root or the view is of a different class,
    // with the quoted text naming the field.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.lvJxjl = Utils.findRequiredViewAsType(source, R.id.lv_jxjl, "field 'lvJxjl'", NestedListView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.etKs = Utils.findRequiredViewAsType(source, R.id.et_ks, "field 'etKs'", EditText.class);
    target.etJs = Utils.findRequiredViewAsType(source, R.id.et_js, "field 'etJs'", EditText.class);
    target.etMs = Utils.findRequiredViewAsType(source, R.id.et_ms, "field 'etMs'", EditText.class);
    target.llTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'llTj'", LinearLayout.class);
    target.llXyb = Utils.findRequiredViewAsType(source, R.id.ll_xyb, "field 'llXyb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.lvJxjl = null;
    target.tvName = null;
    target.etKs = null;
    target.etJs = null;
    target.etMs = null;
    target.llTj = null;
    target.llXyb = null;
  }
}
