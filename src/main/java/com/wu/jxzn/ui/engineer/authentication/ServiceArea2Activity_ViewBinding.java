/*
 * Connects the activity's ButterKnife-annotated fields to their views by id, failing if a view is
 * missing or has the wrong type. The one-argument constructor searches the window's decor view,
 * and unbind() clears each bound field.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.view.NestedListView;

public class ServiceArea2Activity_ViewBinding implements Unbinder {
    private ServiceArea2Activity target;
    @UiThread
    public ServiceArea2Activity_ViewBinding(ServiceArea2Activity target) {
        // Delegates to the two-argument form with the decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public ServiceArea2Activity_ViewBinding(ServiceArea2Activity target, View source) {
        this.target = target;
        target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
        target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
        target.sizeFlowLayout = Utils.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'sizeFlowLayout'", FlowTagLayout.class);
        target.lvJxjl = Utils.findRequiredViewAsType(source, R.id.lv_jxjl, "field 'lvJxjl'", NestedListView.class);
        target.llXyb = Utils.findRequiredViewAsType(source, R.id.ll_xyb, "field 'llXyb'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceArea2Activity target = this.target;
        // target is set to null just below, so a second unbind() call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llBr = null;
        target.llFh = null;
        target.sizeFlowLayout = null;
        target.lvJxjl = null;
        target.llXyb = null;
    }
}
