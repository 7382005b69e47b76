/*
 * Looks up four required views in the activity's layout by resource id and stores them in the
 * activity's fields. unbind later clears those fields, so the activity stops holding the views.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class CertificationChoiceActivity_ViewBinding implements Unbinder {
    private CertificationChoiceActivity target;

    @UiThread
    public CertificationChoiceActivity_ViewBinding(CertificationChoiceActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity must have
        // set its content view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationChoiceActivity_ViewBinding(CertificationChoiceActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type.
        target.flIncludeFh = Utils.findRequiredViewAsType(source, R.id.fl_include_fh, "field 'flIncludeFh'", FrameLayout.class);
        target.tvIncludeName = Utils.findRequiredViewAsType(source, R.id.tv_include_name, "field 'tvIncludeName'", TextView.class);
        target.llQyRz = Utils.findRequiredViewAsType(source, R.id.ll_qy_rz, "field 'llQyRz'", LinearLayout.class);
        target.llGrsmrz = Utils.findRequiredViewAsType(source, R.id.ll_grsmrz, "field 'llGrsmrz'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CertificationChoiceActivity target = this.target;
        // Calling unbind a second time on the same binding throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flIncludeFh = null;
        target.tvIncludeName = null;
        target.llQyRz = null;
        target.llGrsmrz = null;
    }
}
