/*
 * Looks up thirteen views of the search screen inside a root view and stores each one in the
 * matching field of the activity, then sets those fields back to null on unbind. Binding has to
 * happen after the activity's layout is in place, because every lookup is required and fails if
 * its id is missing or the view has a different class. Each binding can be unbound once, and after
 * that the activity's view fields are null.
 */
package com.wu.jxzn.ui.supplydemand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wu.jxzn.R;
import com.wu.jxzn.utils.flow.FlowTagLayout;

public class SupplyDemandSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set only until unbind runs; null after that marks the binding as cleared.
   */
  private SupplyDemandSearchActivity target;

  @UiThread
  public SupplyDemandSearchActivity_ViewBinding(SupplyDemandSearchActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyDemandSearchActivity_ViewBinding(SupplyDemandSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not of the requested class, and the
    // quoted field name is put into that error message.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.flFh = Utils.findRequiredViewAsType(source, R.id.fl_fh, "field 'flFh'", FrameLayout.class);
    target.tvQh = Utils.findRequiredViewAsType(source, R.id.tv_qh, "field 'tvQh'", TextView.class);
    target.etSs = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'etSs'", EditText.class);
    target.flSs = Utils.findRequiredViewAsType(source, R.id.fl_ss, "field 'flSs'", FrameLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.sizeFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.size_flow_layout2, "field 'sizeFlowLayout2'", FlowTagLayout.class);
    target.llSsls = Utils.findRequiredViewAsType(source, R.id.ll_ssls, "field 'llSsls'", LinearLayout.class);
    target.lllx = Utils.findRequiredViewAsType(source, R.id.lllx, "field 'lllx'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
    // The refresh layout is looked up under the id smart, whose name does not match the field
    // name.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyDemandSearchActivity target = this.target;
    // A second call to unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.flFh = null;
    target.tvQh = null;
    target.etSs = null;
    target.flSs = null;
    target.ivDelete = null;
    target.sizeFlowLayout2 = null;
    target.llSsls = null;
    target.lllx = null;
    target.rv = null;
    target.tvKby = null;
    target.pageEmpty = null;
    target.refreshLayout = null;
  }
}
