/*
 * Binds the details screen's views to the SupplyDemandDetails2Activity fields by resource id and
 * clears them again on unbind. Construction must follow setContentView, since every lookup is
 * required and fails if an id is missing or has another view class. unbind can run only once per
 * instance.
 */
package com.wu.jxzn.ui.supplydemand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.view.NestedListView;

/**
 * Keeps the activity reference both for clearing fields later and as the marker that unbind has
 * not yet run.
 */
public class SupplyDemandDetails2Activity_ViewBinding implements Unbinder {
  private SupplyDemandDetails2Activity target;

  /**
   * Searches the activity's whole decor view, so ids anywhere in its content are found.
   */
  @UiThread
  public SupplyDemandDetails2Activity_ViewBinding(SupplyDemandDetails2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are limited to source and its children; each listed id must be present there with the
   * stated class.
   */
  @UiThread
  public SupplyDemandDetails2Activity_ViewBinding(SupplyDemandDetails2Activity target,
      View source) {
    this.target = target;

    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.c_title = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'c_title'", TextView.class);
    target.yxq = Utils.findRequiredViewAsType(source, R.id.yxq, "field 'yxq'", TextView.class);
    target.c_begintime = Utils.findRequiredViewAsType(source, R.id.c_begintime, "field 'c_begintime'", TextView.class);
    target.c_endtime = Utils.findRequiredViewAsType(source, R.id.c_endtime, "field 'c_endtime'", TextView.class);
    target.c_cost = Utils.findRequiredViewAsType(source, R.id.c_cost, "field 'c_cost'", TextView.class);
    // ivkf and c_istop must be image views in the layout; the activity relies on them for the chat
    // click and the top marker.
    target.ivkf = Utils.findRequiredViewAsType(source, R.id.ivkf, "field 'ivkf'", ImageView.class);
    target.c_peopleNum = Utils.findRequiredViewAsType(source, R.id.c_peopleNum, "field 'c_peopleNum'", TextView.class);
    target.ll_rw = Utils.findRequiredViewAsType(source, R.id.ll_rw, "field 'll_rw'", LinearLayout.class);
    target.tvjtxq = Utils.findRequiredViewAsType(source, R.id.tvjtxq, "field 'tvjtxq'", TextView.class);
    target.c_detailDesc = Utils.findRequiredViewAsType(source, R.id.c_detailDesc, "field 'c_detailDesc'", TextView.class);
    target.c_city = Utils.findRequiredViewAsType(source, R.id.c_city, "field 'c_city'", TextView.class);
    target.c_company = Utils.findRequiredViewAsType(source, R.id.c_company, "field 'c_company'", TextView.class);
    target.c_istop = Utils.findRequiredViewAsType(source, R.id.c_istop, "field 'c_istop'", ImageView.class);
    target.nlTu = Utils.findRequiredViewAsType(source, R.id.nl_tu, "field 'nlTu'", NestedListView.class);
    target.llTu = Utils.findRequiredViewAsType(source, R.id.ll_tu, "field 'llTu'", LinearLayout.class);
  }

  /**
   * Must run on the UI thread; overrides must call through so these fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplyDemandDetails2Activity target = this.target;
    // A second call throws because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here, so the activity stops holding its views;
    // new bindings need a matching line.
    target.llBr = null;
    target.llFh = null;
    target.c_title = null;
    target.yxq = null;
    target.c_begintime = null;
    target.c_endtime = null;
    target.c_cost = null;
    target.ivkf = null;
    target.c_peopleNum = null;
    target.ll_rw = null;
    target.tvjtxq = null;
    target.c_detailDesc = null;
    target.c_city = null;
    target.c_company = null;
    target.c_istop = null;
    target.nlTu = null;
    target.llTu = null;
  }
}
