/*
 * Binds the four view fields of DemandFragment to views found by id in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.wu.jxzn.ui.supplydemand.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wu.jxzn.R;

public class DemandFragment_ViewBinding implements Unbinder {
    private DemandFragment target;

    @UiThread
    public DemandFragment_ViewBinding(DemandFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the view is missing or is of a different type.
        target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClassA'", RecyclerView.class);
        target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
        target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DemandFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvClassA = null;
        target.tvKby = null;
        target.pageEmpty = null;
        target.refreshLayout = null;
    }
}
