/*
 * Fills the view fields of a ConversationActivity by finding each view by its resource id under a
 * root view and casting it to the field's type, then clears those fields again in unbind. The
 * one-argument constructor uses the activity's window decor view as the root, so it needs the
 * activity's content view to be set first. The binding keeps the activity reference until unbind,
 * which can succeed only once.
 */
package com.wu.jxzn.ui.session;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.view.SessionRecyclerView;

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which activity to clear; setting it to null there also marks the
   * binding as released.
   */
  private ConversationActivity target;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // The decor view holds the whole window tree, so the ids in the layout given to setContentView
    // are found beneath it; before that layout is set, the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with the id exists under source or if the view is not of the
    // named class, and the quoted text names the field in that error. A layout without any one of
    // these ids therefore fails here at construction, not at the field's first use.
    target.flIncludeFh = Utils.findRequiredViewAsType(source, R.id.fl_include_fh, "field 'flIncludeFh'", FrameLayout.class);
    target.tvIncludeName = Utils.findRequiredViewAsType(source, R.id.tv_include_name, "field 'tvIncludeName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", SessionRecyclerView.class);
    target.ivFj = Utils.findRequiredViewAsType(source, R.id.iv_fj, "field 'ivFj'", ImageView.class);
    target.etSrk = Utils.findRequiredViewAsType(source, R.id.et_srk, "field 'etSrk'", EditText.class);
    target.ivFs = Utils.findRequiredViewAsType(source, R.id.iv_fs, "field 'ivFs'", ImageView.class);
    // This field is filled from the view with id rl_softinput_bottom, which must be a LinearLayout
    // for the cast to pass.
    target.llSoftinputTabs = Utils.findRequiredViewAsType(source, R.id.rl_softinput_bottom, "field 'llSoftinputTabs'", LinearLayout.class);
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.mLlDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mLlDot'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.llBq = Utils.findRequiredViewAsType(source, R.id.ll_bq, "field 'llBq'", LinearLayout.class);
    target.rlBqLb = Utils.findRequiredViewAsType(source, R.id.rl_bq_lb, "field 'rlBqLb'", RelativeLayout.class);
    target.ivMsgXl = Utils.findRequiredViewAsType(source, R.id.iv_msg_xl, "field 'ivMsgXl'", ImageView.class);
    target.rlSoftinput = Utils.findRequiredViewAsType(source, R.id.rl_softinput, "field 'rlSoftinput'", LinearLayout.class);
    target.llXj = Utils.findRequiredViewAsType(source, R.id.ll_xj, "field 'llXj'", LinearLayout.class);
    target.llXc = Utils.findRequiredViewAsType(source, R.id.ll_xc, "field 'llXc'", LinearLayout.class);
    target.llFj = Utils.findRequiredViewAsType(source, R.id.ll_fj, "field 'llFj'", LinearLayout.class);
    target.ivEtLong = Utils.findRequiredViewAsType(source, R.id.iv_et_long, "field 'ivEtLong'", ImageView.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tvYy'", TextView.class);
    target.llQj = Utils.findRequiredViewAsType(source, R.id.ll_qj, "field 'llQj'", LinearLayout.class);
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy is still used below, while this binding itself stops holding the activity.
    this.target = null;

    // Once these are nulled, the activity no longer holds the views, and any later use of these
    // fields in the activity sees null.
    target.flIncludeFh = null;
    target.tvIncludeName = null;
    target.mRecyclerView = null;
    target.ivFj = null;
    target.etSrk = null;
    target.ivFs = null;
    target.llSoftinputTabs = null;
    target.llBt = null;
    target.mPager = null;
    target.mLlDot = null;
    target.ll = null;
    target.llBq = null;
    target.rlBqLb = null;
    target.ivMsgXl = null;
    target.rlSoftinput = null;
    target.llXj = null;
    target.llXc = null;
    target.llFj = null;
    target.ivEtLong = null;
    target.tvYy = null;
    target.llQj = null;
    target.llBr = null;
  }
}
