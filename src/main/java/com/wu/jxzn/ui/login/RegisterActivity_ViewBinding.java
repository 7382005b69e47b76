/*
 * Finds seventeen views of a RegisterActivity by id and assigns them to the activity's
 * package-visible fields, including the second password field, its eye icon and both clear icons.
 * unbind sets all seventeen fields back to null. The one-argument constructor searches the
 * window's decor view; the two-argument one searches a given root. Each binding can be unbound
 * once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the decor view as the search root, so setContentView with a layout that contains
        // every id below must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is of another class, and the error
        // message names the quoted field. A layout without any one of these seventeen views cannot
        // be bound.
        target.ivFh = Utils.findRequiredViewAsType(source, R.id.iv_fh, "field 'ivFh'", ImageView.class);
        target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
        target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
        target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
        target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
        // Bound as a TextView; the activity only calls TextView methods on it, such as setText,
        // setClickable and setBackgroundResource.
        target.btDjs = Utils.findRequiredViewAsType(source, R.id.bt_djs, "field 'btDjs'", TextView.class);
        target.etYx = Utils.findRequiredViewAsType(source, R.id.et_yx, "field 'etYx'", EditText.class);
        target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);
        target.etMm = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'etMm'", EditText.class);
        target.ivYc = Utils.findRequiredViewAsType(source, R.id.iv_yc, "field 'ivYc'", ImageView.class);
        target.etMm2 = Utils.findRequiredViewAsType(source, R.id.et_mm2, "field 'etMm2'", EditText.class);
        target.ivYc2 = Utils.findRequiredViewAsType(source, R.id.iv_yc2, "field 'ivYc2'", ImageView.class);
        // Bound as a Button, unlike btDjs, so the layout's bt_dl view must be a Button or a
        // subclass of it.
        target.btDl = Utils.findRequiredViewAsType(source, R.id.bt_dl, "field 'btDl'", Button.class);
        target.ivTy = Utils.findRequiredViewAsType(source, R.id.iv_ty, "field 'ivTy'", ImageView.class);
        target.flTy = Utils.findRequiredViewAsType(source, R.id.fl_ty, "field 'flTy'", FrameLayout.class);
        target.tvYhfwxy = Utils.findRequiredViewAsType(source, R.id.tv_yhfwxy, "field 'tvYhfwxy'", TextView.class);
        target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tvYszc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A null target means this binding was already cleared; throwing makes a second unbind
        // visible instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later call fails at the check above.
        this.target = null;

        // Once these are null, listeners or timers that still reference the activity's fields,
        // such as a running CountTimer using btDjs, would fail; the activity cancels its timer in
        // onDestroy.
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
