/*
 * Fills SearchGoodsActivity's annotated view fields for ButterKnife. The constructor finds each id
 * under the source view and casts it to the field's type, and unbind nulls the same twelve fields.
 */
package com.wu.jxzn.ui.main.ui;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that message.
    target.flFh = Utils.findRequiredViewAsType(source, R.id.fl_fh, "field 'flFh'", FrameLayout.class);
    target.toolbar_tl_tab = Utils.findRequiredViewAsType(source, R.id.toolbar_tl_tab, "field 'toolbar_tl_tab'", TabLayout.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    target.etSs = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'etSs'", TextView.class);
    target.flSs = Utils.findRequiredViewAsType(source, R.id.fl_ss, "field 'flSs'", FrameLayout.class);
    target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", NavigationView.class);
    target.ll_sx = Utils.findRequiredViewAsType(source, R.id.ll_sx, "field 'll_sx'", LinearLayout.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.tv_cz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tv_cz'", TextView.class);
    target.tv_sx_qd = Utils.findRequiredViewAsType(source, R.id.tv_sx_qd, "field 'tv_sx_qd'", TextView.class);
    target.tvts = Utils.findRequiredViewAsType(source, R.id.tvts, "field 'tvts'", TextView.class);
    target.llSsnrXs = Utils.findRequiredViewAsType(source, R.id.ll_ssnr_xs, "field 'llSsnrXs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.flFh = null;
    target.toolbar_tl_tab = null;
    target.vp_container = null;
    target.etSs = null;
    target.flSs = null;
    target.nav_view = null;
    target.ll_sx = null;
    target.drawer_layout = null;
    target.tv_cz = null;
    target.tv_sx_qd = null;
    target.tvts = null;
    target.llSsnrXs = null;
  }
}
