/*
 * Connects each @BindView field of SupplyDemandDetailsActivity to its view and clears them again
 * on unbind. ButterKnife.bind(activity) finds this class by its name and calls the one-argument
 * constructor, which searches the window's decor view. The fields stay set until unbind is called;
 * a second call throws.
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

public class SupplyDemandDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can null its fields; it is cleared there so that a repeated unbind is
   * detected.
   */
  private SupplyDemandDetailsActivity target;

  @UiThread
  public SupplyDemandDetailsActivity_ViewBinding(SupplyDemandDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyDemandDetailsActivity_ViewBinding(SupplyDemandDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes ButterKnife throw
    // with the field named in its message.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.c_title = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'c_title'", TextView.class);
    target.yxq = Utils.findRequiredViewAsType(source, R.id.yxq, "field 'yxq'", TextView.class);
    target.c_begintime = Utils.findRequiredViewAsType(source, R.id.c_begintime, "field 'c_begintime'", TextView.class);
    target.c_endtime = Utils.findRequiredViewAsType(source, R.id.c_endtime, "field 'c_endtime'", TextView.class);
    target.c_cost = Utils.findRequiredViewAsType(source, R.id.c_cost, "field 'c_cost'", TextView.class);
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

  @Override
  @CallSuper
  public void unbind() {
    SupplyDemandDetailsActivity target = this.target;
    // The target is detached before the fields are cleared, so unbind succeeds exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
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
