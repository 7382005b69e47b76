/*
 * Binds the add screen's views to the SupplyDemandAddActivity fields that the activity reads and
 * writes. The binding is created with the activity, looks up every view by resource id and stores
 * it in the matching field, then clears those same fields on unbind. The constructors must run
 * after the activity's layout is set, or the lookups fail. unbind may be called only once per
 * binding instance.
 */
package com.wu.jxzn.ui.supplydemand;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.view.NestedListView;

/**
 * Holds the activity whose fields it fills; the same reference is the guard that stops unbind from
 * running twice.
 */
public class SupplyDemandAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null.
   */
  private SupplyDemandAddActivity target;

  /**
   * Convenience entry point for an activity: it searches the whole window's decor view, so every
   * id must exist somewhere in the content set by setContentView.
   */
  @UiThread
  public SupplyDemandAddActivity_ViewBinding(SupplyDemandAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches only inside source, so a caller passing a sub-view must make sure all listed ids are
   * under it.
   */
  @UiThread
  public SupplyDemandAddActivity_ViewBinding(SupplyDemandAddActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name if the id is absent or the view is not
    // of the requested class, rather than leaving the field null.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cTitleTv = Utils.findRequiredViewAsType(source, R.id.c_title_tv, "field 'cTitleTv'", TextView.class);
    target.cTitleEt = Utils.findRequiredViewAsType(source, R.id.c_title_et, "field 'cTitleEt'", EditText.class);
    target.tvCCityTv = Utils.findRequiredViewAsType(source, R.id.tv_c_city_tv, "field 'tvCCityTv'", TextView.class);
    target.cCityTv2 = Utils.findRequiredViewAsType(source, R.id.c_city_tv2, "field 'cCityTv2'", TextView.class);
    target.cCompanyTv = Utils.findRequiredViewAsType(source, R.id.c_company_tv, "field 'cCompanyTv'", TextView.class);
    target.cCompanyEt = Utils.findRequiredViewAsType(source, R.id.c_company_et, "field 'cCompanyEt'", EditText.class);
    target.cContactTv = Utils.findRequiredViewAsType(source, R.id.c_contact_tv, "field 'cContactTv'", TextView.class);
    target.cContactEt = Utils.findRequiredViewAsType(source, R.id.c_contact_et, "field 'cContactEt'", EditText.class);
    target.cContactPhoneTv = Utils.findRequiredViewAsType(source, R.id.c_contact_phone_tv, "field 'cContactPhoneTv'", TextView.class);
    target.cContactPhoneEt = Utils.findRequiredViewAsType(source, R.id.c_contact_phone_et, "field 'cContactPhoneEt'", EditText.class);
    target.cBegintimeTv = Utils.findRequiredViewAsType(source, R.id.c_begintime_tv, "field 'cBegintimeTv'", TextView.class);
    target.cBegintimeTv2 = Utils.findRequiredViewAsType(source, R.id.c_begintime_tv2, "field 'cBegintimeTv2'", TextView.class);
    target.cEndtimeTv3 = Utils.findRequiredViewAsType(source, R.id.c_endtime_tv3, "field 'cEndtimeTv3'", TextView.class);
    target.cCostTv = Utils.findRequiredViewAsType(source, R.id.c_cost_tv, "field 'cCostTv'", TextView.class);
    target.cCostEt = Utils.findRequiredViewAsType(source, R.id.c_cost_et, "field 'cCostEt'", EditText.class);
    target.cPeopleNumTv = Utils.findRequiredViewAsType(source, R.id.c_peopleNum_tv, "field 'cPeopleNumTv'", TextView.class);
    target.cPeopleNumEt = Utils.findRequiredViewAsType(source, R.id.c_peopleNum_et, "field 'cPeopleNumEt'", EditText.class);
    target.cDetailDescTv = Utils.findRequiredViewAsType(source, R.id.c_detailDesc_tv, "field 'cDetailDescTv'", TextView.class);
    target.cDetailDescAdd = Utils.findRequiredViewAsType(source, R.id.c_detailDesc_add, "field 'cDetailDescAdd'", LinearLayout.class);
    target.cDetailDescTv2 = Utils.findRequiredViewAsType(source, R.id.c_detailDesc_tv2, "field 'cDetailDescTv2'", TextView.class);
    // vRs and vw are looked up as plain View, so any view type in the layout is accepted for these
    // two.
    target.vRs = Utils.findRequiredView(source, R.id.v_rs, "field 'vRs'");
    target.llRs = Utils.findRequiredViewAsType(source, R.id.ll_rs, "field 'llRs'", LinearLayout.class);
    // The NestedListView class must match the layout element exactly, otherwise the typed lookup
    // fails.
    target.nlXq = Utils.findRequiredViewAsType(source, R.id.nl_xq, "field 'nlXq'", NestedListView.class);
    target.vw = Utils.findRequiredView(source, R.id.vw, "field 'vw'");
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
    target.nlTu = Utils.findRequiredViewAsType(source, R.id.nl_tu, "field 'nlTu'", NestedListView.class);
    target.fj = Utils.findRequiredViewAsType(source, R.id.fj, "field 'fj'", LinearLayout.class);
  }

  /**
   * Must be called on the UI thread; subclasses overriding it have to call this version so the
   * fields below are also cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the views can still be cleared after the field itself is
    // set to null.
    SupplyDemandAddActivity target = this.target;
    // A second call finds target already null and throws, which exposes double-unbind bugs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so the binding no longer refers to the activity even mid-way.
    this.target = null;

    // Every field set in the constructor is reset here, so the activity does not keep its views
    // alive after unbinding; a field added above must also be nulled here.
    target.llBr = null;
    target.llFh = null;
    target.tvTitle = null;
    target.cTitleTv = null;
    target.cTitleEt = null;
    target.tvCCityTv = null;
    target.cCityTv2 = null;
    target.cCompanyTv = null;
    target.cCompanyEt = null;
    target.cContactTv = null;
    target.cContactEt = null;
    target.cContactPhoneTv = null;
    target.cContactPhoneEt = null;
    target.cBegintimeTv = null;
    target.cBegintimeTv2 = null;
    target.cEndtimeTv3 = null;
    target.cCostTv = null;
    target.cCostEt = null;
    target.cPeopleNumTv = null;
    target.cPeopleNumEt = null;
    target.cDetailDescTv = null;
    target.cDetailDescAdd = null;
    target.cDetailDescTv2 = null;
    target.vRs = null;
    target.llRs = null;
    target.nlXq = null;
    target.vw = null;
    target.tvTj = null;
    target.nlTu = null;
    target.fj = null;
  }
}
