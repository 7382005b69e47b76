/*
 * Provides ButterKnife view binding for SelectRegionActivity. The constructor looks up each bound
 * id in a view tree and stores the view in the matching activity field, and unbind clears those
 * fields again. The lookups use ButterKnife's required-view helpers, which throw when an id is
 * absent or the view has another type, so every bound id must exist in the layout with that type.
 */
package com.wu.jxzn.ui.engineer.authentication;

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

public class SelectRegionActivity_ViewBinding implements Unbinder {

    private SelectRegionActivity target;

    @UiThread
    public SelectRegionActivity_ViewBinding(SelectRegionActivity target) {
        // Uses the window's decor view as the root, so it finds the views only after
        // setContentView has installed the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectRegionActivity_ViewBinding(SelectRegionActivity target, View source) {
        // Kept so that unbind knows which activity to clear; it is null once unbound.
        this.target = target;

        target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
        target.ll_fh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'll_fh'", LinearLayout.class);
        target.egRmcs = Utils.findRequiredViewAsType(source, R.id.eg_rmcs, "field 'egRmcs'", ExpandableGridView.class);
        target. vRefreshList = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'vRefreshList'", RecyclerView.class);
        target. mSlideBar = Utils.findRequiredViewAsType(source, R.id.slide_bar, "field 'mSlideBar'", SlideBar.class);
        target.vCheckLetterView = Utils.findRequiredViewAsType(source, R.id.check_letter, "field 'vCheckLetterView'", TextView.class);
        target.tvSheng= Utils.findRequiredViewAsType(source, R.id.tv_sheng, "field 'tvSheng'", TextView.class);
        target.ivCs= Utils.findRequiredViewAsType(source, R.id.iv_cs, "field 'ivCs'", ImageView.class);
        // vwCs is a plain View, so it needs no type check and is bound with findRequiredView.
        target.vwCs= Utils.findRequiredView(source, R.id.vw_cs, "field 'vwCs'");
        target.tvCs= Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
        target.ivQu= Utils.findRequiredViewAsType(source, R.id.iv_qu, "field 'ivQu'", ImageView.class);
        target.tvQu= Utils.findRequiredViewAsType(source, R.id.tv_qu, "field 'tvQu'", TextView.class);
        target.llQu= Utils.findRequiredViewAsType(source, R.id.ll_qu, "field 'llQu'", LinearLayout.class);
        target.llXzCs= Utils.findRequiredViewAsType(source, R.id.ll_xz_cs, "field 'llXzCs'", LinearLayout.class);
        target.llDwFw= Utils.findRequiredViewAsType(source, R.id.ll_dw_fw, "field 'llDwFw'", LinearLayout.class);
        target.llRmcs= Utils.findRequiredViewAsType(source, R.id.ll_rmcs, "field 'llRmcs'", LinearLayout.class);
        target.tvSfDq= Utils.findRequiredViewAsType(source, R.id.tv_sf_dq, "field 'tvSfDq'", TextView.class);
        target.ll_dw= Utils.findRequiredViewAsType(source, R.id.ll_dw, "field 'll_dw'", LinearLayout.class);
        target. tv_wz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tv_wz'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRegionActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any later use of them fails.
        target.llBr = null;
        target.ll_fh = null;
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
