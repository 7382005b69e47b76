/*
 * Binds a CollectionActivity's view fields by finding each layout id under a root view and casting
 * it to the field's widget type, then clears them again in unbind. The one-argument constructor
 * uses the activity window's decor view as that root, so it has to run after the activity has set
 * its content view. The target reference is the only state, and it limits unbind to a single
 * successful call.
 */
package com.wu.jxzn.ui.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wu.jxzn.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Searching from the decor view covers the whole window hierarchy; if this runs before
    // setContentView, the required lookups below cannot find their ids and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    // Kept only so that unbind knows which activity's fields to clear.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.flIncludeFh = Utils.findRequiredViewAsType(source, R.id.fl_include_fh, "field 'flIncludeFh'", FrameLayout.class);
    target.tvIncludeName = Utils.findRequiredViewAsType(source, R.id.tv_include_name, "field 'tvIncludeName'", TextView.class);
    target.flBj = Utils.findRequiredViewAsType(source, R.id.fl_bj, "field 'flBj'", FrameLayout.class);
    target.flQx = Utils.findRequiredViewAsType(source, R.id.fl_qx, "field 'flQx'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.llBjQx = Utils.findRequiredViewAsType(source, R.id.ll_bj_qx, "field 'llBjQx'", LinearLayout.class);
    target.ll_qx = Utils.findRequiredViewAsType(source, R.id.ll_qx, "field 'll_qx'", LinearLayout.class);
    target.iv_qx_tb = Utils.findRequiredViewAsType(source, R.id.iv_qx_tb, "field 'iv_qx_tb'", ImageView.class);
    target.tv_gong = Utils.findRequiredViewAsType(source, R.id.tv_gong, "field 'tv_gong'", TextView.class);
    target.tv_sc_sc = Utils.findRequiredViewAsType(source, R.id.tv_sc_sc, "field 'tv_sc_sc'", TextView.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind trips the check above even if something below
    // throws.
    this.target = null;

    // Nulling every bound field stops the activity from holding on to these views after unbinding.
    target.flIncludeFh = null;
    target.tvIncludeName = null;
    target.flBj = null;
    target.flQx = null;
    target.rv = null;
    target.smart = null;
    target.llBjQx = null;
    target.ll_qx = null;
    target.iv_qx_tb = null;
    target.tv_gong = null;
    target.tv_sc_sc = null;
    target.tvKby = null;
    target.pageEmpty = null;
  }
}
