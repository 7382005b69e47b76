/*
 * Binds eight view fields of a PersonalInformation3Activity to views found by id under a root
 * view, and clears them again in unbind. The constructors fill the fields once, and unbind can run
 * only one time after that.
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

import com.wu.jxzn.R;

public class PersonalInformation3Activity_ViewBinding implements Unbinder {
    private PersonalInformation3Activity target;

    @UiThread
    public PersonalInformation3Activity_ViewBinding(PersonalInformation3Activity target) {
        // Uses the window's decor view as the root, so the activity's layout has to be in place
        // before this constructor runs, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInformation3Activity_ViewBinding(PersonalInformation3Activity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field when the id is absent,
        // and a view of another type also fails, so a layout without one of these ids cannot be
        // bound.
        target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
        target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
        target.llFhSy = Utils.findRequiredViewAsType(source, R.id.ll_fh_sy, "field 'llFhSy'", LinearLayout.class);
        target.ivBt = Utils.findRequiredViewAsType(source, R.id.iv_bt, "field 'ivBt'", ImageView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.tvnr = Utils.findRequiredViewAsType(source, R.id.tvnr, "field 'tvnr'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFh = Utils.findRequiredViewAsType(source, R.id.tv_fh, "field 'tvFh'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInformation3Activity target = this.target;
        // A second unbind call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBr = null;
        target.llFh = null;
        target.llFhSy = null;
        target.ivBt = null;
        target.rl = null;
        target.tvnr = null;
        target.tvTitle = null;
        target.tvFh = null;
    }
}
