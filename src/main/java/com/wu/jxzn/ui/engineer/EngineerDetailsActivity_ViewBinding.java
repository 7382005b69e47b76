/*
 * Connects the view fields of EngineerDetailsActivity to the views of its layout and later
 * disconnects them, under ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource id under a root view and stores it in the matching activity field, so the activity can
 * use the fields right after binding. unbind() then drops the stored activity and sets every one
 * of those fields back to null. The two steps must run in that order, and unbind() may run only
 * once per binding object.
 */
package com.wu.jxzn.ui.engineer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.utils.ObservableScrollView2;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.view.NestedListView;

public class EngineerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set from construction until unbind(), and its
   * null value is what marks this binding as already cleared.
   */
  private EngineerDetailsActivity target;

  /**
   * Binds against the activity window's decor view, so every id is searched in the whole window
   * hierarchy; the content must already be in the window, so setContentView has to run before this
   * constructor or the required lookups fail.
   */
  @UiThread
  public EngineerDetailsActivity_ViewBinding(EngineerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the fields from source in the order listed; a failure on any lookup ends the
   * constructor, leaving earlier fields set and later ones untouched.
   */
  @UiThread
  public EngineerDetailsActivity_ViewBinding(EngineerDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view found is not of the given class; the quoted field name only labels that error message.
    target.sizeFlowLayout = Utils.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'sizeFlowLayout'", FlowTagLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.lvJl = Utils.findRequiredViewAsType(source, R.id.lv_jl, "field 'lvJl'", NestedListView.class);
    target.lvJxjl = Utils.findRequiredViewAsType(source, R.id.lv_jxjl, "field 'lvJxjl'", NestedListView.class);
    target.lvShzl = Utils.findRequiredViewAsType(source, R.id.lv_shzl, "field 'lvShzl'", NestedListView.class);
    target.ivBgImg = Utils.findRequiredViewAsType(source, R.id.iv_bg_img, "field 'ivBgImg'", ImageView.class);
    target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
    target.rlTx2 = Utils.findRequiredViewAsType(source, R.id.rl_tx2, "field 'rlTx2'", RelativeLayout.class);
    target.rlTx1 = Utils.findRequiredViewAsType(source, R.id.rl_tx1, "field 'rlTx1'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.istop = Utils.findRequiredViewAsType(source, R.id.istop, "field 'istop'", TextView.class);
    target.eduMaxDesc = Utils.findRequiredViewAsType(source, R.id.edu_max_desc, "field 'eduMaxDesc'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.consultBegintime = Utils.findRequiredViewAsType(source, R.id.consult_begintime, "field 'consultBegintime'", TextView.class);
    target.consultBeginweek = Utils.findRequiredViewAsType(source, R.id.consult_beginweek, "field 'consultBeginweek'", TextView.class);
    target.consultEndtime = Utils.findRequiredViewAsType(source, R.id.consult_endtime, "field 'consultEndtime'", TextView.class);
    target.consultEndweek = Utils.findRequiredViewAsType(source, R.id.consult_endweek, "field 'consultEndweek'", TextView.class);
    target.consultCostIsface = Utils.findRequiredViewAsType(source, R.id.consult_cost_isface, "field 'consultCostIsface'", TextView.class);
    target.xmjy = Utils.findRequiredViewAsType(source, R.id.xmjy, "field 'xmjy'", LinearLayout.class);
    target.jyjl = Utils.findRequiredViewAsType(source, R.id.jyjl, "field 'jyjl'", LinearLayout.class);
    target.tvYan = Utils.findRequiredViewAsType(source, R.id.tv_yan, "field 'tvYan'", TextView.class);
    target.llZlry = Utils.findRequiredViewAsType(source, R.id.ll_zlry, "field 'llZlry'", LinearLayout.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    target.tvYgz = Utils.findRequiredViewAsType(source, R.id.tv_ygz, "field 'tvYgz'", TextView.class);
    target.consultCostIsface2 = Utils.findRequiredViewAsType(source, R.id.consult_cost_isface2, "field 'consultCostIsface2'", TextView.class);
    target.ivGcs = Utils.findRequiredViewAsType(source, R.id.iv_gcs, "field 'ivGcs'", ImageView.class);
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.ivfh = Utils.findRequiredViewAsType(source, R.id.ivfh, "field 'ivfh'", ImageView.class);
    target.tvbt = Utils.findRequiredViewAsType(source, R.id.tvbt, "field 'tvbt'", TextView.class);
    target.llbjtp = Utils.findRequiredViewAsType(source, R.id.llbjtp, "field 'llbjtp'", LinearLayout.class);
    // scrollView is typed as the app's ObservableScrollView2, so the layout element under this id
    // must be that class or a subclass for the type check to pass.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView2.class);
    target.llRy = Utils.findRequiredViewAsType(source, R.id.ll_ry, "field 'llRy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineerDetailsActivity target = this.target;
    // A second call finds target already null and fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity before the fields are cleared through the local copy, so
    // the state check above is what stops any repeat.
    this.target = null;

    // Nulling every field drops the activity's references to the old view hierarchy, and any later
    // use of one of these fields in the activity meets null.
    target.sizeFlowLayout = null;
    target.llFh = null;
    target.lvJl = null;
    target.lvJxjl = null;
    target.lvShzl = null;
    target.ivBgImg = null;
    target.ivTx = null;
    target.rlTx2 = null;
    target.rlTx1 = null;
    target.name = null;
    target.istop = null;
    target.eduMaxDesc = null;
    target.mark = null;
    target.consultBegintime = null;
    target.consultBeginweek = null;
    target.consultEndtime = null;
    target.consultEndweek = null;
    target.consultCostIsface = null;
    target.xmjy = null;
    target.jyjl = null;
    target.tvYan = null;
    target.llZlry = null;
    target.llGz = null;
    target.tvYgz = null;
    target.consultCostIsface2 = null;
    target.ivGcs = null;
    target.llBr = null;
    target.ivfh = null;
    target.tvbt = null;
    target.llbjtp = null;
    target.scrollView = null;
    target.llRy = null;
  }
}
