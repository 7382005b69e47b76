/*
 * Connects each annotated view field of LaboratoryDetailsActivity to its view by id, and clears
 * them again. Each lookup searches the given source view, by default the window's decor view. A
 * lookup fails with an exception naming the field if the id is missing or the view has another
 * type. unbind drops the target reference first and then nulls every field, so a second call
 * throws.
 */
package com.wu.jxzn.ui.laboratory;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.wu.jxzn.R;
import com.wu.jxzn.utils.flow.FlowTagLayout;

public class LaboratoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind. Null afterwards marks the binding as cleared.
   */
  private LaboratoryDetailsActivity target;

  @UiThread
  public LaboratoryDetailsActivity_ViewBinding(LaboratoryDetailsActivity target) {
    // Searches the whole window, so the activity's content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaboratoryDetailsActivity_ViewBinding(LaboratoryDetailsActivity target, View source) {
    this.target = target;

    // The description string names the field in the error if the view is missing or has another
    // type.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    target.llSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    target.poitBanner = Utils.findRequiredViewAsType(source, R.id.poitBanner, "field 'poitBanner'", BGABanner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tvJj'", TextView.class);
    target.tvPf = Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'tvPf'", TextView.class);
    target.tvPfMs = Utils.findRequiredViewAsType(source, R.id.tv_pf_ms, "field 'tvPfMs'", TextView.class);
    target.tvKzxm = Utils.findRequiredViewAsType(source, R.id.tv_kzxm, "field 'tvKzxm'", TextView.class);
    target.tvFwnx = Utils.findRequiredViewAsType(source, R.id.tv_fwnx, "field 'tvFwnx'", TextView.class);
    target.tvGr = Utils.findRequiredViewAsType(source, R.id.tv_gr, "field 'tvGr'", TextView.class);
    target.tvWcd = Utils.findRequiredViewAsType(source, R.id.tv_wcd, "field 'tvWcd'", TextView.class);
    target.llXmLs = Utils.findRequiredViewAsType(source, R.id.ll_xm_ls, "field 'llXmLs'", LinearLayout.class);
    target.tvKf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'tvKf'", TextView.class);
    target.tvXz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tvXz'", TextView.class);
    target.sizeFlowLayout = Utils.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'sizeFlowLayout'", FlowTagLayout.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaboratoryDetailsActivity target = this.target;
    // A second unbind is rejected instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields through the activity throws NullPointerException.
    target.llBr = null;
    target.llFh = null;
    target.ivSc = null;
    target.llSc = null;
    target.poitBanner = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvJj = null;
    target.tvPf = null;
    target.tvPfMs = null;
    target.tvKzxm = null;
    target.tvFwnx = null;
    target.tvGr = null;
    target.tvWcd = null;
    target.llXmLs = null;
    target.tvKf = null;
    target.tvXz = null;
    target.sizeFlowLayout = null;
    target.tableLayout = null;
    target.vp = null;
  }
}
