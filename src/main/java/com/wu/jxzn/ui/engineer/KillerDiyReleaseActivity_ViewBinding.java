/*
 * Binds the activity's twelve @BindView fields to views found by id in a root view and clears them
 * again on unbind.
 */
package com.wu.jxzn.ui.engineer;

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
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.view.ExpandableGridView;

public class KillerDiyReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which lets a second unbind call be detected.
   */
  private KillerDiyReleaseActivity target;

  @UiThread
  public KillerDiyReleaseActivity_ViewBinding(KillerDiyReleaseActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KillerDiyReleaseActivity_ViewBinding(KillerDiyReleaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if an id is missing or the view
    // has another type.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.sizeFlowLayout = Utils.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'sizeFlowLayout'", FlowTagLayout.class);
    target.gvTp = Utils.findRequiredViewAsType(source, R.id.gv_tp, "field 'gvTp'", ExpandableGridView.class);
    target.fbxx = Utils.findRequiredViewAsType(source, R.id.fbxx, "field 'fbxx'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", EditText.class);
    target.ms = Utils.findRequiredViewAsType(source, R.id.ms, "field 'ms'", EditText.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", EditText.class);
    target.jz = Utils.findRequiredViewAsType(source, R.id.jz, "field 'jz'", EditText.class);
    target.fujh = Utils.findRequiredViewAsType(source, R.id.fujh, "field 'fujh'", ImageView.class);
    target.funame = Utils.findRequiredViewAsType(source, R.id.funame, "field 'funame'", TextView.class);
    target.fj = Utils.findRequiredViewAsType(source, R.id.fj, "field 'fj'", LinearLayout.class);
  }

  /**
   * Nulls every bound field so the activity stops holding its views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    KillerDiyReleaseActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.sizeFlowLayout = null;
    target.gvTp = null;
    target.fbxx = null;
    target.bt = null;
    target.ms = null;
    target.ly = null;
    target.jz = null;
    target.fujh = null;
    target.funame = null;
    target.fj = null;
  }
}
