/*
 * Binds PersonalInformation2Activity's eight view fields from its layout and clears them on
 * unbind.
 */
package com.wu.jxzn.ui.main.ui;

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

public class PersonalInformation2Activity_ViewBinding implements Unbinder {
  private PersonalInformation2Activity target;

  @UiThread
  public PersonalInformation2Activity_ViewBinding(PersonalInformation2Activity target) {
    // Without an explicit source view, the lookup runs over the window's decor view, so binding
    // has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformation2Activity_ViewBinding(PersonalInformation2Activity target, View source) {
    this.target = target;

    // Each call sets exactly one field, so the lookup order has no effect. A required id that is
    // missing, or that belongs to a view of another class, throws an exception naming the field.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.llFhSy = Utils.findRequiredViewAsType(source, R.id.ll_fh_sy, "field 'llFhSy'", LinearLayout.class);
    target.ivBt = Utils.findRequiredViewAsType(source, R.id.iv_bt, "field 'ivBt'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvnr = Utils.findRequiredViewAsType(source, R.id.tvnr, "field 'tvnr'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFh = Utils.findRequiredViewAsType(source, R.id.tv_fh, "field 'tvFh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformation2Activity target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eight fields that were bound, so the activity holds no view once unbinding
    // is done.
    target.llBr = null;
    target.llFh = null;
    target.llFhSy = null;
    target.ivBt = null;
    target.rl = null;
    target.tvnr = null;
    target.tvTitle = null;
    target.tvFh = null;
  }
}
