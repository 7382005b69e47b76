/*
 * Finds the five view fields of ServiceAreaCustomActivity by id and assigns them, and on unbind()
 * clears them. A missing id or a view of the wrong type makes binding fail at once.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

/**
 * 服务领域   新擅长领域/新服务领域
 */
public class ServiceAreaCustomActivity_ViewBinding implements Unbinder {
  private ServiceAreaCustomActivity target;

  @UiThread
  public ServiceAreaCustomActivity_ViewBinding(ServiceAreaCustomActivity target) {
    // Uses the decor view of the window, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAreaCustomActivity_ViewBinding(ServiceAreaCustomActivity target, View source) {
    this.target = target;

    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.etZdyZd = Utils.findRequiredViewAsType(source, R.id.et_zdy_zd, "field 'etZdyZd'", EditText.class);
    target.llTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'llTj'", LinearLayout.class);
    target.tv_bs = Utils.findRequiredViewAsType(source, R.id.tv_bs, "field 'tv_bs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAreaCustomActivity target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.etZdyZd = null;
    target.llTj = null;
    target.tv_bs = null;
  }
}
