/*
 * Butter Knife binder for ExperimentFragment. The constructor looks up each annotated view in the
 * inflated layout and assigns it to the fragment's package-visible fields. unbind clears them
 * again.
 */
package com.wu.jxzn.ui.laboratory.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class ExperimentFragment_ViewBinding implements Unbinder {
  private ExperimentFragment target;

  /**
   * Each lookup is "required": a missing id or wrong view type fails here, and the quoted field
   * name goes into the error.
   */
  @UiThread
  public ExperimentFragment_ViewBinding(ExperimentFragment target, View source) {
    this.target = target;

    target.tvCkxq = Utils.findRequiredViewAsType(source, R.id.tv_ckxq, "field 'tvCkxq'", TextView.class);
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tv_b1, "field 'tvB1'", TextView.class);
    target.tvB2 = Utils.findRequiredViewAsType(source, R.id.tv_b2, "field 'tvB2'", TextView.class);
    target.tvB3 = Utils.findRequiredViewAsType(source, R.id.tv_b3, "field 'tvB3'", TextView.class);
    target.tvB4 = Utils.findRequiredViewAsType(source, R.id.tv_b4, "field 'tvB4'", TextView.class);
    target.tvB5 = Utils.findRequiredViewAsType(source, R.id.tv_b5, "field 'tvB5'", TextView.class);
    target.rlZj = Utils.findRequiredViewAsType(source, R.id.rl_zj, "field 'rlZj'", RelativeLayout.class);
    target.llZw = Utils.findRequiredViewAsType(source, R.id.ll_zw, "field 'llZw'", LinearLayout.class);
    target.lvXw = Utils.findRequiredViewAsType(source, R.id.lv_xw, "field 'lvXw'", ListView.class);
  }

  /**
   * Can only be called once; a second call finds target null and throws. Nulling every field stops
   * the fragment from holding views after they are destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExperimentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCkxq = null;
    target.tvB1 = null;
    target.tvB2 = null;
    target.tvB3 = null;
    target.tvB4 = null;
    target.tvB5 = null;
    target.rlZj = null;
    target.llZw = null;
    target.lvXw = null;
  }
}
