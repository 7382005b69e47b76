/*
 * Connects the annotated view fields of PatentsObtainedActivity to views in its layout by ID, and
 * later clears them. Construction performs every lookup at once, and unbind drops the references
 * again.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.view.NestedListView;

public class PatentsObtainedActivity_ViewBinding implements Unbinder {
  private PatentsObtainedActivity target;

  @UiThread
  public PatentsObtainedActivity_ViewBinding(PatentsObtainedActivity target) {
    // Searches the window's decor view, so this must run after setContentView, or the lookups will
    // not find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentsObtainedActivity_ViewBinding(PatentsObtainedActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by ID and casts it to the field's type; a missing view or a wrong
    // type throws, with the quoted field name in the message.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.ivBt = Utils.findRequiredViewAsType(source, R.id.iv_bt, "field 'ivBt'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    target.llAddImg = Utils.findRequiredViewAsType(source, R.id.ll_add_img, "field 'llAddImg'", ImageView.class);
    target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
    target.tvXybTg = Utils.findRequiredViewAsType(source, R.id.tv_xyb_tg, "field 'tvXybTg'", TextView.class);
    target.llXyb = Utils.findRequiredViewAsType(source, R.id.ll_xyb, "field 'llXyb'", LinearLayout.class);
    target.llTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'llTj'", LinearLayout.class);
    target.lvJxjl = Utils.findRequiredViewAsType(source, R.id.lv_jxjl, "field 'lvJxjl'", NestedListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    PatentsObtainedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the activity from holding its views after unbinding.
    target.llBr = null;
    target.llFh = null;
    target.ivBt = null;
    target.rl = null;
    target.etName = null;
    target.etTime = null;
    target.llAddImg = null;
    target.tvSf = null;
    target.tvXybTg = null;
    target.llXyb = null;
    target.llTj = null;
    target.lvJxjl = null;
  }
}
