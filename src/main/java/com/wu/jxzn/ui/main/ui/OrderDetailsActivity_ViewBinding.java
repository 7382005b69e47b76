/*
 * Binds OrderDetailsActivity's twelve view fields from its layout and releases them on unbind, so
 * the activity stops holding the views afterwards.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The one-argument form searches the window's decor view, so it must run after setContentView
    // has installed activity_order_details.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Every id is required: a missing id, or a view of another type, throws with the field name in
    // the message. Each of these twelve ids must therefore stay in the layout with the class
    // listed.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.tvddmc = Utils.findRequiredViewAsType(source, R.id.tvddmc, "field 'tvddmc'", TextView.class);
    target.tvddlx = Utils.findRequiredViewAsType(source, R.id.tvddlx, "field 'tvddlx'", TextView.class);
    target.tvddh = Utils.findRequiredViewAsType(source, R.id.tvddh, "field 'tvddh'", TextView.class);
    target.tvddh2 = Utils.findRequiredViewAsType(source, R.id.tvddh2, "field 'tvddh2'", TextView.class);
    target.tvhth = Utils.findRequiredViewAsType(source, R.id.tvhth, "field 'tvhth'", TextView.class);
    target.tvhth2 = Utils.findRequiredViewAsType(source, R.id.tvhth2, "field 'tvhth2'", TextView.class);
    target.llhth = Utils.findRequiredViewAsType(source, R.id.llhth, "field 'llhth'", LinearLayout.class);
    target.tvlxr = Utils.findRequiredViewAsType(source, R.id.tvlxr, "field 'tvlxr'", TextView.class);
    target.tvdh = Utils.findRequiredViewAsType(source, R.id.tvdh, "field 'tvdh'", TextView.class);
    target.tvxq = Utils.findRequiredViewAsType(source, R.id.tvxq, "field 'tvxq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // This guards against a double release: the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same twelve fields are cleared that were bound, so a field added to the activity needs a
    // line both here and in the constructor.
    target.llBr = null;
    target.llFh = null;
    target.tvddmc = null;
    target.tvddlx = null;
    target.tvddh = null;
    target.tvddh2 = null;
    target.tvhth = null;
    target.tvhth2 = null;
    target.llhth = null;
    target.tvlxr = null;
    target.tvdh = null;
    target.tvxq = null;
  }
}
