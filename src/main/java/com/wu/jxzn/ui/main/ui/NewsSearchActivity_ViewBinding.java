/*
 * Connects NewsSearchActivity's annotated view fields to its layout: the constructor resolves the
 * twelve ids under a root view and stores each view in the activity, and unbind, allowed once,
 * sets all twelve back to null.
 */
package com.wu.jxzn.ui.main.ui;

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

public class NewsSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; its null state is how unbind detects a
   * repeated call.
   */
  private NewsSearchActivity target;

  @UiThread
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
    // The single-argument form resolves ids against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong class throws at bind time with the
    // field name in the message, so layout ids and field types must stay in step.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.flFh = Utils.findRequiredViewAsType(source, R.id.fl_fh, "field 'flFh'", FrameLayout.class);
    target.etSs = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'etSs'", EditText.class);
    target.flSs = Utils.findRequiredViewAsType(source, R.id.fl_ss, "field 'flSs'", FrameLayout.class);
    target.lllx = Utils.findRequiredViewAsType(source, R.id.lllx, "field 'lllx'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.sizeFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.size_flow_layout2, "field 'sizeFlowLayout2'", FlowTagLayout.class);
    target.llSsls = Utils.findRequiredViewAsType(source, R.id.ll_ssls, "field 'llSsls'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
    // The SmartRefreshLayout with id smart goes into the field refreshLayout, whose name differs
    // from the id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSearchActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity's view fields are null, so any later callback that touches them
    // would fail.
    target.llBr = null;
    target.flFh = null;
    target.etSs = null;
    target.flSs = null;
    target.lllx = null;
    target.ivDelete = null;
    target.sizeFlowLayout2 = null;
    target.llSsls = null;
    target.rv = null;
    target.tvKby = null;
    target.pageEmpty = null;
    target.refreshLayout = null;
  }
}
