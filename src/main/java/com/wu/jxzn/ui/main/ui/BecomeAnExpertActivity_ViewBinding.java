/*
 * Looks up each view that BecomeAnExpertActivity uses by resource id, stores it in the matching
 * activity field, and sets all those fields back to null on unbind. The one-argument constructor
 * searches the window's decor view and hands off to the two-argument one, which can search any
 * root view. Each lookup must succeed or construction fails. unbind may run only once; the
 * binding's own target reference records whether it already has.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.view.NestedListView;

public class BecomeAnExpertActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private BecomeAnExpertActivity target;

  /**
   * Searches from the decor view, so the activity's content view must already be set; otherwise
   * the required lookups below cannot find their ids and throw.
   */
  @UiThread
  public BecomeAnExpertActivity_ViewBinding(BecomeAnExpertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeAnExpertActivity_ViewBinding(BecomeAnExpertActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. A missing id or
    // a view of the wrong class throws IllegalStateException naming the quoted field, so the
    // layout and these fields must change together.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvlb = Utils.findRequiredViewAsType(source, R.id.tvlb, "field 'tvlb'", TextView.class);
    target.eduMaxDesc = Utils.findRequiredViewAsType(source, R.id.edu_max_desc, "field 'eduMaxDesc'", TextView.class);
    // FlowTagLayout and NestedListView are the app's own view classes; the layout must declare
    // these ids with these classes or subclasses for the cast to pass.
    target.sizeFlowLayout = Utils.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'sizeFlowLayout'", FlowTagLayout.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.consultBegintime = Utils.findRequiredViewAsType(source, R.id.consult_begintime, "field 'consultBegintime'", TextView.class);
    target.consultBeginweek = Utils.findRequiredViewAsType(source, R.id.consult_beginweek, "field 'consultBeginweek'", TextView.class);
    target.consultEndtime = Utils.findRequiredViewAsType(source, R.id.consult_endtime, "field 'consultEndtime'", TextView.class);
    target.consultEndweek = Utils.findRequiredViewAsType(source, R.id.consult_endweek, "field 'consultEndweek'", TextView.class);
    target.consultCostIsface = Utils.findRequiredViewAsType(source, R.id.consult_cost_isface, "field 'consultCostIsface'", TextView.class);
    target.consultCostIsface2 = Utils.findRequiredViewAsType(source, R.id.consult_cost_isface2, "field 'consultCostIsface2'", TextView.class);
    target.xmjy = Utils.findRequiredViewAsType(source, R.id.xmjy, "field 'xmjy'", LinearLayout.class);
    target.lvJl = Utils.findRequiredViewAsType(source, R.id.lv_jl, "field 'lvJl'", NestedListView.class);
    target.jyjl = Utils.findRequiredViewAsType(source, R.id.jyjl, "field 'jyjl'", LinearLayout.class);
    target.lvJxjl = Utils.findRequiredViewAsType(source, R.id.lv_jxjl, "field 'lvJxjl'", NestedListView.class);
    target.tvYan = Utils.findRequiredViewAsType(source, R.id.tv_yan, "field 'tvYan'", TextView.class);
    target.lvShzl = Utils.findRequiredViewAsType(source, R.id.lv_shzl, "field 'lvShzl'", NestedListView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.llTjRy = Utils.findRequiredViewAsType(source, R.id.ll_tj_ry, "field 'llTjRy'", LinearLayout.class);
    target.llSrZwsj = Utils.findRequiredViewAsType(source, R.id.ll_sr_zwsj, "field 'llSrZwsj'", LinearLayout.class);
    target.llTjJy = Utils.findRequiredViewAsType(source, R.id.ll_tj_jy, "field 'llTjJy'", LinearLayout.class);
    target.llTjXm = Utils.findRequiredViewAsType(source, R.id.ll_tj_xm, "field 'llTjXm'", LinearLayout.class);
    // There are five separate image views, each with its own id. Adding another needs both a
    // lookup here and a matching clear in unbind.
    target.ivBjTop = Utils.findRequiredViewAsType(source, R.id.iv_bj_top, "field 'ivBjTop'", ImageView.class);
    target.ivBjTop2 = Utils.findRequiredViewAsType(source, R.id.iv_bj_top2, "field 'ivBjTop2'", ImageView.class);
    target.ivBjTop3 = Utils.findRequiredViewAsType(source, R.id.iv_bj_top3, "field 'ivBjTop3'", ImageView.class);
    target.ivBjTop4 = Utils.findRequiredViewAsType(source, R.id.iv_bj_top4, "field 'ivBjTop4'", ImageView.class);
    target.ivBjTop5 = Utils.findRequiredViewAsType(source, R.id.iv_bj_top5, "field 'ivBjTop5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared at once; the null check makes a
    // second unbind throw instead of doing nothing.
    BecomeAnExpertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be released even if the activity object lives
    // on. After this, code in the activity that reads these fields sees null.
    target.llBr = null;
    target.llFh = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvlb = null;
    target.eduMaxDesc = null;
    target.sizeFlowLayout = null;
    target.mark = null;
    target.consultBegintime = null;
    target.consultBeginweek = null;
    target.consultEndtime = null;
    target.consultEndweek = null;
    target.consultCostIsface = null;
    target.consultCostIsface2 = null;
    target.xmjy = null;
    target.lvJl = null;
    target.jyjl = null;
    target.lvJxjl = null;
    target.tvYan = null;
    target.lvShzl = null;
    target.city = null;
    target.llTjRy = null;
    target.llSrZwsj = null;
    target.llTjJy = null;
    target.llTjXm = null;
    target.ivBjTop = null;
    target.ivBjTop2 = null;
    target.ivBjTop3 = null;
    target.ivBjTop4 = null;
    target.ivBjTop5 = null;
  }
}
