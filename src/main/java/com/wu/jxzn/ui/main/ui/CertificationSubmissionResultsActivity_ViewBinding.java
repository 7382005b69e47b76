/*
 * Binds six required views of the results activity into its fields by resource id and nulls them
 * on unbind. The two-argument constructor does the work. The one-argument form searches the
 * activity's window decor view, so setContentView must already have run. Each binding may be
 * unbound only once.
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

public class CertificationSubmissionResultsActivity_ViewBinding implements Unbinder {
    private CertificationSubmissionResultsActivity target;

    @UiThread
    public CertificationSubmissionResultsActivity_ViewBinding(CertificationSubmissionResultsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationSubmissionResultsActivity_ViewBinding(CertificationSubmissionResultsActivity target, View source) {
        this.target = target;

        // The lookups are independent, so their order does not matter. Each throws, naming the
        // field, if the id is absent or the view's type does not match.
        target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
        target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
        target.llFhSy = Utils.findRequiredViewAsType(source, R.id.ll_fh_sy, "field 'llFhSy'", LinearLayout.class);
        target.ivBt = Utils.findRequiredViewAsType(source, R.id.iv_bt, "field 'ivBt'", ImageView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.tvnr = Utils.findRequiredViewAsType(source, R.id.tvnr, "field 'tvnr'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CertificationSubmissionResultsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind call hits the exception
        // above.
        this.target = null;

        target.llBr = null;
        target.llFh = null;
        target.llFhSy = null;
        target.ivBt = null;
        target.rl = null;
        target.tvnr = null;
    }
}
