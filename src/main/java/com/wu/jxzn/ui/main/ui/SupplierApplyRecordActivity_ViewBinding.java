/*
 * Binds each annotated view field of SupplierApplyRecordActivity to its view found by id, and
 * later clears those fields. The one-argument constructor searches the window's decor view, so it
 * only works after setContentView has inflated the layout.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class SupplierApplyRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a repeated call.
   */
  private SupplierApplyRecordActivity target;

  @UiThread
  public SupplierApplyRecordActivity_ViewBinding(SupplierApplyRecordActivity target) {
    // Delegates with the activity's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierApplyRecordActivity_ViewBinding(SupplierApplyRecordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view has another type. A layout change that drops any of these ids therefore breaks
    // binding.
    target.flIncludeFh = Utils.findRequiredViewAsType(source, R.id.fl_include_fh, "field 'flIncludeFh'", FrameLayout.class);
    target.tvIncludeName = Utils.findRequiredViewAsType(source, R.id.tv_include_name, "field 'tvIncludeName'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.llSqzt3 = Utils.findRequiredViewAsType(source, R.id.ll_sqzt3, "field 'llSqzt3'", LinearLayout.class);
    target.llSqzt2 = Utils.findRequiredViewAsType(source, R.id.ll_sqzt2, "field 'llSqzt2'", LinearLayout.class);
    target.llSqzt1 = Utils.findRequiredViewAsType(source, R.id.ll_sqzt1, "field 'llSqzt1'", LinearLayout.class);
    target.tvSfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz, "field 'tvSfz'", TextView.class);
    target.tvFz = Utils.findRequiredViewAsType(source, R.id.tv_fz, "field 'tvFz'", TextView.class);
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
    target.tvMm = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'tvMm'", TextView.class);
    target.llTg = Utils.findRequiredViewAsType(source, R.id.ll_tg, "field 'llTg'", LinearLayout.class);
    target.btXzCs = Utils.findRequiredViewAsType(source, R.id.bt_xz_cs, "field 'btXzCs'", Button.class);
    target.btXzCs2 = Utils.findRequiredViewAsType(source, R.id.bt_xz_cs2, "field 'btXzCs2'", Button.class);
    target.llGysBg = Utils.findRequiredViewAsType(source, R.id.ll_gys_bg, "field 'llGysBg'", LinearLayout.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierApplyRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so later calls see the cleared state.
    this.target = null;

    // Each field assigned in the constructor is reset to null, releasing the activity's references
    // to its views.
    target.flIncludeFh = null;
    target.tvIncludeName = null;
    target.ivType = null;
    target.llSqzt3 = null;
    target.llSqzt2 = null;
    target.llSqzt1 = null;
    target.tvSfz = null;
    target.tvFz = null;
    target.tvZh = null;
    target.tvMm = null;
    target.llTg = null;
    target.btXzCs = null;
    target.btXzCs2 = null;
    target.llGysBg = null;
    target.tvDz = null;
  }
}
