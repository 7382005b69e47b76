/*
 * Finds thirteen views of a LoginNumberActivity by id and stores each one in the matching field of
 * the activity. unbind later sets those fields back to null. The one-argument constructor searches
 * the window's decor view; the two-argument one searches whatever root view it is given. Each
 * binding can be unbound once; a second unbind throws.
 */
package com.wu.jxzn.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class LoginNumberActivity_ViewBinding implements Unbinder {
    private LoginNumberActivity target;

    @UiThread
    public LoginNumberActivity_ViewBinding(LoginNumberActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set when this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginNumberActivity_ViewBinding(LoginNumberActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted field name goes into that error message, so dropping or retyping any
        // of these views in the layout breaks binding at once.
        target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
        target.etYx = Utils.findRequiredViewAsType(source, R.id.et_yx, "field 'etYx'", EditText.class);
        target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);
        target.etMm = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'etMm'", EditText.class);
        // Bound as a TextView, so the activity's btDjs field must be declared with a type this
        // class can be assigned to.
        target.btDjs = Utils.findRequiredViewAsType(source, R.id.bt_djs, "field 'btDjs'", TextView.class);
        target.tvDhyzmDl = Utils.findRequiredViewAsType(source, R.id.tv_dhyzm_dl, "field 'tvDhyzmDl'", TextView.class);
        target.tvWjma = Utils.findRequiredViewAsType(source, R.id.tv_wjma, "field 'tvWjma'", TextView.class);
        target.btDl = Utils.findRequiredViewAsType(source, R.id.bt_dl, "field 'btDl'", Button.class);
        target.ivFh = Utils.findRequiredViewAsType(source, R.id.iv_fh, "field 'ivFh'", ImageView.class);
        target.ivTy = Utils.findRequiredViewAsType(source, R.id.iv_ty, "field 'ivTy'", ImageView.class);
        target.flTy = Utils.findRequiredViewAsType(source, R.id.fl_ty, "field 'flTy'", FrameLayout.class);
        target.tvYhfwxy = Utils.findRequiredViewAsType(source, R.id.tv_yhfwxy, "field 'tvYhfwxy'", TextView.class);
        target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tvYszc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginNumberActivity target = this.target;
        // A null target means unbind already ran; failing loudly here keeps a double unbind from
        // passing unnoticed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later unbind call hits the check above.
        this.target = null;

        // After this point the activity must not use any of these fields, because each one is
        // null.
        target.tvZc = null;
        target.etYx = null;
        target.ivSc = null;
        target.etMm = null;
        target.btDjs = null;
        target.tvDhyzmDl = null;
        target.tvWjma = null;
        target.btDl = null;
        target.ivFh = null;
        target.ivTy = null;
        target.flTy = null;
        target.tvYhfwxy = null;
        target.tvYszc = null;
    }
}
