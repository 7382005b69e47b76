/*
 * Binds FreeTime2Activity's ten annotated view fields to views from its layout and clears them
 * again on unbind, following ButterKnife's Unbinder contract. The ButterKnife.bind call in the
 * activity's onCreate creates it through the single-argument constructor, which searches the whole
 * window.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class FreeTime2Activity_ViewBinding implements Unbinder {
    private FreeTime2Activity target;

    @UiThread
    public FreeTime2Activity_ViewBinding(FreeTime2Activity target) {
        // Uses the decor view as the search root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeTime2Activity_ViewBinding(FreeTime2Activity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of the wrong type makes
        // findRequiredViewAsType throw, naming the field from the description string.
        target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
        target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
        target.tvGccs = Utils.findRequiredViewAsType(source, R.id.tv_gccs, "field 'tvGccs'", TextView.class);
        target.etGxq = Utils.findRequiredViewAsType(source, R.id.et_gxq, "field 'etGxq'", EditText.class);
        target.etDrzr = Utils.findRequiredViewAsType(source, R.id.et_drzr, "field 'etDrzr'", EditText.class);
        target.tvTsK = Utils.findRequiredViewAsType(source, R.id.tv_ts_k, "field 'tvTsK'", TextView.class);
        target.tvTsJ = Utils.findRequiredViewAsType(source, R.id.tv_ts_j, "field 'tvTsJ'", TextView.class);
        target.tvZtK = Utils.findRequiredViewAsType(source, R.id.tv_zt_k, "field 'tvZtK'", EditText.class);
        target.tvZtJ = Utils.findRequiredViewAsType(source, R.id.tv_zt_j, "field 'tvZtJ'", EditText.class);
        target.llXyb = Utils.findRequiredViewAsType(source, R.id.ll_xyb, "field 'llXyb'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeTime2Activity target = this.target;
        // Clearing target first means a second unbind call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.llBr = null;
        target.llFh = null;
        target.tvGccs = null;
        target.etGxq = null;
        target.etDrzr = null;
        target.tvTsK = null;
        target.tvTsJ = null;
        target.tvZtK = null;
        target.tvZtJ = null;
        target.llXyb = null;
    }
}
