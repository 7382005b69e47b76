/*
 * Binds the four view fields of FollowUserDetailsActivity by resource id through ButterKnife and
 * clears them again on unbind(). The binding runs from ButterKnife.bind in that activity's
 * onCreate, after setContentView. The one-argument constructor searches the window's decor view.
 */
package com.wu.jxzn.ui.engineer;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class FollowUserDetailsActivity_ViewBinding implements Unbinder {
  private FollowUserDetailsActivity target;

  @UiThread
  public FollowUserDetailsActivity_ViewBinding(FollowUserDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowUserDetailsActivity_ViewBinding(FollowUserDetailsActivity target, View source) {
    this.target = target;

    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    // The tab strip and pager fields are typed as support-library classes, so the layout must use
    // those same classes or subclasses for the type check to pass.
    target.toolbarTlTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tl_tab, "field 'toolbarTlTab'", TabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUserDetailsActivity target = this.target;
    // A repeated unbind() fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.toolbarTlTab = null;
    target.vpContainer = null;
  }
}
