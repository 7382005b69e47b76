/*
 * Connects the activity's annotated view fields to views in a layout and later clears them. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each of seventeen ids in source, requires each view to exist with the expected type, and stores
 * it in the matching field of target. unbind nulls the stored target first, so a second call
 * throws IllegalStateException, and then nulls every view field.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set while bindings are live; null means unbind has already run.
     */
    private ChangePasswordActivity target;
    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails immediately, naming the quoted field, if the id is missing
        // from source or its view is not of the given class.
        target.ivFh = Utils.findRequiredViewAsType(source, R.id.iv_fh, "field 'ivFh'", ImageView.class);
        target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
        target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
        target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
        target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
        // btDjs is bound as a TextView to match the field type, even though the activity uses it
        // as a button.
        target.btDjs = Utils.findRequiredViewAsType(source, R.id.bt_djs, "field 'btDjs'", TextView.class);
        target.etYx = Utils.findRequiredViewAsType(source, R.id.et_yx, "field 'etYx'", EditText.class);
        target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);
        target.etMm = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'etMm'", EditText.class);
        target.ivYc = Utils.findRequiredViewAsType(source, R.id.iv_yc, "field 'ivYc'", ImageView.class);
        target.etMm2 = Utils.findRequiredViewAsType(source, R.id.et_mm2, "field 'etMm2'", EditText.class);
        target.ivYc2 = Utils.findRequiredViewAsType(source, R.id.iv_yc2, "field 'ivYc2'", ImageView.class);
        target.btDl = Utils.findRequiredViewAsType(source, R.id.bt_dl, "field 'btDl'", Button.class);
        target.ivTy = Utils.findRequiredViewAsType(source, R.id.iv_ty, "field 'ivTy'", ImageView.class);
        target.flTy = Utils.findRequiredViewAsType(source, R.id.fl_ty, "field 'flTy'", FrameLayout.class);
        target.tvYhfwxy = Utils.findRequiredViewAsType(source, R.id.tv_yhfwxy, "field 'tvYhfwxy'", TextView.class);
        target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tvYszc'", TextView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // The target is copied to a local and this.target is cleared before the fields, so a
        // repeated unbind fails at this check instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivFh = null;
        target.tvZc = null;
        target.etNo = null;
        target.ivNo = null;
        target.etYzm = null;
        target.btDjs = null;
        target.etYx = null;
        target.ivSc = null;
        target.etMm = null;
        target.ivYc = null;
        target.etMm2 = null;
        target.ivYc2 = null;
        target.btDl = null;
        target.ivTy = null;
        target.flTy = null;
        target.tvYhfwxy = null;
        target.tvYszc = null;
    }
}
