/*
 * Binds the sixteen annotated view fields of LaboratorySearchActivity, including its two tag
 * layouts, its result list and its refresh layout. Views are found in the window's decor view or
 * in a given root. unbind releases them. Every field is required, so a layout lacking any of these
 * IDs, or holding a view of a different class, makes the constructor throw.
 */
package com.wu.jxzn.ui.laboratory;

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

public class LaboratorySearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind so a repeat call can be detected.
   */
  private LaboratorySearchActivity target;

  @UiThread
  public LaboratorySearchActivity_ViewBinding(LaboratorySearchActivity target) {
    // Delegates with the window's decor view as the search root for every ID below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaboratorySearchActivity_ViewBinding(LaboratorySearchActivity target, View source) {
    // The target is stored before the lookups so unbind can clear the same fields later.
    this.target = target;

    // Each call fails at bind time with the quoted field name if the ID is absent or has the wrong
    // view type.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.flFh = Utils.findRequiredViewAsType(source, R.id.fl_fh, "field 'flFh'", FrameLayout.class);
    target.etSs = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'etSs'", EditText.class);
    target.flSs = Utils.findRequiredViewAsType(source, R.id.fl_ss, "field 'flSs'", FrameLayout.class);
    target.llSsls = Utils.findRequiredViewAsType(source, R.id.ll_ssls, "field 'llSsls'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // Both tag layouts must be FlowTagLayout instances; a plain view with these IDs would fail the
    // type check.
    target.size_flow_layout = Utils.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'size_flow_layout'", FlowTagLayout.class);
    target.size_flow_layout2 = Utils.findRequiredViewAsType(source, R.id.size_flow_layout2, "field 'size_flow_layout2'", FlowTagLayout.class);
    target.tv_qh = Utils.findRequiredViewAsType(source, R.id.tv_qh, "field 'tv_qh'", TextView.class);
    target.llcszt = Utils.findRequiredViewAsType(source, R.id.llcszt, "field 'llcszt'", LinearLayout.class);
    target.tvts = Utils.findRequiredViewAsType(source, R.id.tvts, "field 'tvts'", TextView.class);
    // Unlike the screening binding, the rv ID fills a field named rv here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llssrr = Utils.findRequiredViewAsType(source, R.id.llssrr, "field 'llssrr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaboratorySearchActivity target = this.target;
    // Rejects a second unbind, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, including the two tag layouts and the refresh layout, so that none
    // of them is held after unbind.
    target.llBr = null;
    target.flFh = null;
    target.etSs = null;
    target.flSs = null;
    target.llSsls = null;
    target.ivDelete = null;
    target.size_flow_layout = null;
    target.size_flow_layout2 = null;
    target.tv_qh = null;
    target.llcszt = null;
    target.tvts = null;
    target.rv = null;
    target.tvKby = null;
    target.pageEmpty = null;
    target.refreshLayout = null;
    target.llssrr = null;
  }
}
