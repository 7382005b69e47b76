/*
 * Connects each @BindView field of DynamicActivity to its view by resource id, and clears the
 * fields again on unbind. The two-argument constructor looks the views up under a given root view.
 * The one-argument form uses the activity window's decor view, so it must run after
 * setContentView. Each lookup throws, with a message naming the field, if the id is missing or the
 * view has a different type.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wu.jxzn.R;
import com.wu.jxzn.utils.ObservableScrollView;
import com.wu.jxzn.view.NestedListView2;

public class DynamicActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private DynamicActivity target;

  @UiThread
  public DynamicActivity_ViewBinding(DynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicActivity_ViewBinding(DynamicActivity target, View source) {
    this.target = target;

    // Pairs each resource id with the field the activity annotates with it; the quoted string
    // appears only in the error message when a lookup fails.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivsm = Utils.findRequiredViewAsType(source, R.id.ivsm, "field 'ivsm'", ImageView.class);
    target.tvpj = Utils.findRequiredViewAsType(source, R.id.tvpj, "field 'tvpj'", TextView.class);
    target.tvdt = Utils.findRequiredViewAsType(source, R.id.tvdt, "field 'tvdt'", TextView.class);
    target.tvdz = Utils.findRequiredViewAsType(source, R.id.tvdz, "field 'tvdz'", TextView.class);
    target.tvpl = Utils.findRequiredViewAsType(source, R.id.tvpl, "field 'tvpl'", TextView.class);
    target.tvfx = Utils.findRequiredViewAsType(source, R.id.tvfx, "field 'tvfx'", TextView.class);
    target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClassA'", NestedListView2.class);
    target.tvfb = Utils.findRequiredViewAsType(source, R.id.tvfb, "field 'tvfb'", TextView.class);
    target.llzwdt = Utils.findRequiredViewAsType(source, R.id.llzwdt, "field 'llzwdt'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.llBj = Utils.findRequiredViewAsType(source, R.id.ll_bj, "field 'llBj'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.llbjtp = Utils.findRequiredViewAsType(source, R.id.llbjtp, "field 'llbjtp'", LinearLayout.class);
    target.tvbt = Utils.findRequiredViewAsType(source, R.id.tvbt, "field 'tvbt'", TextView.class);
    target.ivbj = Utils.findRequiredViewAsType(source, R.id.ivbj, "field 'ivbj'", ImageView.class);
    target.ivfh = Utils.findRequiredViewAsType(source, R.id.ivfh, "field 'ivfh'", ImageView.class);
    target.tvfm = Utils.findRequiredViewAsType(source, R.id.tvfm, "field 'tvfm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity before clearing its fields, so this binding no longer
    // holds the activity.
    this.target = null;

    // Nulls every bound view so the activity keeps no references to its old view hierarchy.
    target.ivImg = null;
    target.tvName = null;
    target.ivsm = null;
    target.tvpj = null;
    target.tvdt = null;
    target.tvdz = null;
    target.tvpl = null;
    target.tvfx = null;
    target.rvClassA = null;
    target.tvfb = null;
    target.llzwdt = null;
    target.refreshLayout = null;
    target.llBr = null;
    target.llFh = null;
    target.llBj = null;
    target.scrollView = null;
    target.llbjtp = null;
    target.tvbt = null;
    target.ivbj = null;
    target.ivfh = null;
    target.tvfm = null;
  }
}
