/*
 * Connects UserInformationFragment's six view fields to views found under an inflated layout, and
 * later releases them. The constructor resolves each id as a required view of the field's type.
 * unbind sets every field to null so the fragment stops holding the views. Each binding can be
 * unbound only once.
 */
package com.wu.jxzn.ui.engineer.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.view.NestedListView;

public class UserInformationFragment_ViewBinding implements Unbinder {
  private UserInformationFragment target;

  @UiThread
  public UserInformationFragment_ViewBinding(UserInformationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, and the quoted field name appears in that error.
    target.sizeFlowLayout = Utils.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'sizeFlowLayout'", FlowTagLayout.class);
    target.lvJl = Utils.findRequiredViewAsType(source, R.id.lv_jl, "field 'lvJl'", NestedListView.class);
    target.lvJxjl = Utils.findRequiredViewAsType(source, R.id.lv_jxjl, "field 'lvJxjl'", NestedListView.class);
    target.lvZyjn = Utils.findRequiredViewAsType(source, R.id.lv_zyjn, "field 'lvZyjn'", NestedListView.class);
    target.lvZzjn = Utils.findRequiredViewAsType(source, R.id.lv_zzjn, "field 'lvZzjn'", NestedListView.class);
    target.lvShzl = Utils.findRequiredViewAsType(source, R.id.lv_shzl, "field 'lvShzl'", NestedListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInformationFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call hits the check
    // above.
    this.target = null;

    target.sizeFlowLayout = null;
    target.lvJl = null;
    target.lvJxjl = null;
    target.lvZyjn = null;
    target.lvZzjn = null;
    target.lvShzl = null;
  }
}
