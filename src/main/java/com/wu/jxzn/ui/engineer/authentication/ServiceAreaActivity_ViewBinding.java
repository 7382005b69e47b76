/*
 * Looks up each view field of ServiceAreaActivity in the given view and assigns it, then clears
 * them again on unbind(). Utils.findRequiredViewAsType fails at bind time if an id is missing or
 * the view is of the wrong type.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.view.NestedListView;

/**
 * 服务领域
 */
public class ServiceAreaActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind() sets it to null to mark that the bindings have been cleared.
   */
  private ServiceAreaActivity target;

  @UiThread
  public ServiceAreaActivity_ViewBinding(ServiceAreaActivity target) {
    // Looks the views up in the window's whole decor view, so setContentView must already have
    // been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAreaActivity_ViewBinding(ServiceAreaActivity target, View source) {
    this.target = target;

    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.sizeFlowLayout = Utils.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'sizeFlowLayout'", FlowTagLayout.class);
    target.lvJxjl = Utils.findRequiredViewAsType(source, R.id.lv_jxjl, "field 'lvJxjl'", NestedListView.class);
    target.ivBt = Utils.findRequiredViewAsType(source, R.id.iv_bt, "field 'ivBt'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.llBd = Utils.findRequiredViewAsType(source, R.id.ll_bd, "field 'llBd'", LinearLayout.class);
    target.llXyb = Utils.findRequiredViewAsType(source, R.id.ll_xyb, "field 'llXyb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAreaActivity target = this.target;
    // A second unbind() call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view fields are null, so code that runs later must not touch them.
    target.llBr = null;
    target.llFh = null;
    target.sizeFlowLayout = null;
    target.lvJxjl = null;
    target.ivBt = null;
    target.rl = null;
    target.llBd = null;
    target.llXyb = null;
  }
}
