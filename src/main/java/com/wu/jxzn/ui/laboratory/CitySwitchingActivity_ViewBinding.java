/*
 * ButterKnife binding for CitySwitchingActivity. The constructor looks up each annotated view by
 * id under a root view, casts it to the field's type and stores it on the activity. unbind clears
 * those fields again. The binding holds the activity only until unbind is called.
 */
package com.wu.jxzn.ui.laboratory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.view.ExpandableGridView;
import com.wu.jxzn.view.SlideBar;

public class CitySwitchingActivity_ViewBinding implements Unbinder {
  private CitySwitchingActivity target;

  @UiThread
  public CitySwitchingActivity_ViewBinding(CitySwitchingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySwitchingActivity_ViewBinding(CitySwitchingActivity target, View source) {
    this.target = target;

    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.etSs = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'etSs'", TextView.class);
    target.tv_qh = Utils.findRequiredViewAsType(source, R.id.tv_qh, "field 'tv_qh'", TextView.class);
    target.egRmcs = Utils.findRequiredViewAsType(source, R.id.eg_rmcs, "field 'egRmcs'", ExpandableGridView.class);
    target.vRefreshList = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'vRefreshList'", RecyclerView.class);
    target.mSlideBar = Utils.findRequiredViewAsType(source, R.id.slide_bar, "field 'mSlideBar'", SlideBar.class);
    target.vCheckLetterView = Utils.findRequiredViewAsType(source, R.id.check_letter, "field 'vCheckLetterView'", TextView.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tv_sheng, "field 'tvSheng'", TextView.class);
    target.ivCs = Utils.findRequiredViewAsType(source, R.id.iv_cs, "field 'ivCs'", ImageView.class);
    // vwCs is declared as a plain View, so this lookup needs no cast.
    target.vwCs = Utils.findRequiredView(source, R.id.vw_cs, "field 'vwCs'");
    target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
    target.ivQu = Utils.findRequiredViewAsType(source, R.id.iv_qu, "field 'ivQu'", ImageView.class);
    target.tvQu = Utils.findRequiredViewAsType(source, R.id.tv_qu, "field 'tvQu'", TextView.class);
    target.llQu = Utils.findRequiredViewAsType(source, R.id.ll_qu, "field 'llQu'", LinearLayout.class);
    target.llXzCs = Utils.findRequiredViewAsType(source, R.id.ll_xz_cs, "field 'llXzCs'", LinearLayout.class);
    target.llDwFw = Utils.findRequiredViewAsType(source, R.id.ll_dw_fw, "field 'llDwFw'", LinearLayout.class);
    target.llRmcs = Utils.findRequiredViewAsType(source, R.id.ll_rmcs, "field 'llRmcs'", LinearLayout.class);
    target.tvSfDq = Utils.findRequiredViewAsType(source, R.id.tv_sf_dq, "field 'tvSfDq'", TextView.class);
    target.ll_dw = Utils.findRequiredViewAsType(source, R.id.ll_dw, "field 'll_dw'", LinearLayout.class);
    target.tv_wz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tv_wz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySwitchingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.etSs = null;
    target.tv_qh = null;
    target.egRmcs = null;
    target.vRefreshList = null;
    target.mSlideBar = null;
    target.vCheckLetterView = null;
    target.tvSheng = null;
    target.ivCs = null;
    target.vwCs = null;
    target.tvCs = null;
    target.ivQu = null;
    target.tvQu = null;
    target.llQu = null;
    target.llXzCs = null;
    target.llDwFw = null;
    target.llRmcs = null;
    target.tvSfDq = null;
    target.ll_dw = null;
    target.tv_wz = null;
  }
}
