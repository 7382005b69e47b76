/*
 * Binds the activity's annotated view fields. The constructor looks up each view ID in a source
 * view, by default the window's decor view, casts it to the field's type and stores it in the
 * activity. unbind reverses this once: it sets every bound field to null and drops the reference
 * to the activity. A second call to unbind throws.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.view.NestedListView;

public class PurchaseOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are set; null after unbind, which is how a repeated unbind
     * is detected.
     */
    private PurchaseOrderDetailsActivity target;

    @UiThread
    public PurchaseOrderDetailsActivity_ViewBinding(PurchaseOrderDetailsActivity target) {
        // Using the decor view as the source lets lookups reach every view in the content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseOrderDetailsActivity_ViewBinding(PurchaseOrderDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the ID is missing from
        // the layout or the view has another type, so the layout must contain all these IDs.
        target.flIncludeFh = Utils.findRequiredViewAsType(source, R.id.fl_include_fh, "field 'flIncludeFh'", FrameLayout.class);
        target.tvIncludeName = Utils.findRequiredViewAsType(source, R.id.tv_include_name, "field 'tvIncludeName'", TextView.class);
        target.tvDjz = Utils.findRequiredViewAsType(source, R.id.tv_djz, "field 'tvDjz'", TextView.class);
        target.tvHtlx = Utils.findRequiredViewAsType(source, R.id.tv_htlx, "field 'tvHtlx'", TextView.class);
        target.tvHtzt = Utils.findRequiredViewAsType(source, R.id.tv_htzt, "field 'tvHtzt'", TextView.class);
        target.tvHtbh = Utils.findRequiredViewAsType(source, R.id.tv_htbh, "field 'tvHtbh'", TextView.class);
        target.tvQysj = Utils.findRequiredViewAsType(source, R.id.tv_qysj, "field 'tvQysj'", TextView.class);
        target.tvGhf = Utils.findRequiredViewAsType(source, R.id.tv_ghf, "field 'tvGhf'", TextView.class);
        target.tvJsfs = Utils.findRequiredViewAsType(source, R.id.tv_jsfs, "field 'tvJsfs'", TextView.class);
        target.tvYsfs = Utils.findRequiredViewAsType(source, R.id.tv_ysfs, "field 'tvYsfs'", TextView.class);
        target.tvPsmc = Utils.findRequiredViewAsType(source, R.id.tv_psmc, "field 'tvPsmc'", TextView.class);
        target.tvPsdh = Utils.findRequiredViewAsType(source, R.id.tv_psdh, "field 'tvPsdh'", TextView.class);
        target.tvYhr = Utils.findRequiredViewAsType(source, R.id.tv_yhr, "field 'tvYhr'", TextView.class);
        target.tvLxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tvLxdh'", TextView.class);
        target.tvShdz = Utils.findRequiredViewAsType(source, R.id.tv_shdz, "field 'tvShdz'", TextView.class);
        target.tvCpsl = Utils.findRequiredViewAsType(source, R.id.tv_cpsl, "field 'tvCpsl'", TextView.class);
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", NestedListView.class);
        target.tvZje = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'tvZje'", TextView.class);
        target.tvYhj = Utils.findRequiredViewAsType(source, R.id.tv_yhj, "field 'tvYhj'", TextView.class);
        target.tvCjj = Utils.findRequiredViewAsType(source, R.id.tv_cjj, "field 'tvCjj'", TextView.class);
        // The order of lookups does not matter; each field is set independently from its own ID.
        target.tvFz = Utils.findRequiredViewAsType(source, R.id.tv_fz, "field 'tvFz'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseOrderDetailsActivity target = this.target;
        // Guards against a second unbind after the bindings are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the state counts as unbound even while
        // the fields are being nulled.
        this.target = null;

        // Nulling each view field lets the activity drop its view references after unbinding.
        target.flIncludeFh = null;
        target.tvIncludeName = null;
        target.tvDjz = null;
        target.tvHtlx = null;
        target.tvHtzt = null;
        target.tvHtbh = null;
        target.tvQysj = null;
        target.tvGhf = null;
        target.tvJsfs = null;
        target.tvYsfs = null;
        target.tvPsmc = null;
        target.tvPsdh = null;
        target.tvYhr = null;
        target.tvLxdh = null;
        target.tvShdz = null;
        target.tvCpsl = null;
        target.lvGoods = null;
        target.tvZje = null;
        target.tvYhj = null;
        target.tvCjj = null;
        target.tvFz = null;
    }
}
