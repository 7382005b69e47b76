/*
 * Copies the views of the goods-detail layout into the matching fields of the activity and later
 * clears them, following ButterKnife's Unbinder contract. The one-argument constructor searches
 * from the window's decor view and hands off to the two-argument one, which fills every field by
 * id. unbind() nulls the same fields and may run only once.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.wu.jxzn.R;
import com.wu.jxzn.utils.ObservableScrollView2;
import com.wu.jxzn.view.NestedListView;

public class SearchGoodsDetailsActivity_ViewBinding implements Unbinder {
  private SearchGoodsDetailsActivity target;

  @UiThread
  public SearchGoodsDetailsActivity_ViewBinding(SearchGoodsDetailsActivity target) {
    // The decor view is the root of the whole window, so this form works only after setContentView
    // has inflated the layout; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsDetailsActivity_ViewBinding(SearchGoodsDetailsActivity target,
      View source) {
    // The target is kept so that unbind() can later clear the very fields set here.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name is only used in that error message.
    target.rvHf = Utils.findRequiredViewAsType(source, R.id.rv_hf, "field 'rvHf'", ImageView.class);
    target.tvKzl = Utils.findRequiredViewAsType(source, R.id.tv_kzl, "field 'tvKzl'", TextView.class);
    // The class argument, not the name prefix, decides the cast: this field is bound as an
    // ImageView, and ivKf below as a LinearLayout, so the layout's views must be of those classes.
    target.tvSjType = Utils.findRequiredViewAsType(source, R.id.tv_sj_type, "field 'tvSjType'", ImageView.class);
    target.ivKf = Utils.findRequiredViewAsType(source, R.id.iv_kf, "field 'ivKf'", LinearLayout.class);
    target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", TextView.class);
    target.tvPp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tvPp'", TextView.class);
    target.tvXh = Utils.findRequiredViewAsType(source, R.id.tv_xh, "field 'tvXh'", TextView.class);
    target.hq = Utils.findRequiredViewAsType(source, R.id.hq, "field 'hq'", TextView.class);
    target.bannerMainDefault = Utils.findRequiredViewAsType(source, R.id.banner_main_default, "field 'bannerMainDefault'", BGABanner.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.msvView = Utils.findRequiredViewAsType(source, R.id.msv_view, "field 'msvView'", ObservableScrollView2.class);
    target.llDhXq = Utils.findRequiredViewAsType(source, R.id.ll_dh_xq, "field 'llDhXq'", LinearLayout.class);
    target.tvScZt = Utils.findRequiredViewAsType(source, R.id.tv_sc_zt, "field 'tvScZt'", TextView.class);
    target.llSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    target.llZtl = Utils.findRequiredViewAsType(source, R.id.ll_ztl, "field 'llZtl'", LinearLayout.class);
    target.llbt = Utils.findRequiredViewAsType(source, R.id.llbt, "field 'llbt'", LinearLayout.class);
    target.tvcpms = Utils.findRequiredViewAsType(source, R.id.tvcpms, "field 'tvcpms'", TextView.class);
    target.tvjszb = Utils.findRequiredViewAsType(source, R.id.tvjszb, "field 'tvjszb'", TextView.class);
    target.tvbz = Utils.findRequiredViewAsType(source, R.id.tvbz, "field 'tvbz'", TextView.class);
    target.lvgoods = Utils.findRequiredViewAsType(source, R.id.lvgoods, "field 'lvgoods'", NestedListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsDetailsActivity target = this.target;
    // A second unbind() fails with this exception instead of doing nothing, because target was
    // already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; any use of these fields
    // after unbind() sees null.
    target.rvHf = null;
    target.tvKzl = null;
    target.tvSjType = null;
    target.ivKf = null;
    target.ivSc = null;
    target.tvBt = null;
    target.tvPp = null;
    target.tvXh = null;
    target.hq = null;
    target.bannerMainDefault = null;
    target.rl = null;
    target.msvView = null;
    target.llDhXq = null;
    target.tvScZt = null;
    target.llSc = null;
    target.llZtl = null;
    target.llbt = null;
    target.tvcpms = null;
    target.tvjszb = null;
    target.tvbz = null;
    target.lvgoods = null;
  }
}
