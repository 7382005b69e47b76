/*
 * Attaches four views from an inflated layout to the matching fields of a
 * RecommendSearchGoodsStockFragment: the list (rv), the refresh container (smart), the empty-state
 * text (tv_kby) and the empty-page block (page_empty). unbind() later nulls the same fields.
 */
package com.wu.jxzn.ui.main.ui.Fragment;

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

public class RecommendSearchGoodsStockFragment_ViewBinding implements Unbinder {
  private RecommendSearchGoodsStockFragment target;

  @UiThread
  public RecommendSearchGoodsStockFragment_ViewBinding(RecommendSearchGoodsStockFragment target,
      View source) {
    this.target = target;

    // Each lookup checks that the view exists and is of the given class; the quoted field name is
    // used in the error when it is not.
    target.rvClassA = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClassA'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvKby = Utils.findRequiredViewAsType(source, R.id.tv_kby, "field 'tvKby'", TextView.class);
    target.pageEmpty = Utils.findRequiredViewAsType(source, R.id.page_empty, "field 'pageEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSearchGoodsStockFragment target = this.target;
    // The target is taken out before its fields are nulled, so a second unbind() throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassA = null;
    target.refreshLayout = null;
    target.tvKby = null;
    target.pageEmpty = null;
  }
}
