/*
 * Looks up the back button, tab bar, pager, search bar and status-bar placeholder of
 * CategoryBrandSelectionActivity by id and stores them in its fields. unbind nulls them again. A
 * missing id or a wrong view class throws while the binding is being built.
 */
package com.wu.jxzn.ui.main.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class CategoryBrandSelectionActivity_ViewBinding implements Unbinder {
  private CategoryBrandSelectionActivity target;

  @UiThread
  public CategoryBrandSelectionActivity_ViewBinding(CategoryBrandSelectionActivity target) {
    // The decor view is used as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryBrandSelectionActivity_ViewBinding(CategoryBrandSelectionActivity target,
      View source) {
    this.target = target;

    target.flFh = Utils.findRequiredViewAsType(source, R.id.fl_fh, "field 'flFh'", FrameLayout.class);
    target.toolbar_tl_tab = Utils.findRequiredViewAsType(source, R.id.toolbar_tl_tab, "field 'toolbar_tl_tab'", TabLayout.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    target.ll_ss = Utils.findRequiredViewAsType(source, R.id.ll_ss, "field 'll_ss'", LinearLayout.class);
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryBrandSelectionActivity target = this.target;
    // Clearing the target first means a repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFh = null;
    target.toolbar_tl_tab = null;
    target.vp_container = null;
    target.ll_ss = null;
    target.llBr = null;
  }
}
