/*
 * ButterKnife binder that looks up the five views of InstrumentParametersDetailsActivity by id and
 * writes them into its package-visible fields, then sets them back to null on unbind. The activity
 * calls ButterKnife.bind after setContentView, which leads to this class.
 */
package com.wu.jxzn.ui.supplydemand;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class InstrumentParametersDetailsActivity_ViewBinding implements Unbinder {
  private InstrumentParametersDetailsActivity target;

  @UiThread
  public InstrumentParametersDetailsActivity_ViewBinding(
      InstrumentParametersDetailsActivity target) {
    // Uses the window's decor view as the search root, so it only finds the views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstrumentParametersDetailsActivity_ViewBinding(
      InstrumentParametersDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type,
    // naming the field in the message.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.llTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'llTj'", LinearLayout.class);
    target.llZw = Utils.findRequiredViewAsType(source, R.id.ll_zw, "field 'llZw'", LinearLayout.class);
    target.llVw = Utils.findRequiredViewAsType(source, R.id.ll_vw, "field 'llVw'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentParametersDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.llTj = null;
    target.llZw = null;
    target.llVw = null;
  }
}
