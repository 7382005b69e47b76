/*
 * Looks up the views of a LaboratoryActivity layout by resource id, assigns each to a field of
 * that activity, and later sets those fields back to null. Both constructors end in the
 * two-argument one, which does all the lookups. The held target is the only state: it is set on
 * construction and cleared by unbind, which can therefore succeed only once per binding.
 */
package com.wu.jxzn.ui.laboratory;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.wu.jxzn.R;
import com.wu.jxzn.view.slideBottomLayout.SlideBottomLayout;

public class LaboratoryActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled in; null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    private LaboratoryActivity target;

    @UiThread
    public LaboratoryActivity_ViewBinding(LaboratoryActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaboratoryActivity_ViewBinding(LaboratoryActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is not under source or the view is not of the
        // given class; the quoted text names the field in that error, so one missing view stops
        // the whole binding.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
        target.ivJl10 = Utils.findRequiredViewAsType(source, R.id.iv_jl_10, "field 'ivJl10'", ImageView.class);
        target.tvJl10 = Utils.findRequiredViewAsType(source, R.id.tv_jl_10, "field 'tvJl10'", TextView.class);
        target.llJl10 = Utils.findRequiredViewAsType(source, R.id.ll_jl_10, "field 'llJl10'", LinearLayout.class);
        // vwJl10 and vwJl20 are fetched as plain Views with no type check, so any view type at
        // those ids is accepted.
        target.vwJl10 = Utils.findRequiredView(source, R.id.vw_jl_10, "field 'vwJl10'");
        target.ivJl20 = Utils.findRequiredViewAsType(source, R.id.iv_jl_20, "field 'ivJl20'", ImageView.class);
        target.tvJl20 = Utils.findRequiredViewAsType(source, R.id.tv_jl_20, "field 'tvJl20'", TextView.class);
        target.llJl20 = Utils.findRequiredViewAsType(source, R.id.ll_jl_20, "field 'llJl20'", LinearLayout.class);
        target.vwJl20 = Utils.findRequiredView(source, R.id.vw_jl_20, "field 'vwJl20'");
        target.ivJl30 = Utils.findRequiredViewAsType(source, R.id.iv_jl_30, "field 'ivJl30'", ImageView.class);
        target.tvJl30 = Utils.findRequiredViewAsType(source, R.id.tv_jl_30, "field 'tvJl30'", TextView.class);
        target.llJl30 = Utils.findRequiredViewAsType(source, R.id.ll_jl_30, "field 'llJl30'", LinearLayout.class);
        target.gvLable = Utils.findRequiredViewAsType(source, R.id.gv_lable, "field 'gvLable'", GridView.class);
        target.rvLaboraory = Utils.findRequiredViewAsType(source, R.id.rv_laboraory, "field 'rvLaboraory'", RecyclerView.class);
        target.rvLaboraory2 = Utils.findRequiredViewAsType(source, R.id.rv_laboraory2, "field 'rvLaboraory2'", RecyclerView.class);
        target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slideLayout, "field 'slideLayout'", SlideBottomLayout.class);
        // llQh is looked up as an ImageView, so the element with id ll_qh must be an ImageView
        // even though the neighbouring ll fields are LinearLayouts.
        target.llQh = Utils.findRequiredViewAsType(source, R.id.ll_qh, "field 'llQh'", ImageView.class);
        target.ll_ss_et = Utils.findRequiredViewAsType(source, R.id.ll_ss_et, "field 'll_ss_et'", LinearLayout.class);
        target.llTm = Utils.findRequiredViewAsType(source, R.id.ll_tm, "field 'llTm'", LinearLayout.class);
        target.tv_dq = Utils.findRequiredViewAsType(source, R.id.tv_dq, "field 'tv_dq'", TextView.class);
        target.llSx = Utils.findRequiredViewAsType(source, R.id.ll_sx, "field 'llSx'", LinearLayout.class);
        target.tvCz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tvCz'", TextView.class);
        target.tvSxQd = Utils.findRequiredViewAsType(source, R.id.tv_sx_qd, "field 'tvSxQd'", TextView.class);
        target.llSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }

    /**
     * Marked CallSuper, so a subclass overriding unbind has to call this version or the fields
     * stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the fields below are still
        // reachable.
        LaboratoryActivity target = this.target;
        // A second call finds target already null and throws instead of clearing nothing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the view hierarchy be released; any later use of
        // these fields in the activity sees null.
        target.mapView = null;
        target.llBr = null;
        target.ivJl10 = null;
        target.tvJl10 = null;
        target.llJl10 = null;
        target.vwJl10 = null;
        target.ivJl20 = null;
        target.tvJl20 = null;
        target.llJl20 = null;
        target.vwJl20 = null;
        target.ivJl30 = null;
        target.tvJl30 = null;
        target.llJl30 = null;
        target.gvLable = null;
        target.rvLaboraory = null;
        target.rvLaboraory2 = null;
        target.slideLayout = null;
        target.llQh = null;
        target.ll_ss_et = null;
        target.llTm = null;
        target.tv_dq = null;
        target.llSx = null;
        target.tvCz = null;
        target.tvSxQd = null;
        target.llSc = null;
        target.navView = null;
        target.drawerLayout = null;
    }
}
