/*
 * Connects a CoreFragment to the views of its inflated layout and later releases them. The
 * constructor finds each view by resource id under the given root view, casts it to the declared
 * widget type and stores it in a matching field of the fragment. unbind then sets every one of
 * those fields back to null. The two calls are meant to run once each and in that order: the
 * instance holds the fragment reference only between them, and a second unbind fails. Any field or
 * id added, renamed or removed has to be changed in both methods.
 */
package com.wu.jxzn.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class CoreFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind, and that null state is how a repeated
   * unbind is detected.
   */
  private CoreFragment target;

  @UiThread
  public CoreFragment_ViewBinding(CoreFragment target, View source) {
    this.target = target;

    // Each lookup is required. If source has no view with the id, or the view is not of the
    // requested class, findRequiredViewAsType throws an IllegalStateException whose message
    // includes the quoted field description. So a layout missing any one of these ids fails the
    // whole binding instead of leaving a field null.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    // Field names do not always match the id text (llFh uses ll_fh), so the id on each line, not
    // the field name, is what must exist in the layout.
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.llSz = Utils.findRequiredViewAsType(source, R.id.ll_sz, "field 'llSz'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvlb = Utils.findRequiredViewAsType(source, R.id.tvlb, "field 'tvlb'", TextView.class);
    target.ivgrzy = Utils.findRequiredViewAsType(source, R.id.ivgrzy, "field 'ivgrzy'", ImageView.class);
    target.ivsm = Utils.findRequiredViewAsType(source, R.id.ivsm, "field 'ivsm'", ImageView.class);
    target.tvwdsc = Utils.findRequiredViewAsType(source, R.id.tvwdsc, "field 'tvwdsc'", TextView.class);
    target.tvwdgz = Utils.findRequiredViewAsType(source, R.id.tvwdgz, "field 'tvwdgz'", TextView.class);
    target.tvwddt = Utils.findRequiredViewAsType(source, R.id.tvwddt, "field 'tvwddt'", TextView.class);
    target.tvwddt2 = Utils.findRequiredViewAsType(source, R.id.tvwddt2, "field 'tvwddt2'", TextView.class);
    target.tvwdzdd = Utils.findRequiredViewAsType(source, R.id.tvwdzdd, "field 'tvwdzdd'", TextView.class);
    target.tvddqtz = Utils.findRequiredViewAsType(source, R.id.tvddqtz, "field 'tvddqtz'", TextView.class);
    target.tvddqsz = Utils.findRequiredViewAsType(source, R.id.tvddqsz, "field 'tvddqsz'", TextView.class);
    target.tvddqsw = Utils.findRequiredViewAsType(source, R.id.tvddqsw, "field 'tvddqsw'", TextView.class);
    target.tvddfwz = Utils.findRequiredViewAsType(source, R.id.tvddfwz, "field 'tvddfwz'", TextView.class);
    target.tvddfwjs = Utils.findRequiredViewAsType(source, R.id.tvddfwjs, "field 'tvddfwjs'", TextView.class);
    target.llsmrz = Utils.findRequiredViewAsType(source, R.id.llsmrz, "field 'llsmrz'", LinearLayout.class);
    target.llzjrz = Utils.findRequiredViewAsType(source, R.id.llzjrz, "field 'llzjrz'", LinearLayout.class);
    target.llsysrz = Utils.findRequiredViewAsType(source, R.id.llsysrz, "field 'llsysrz'", LinearLayout.class);
    target.llCwgys = Utils.findRequiredViewAsType(source, R.id.ll_cwgys, "field 'llCwgys'", LinearLayout.class);
    target.llGrxx = Utils.findRequiredViewAsType(source, R.id.ll_grxx, "field 'llGrxx'", LinearLayout.class);
    target.order1 = Utils.findRequiredViewAsType(source, R.id.order1, "field 'order1'", LinearLayout.class);
    target.order2 = Utils.findRequiredViewAsType(source, R.id.order2, "field 'order2'", LinearLayout.class);
    target.order3 = Utils.findRequiredViewAsType(source, R.id.order3, "field 'order3'", LinearLayout.class);
    target.order4 = Utils.findRequiredViewAsType(source, R.id.order4, "field 'order4'", LinearLayout.class);
    target.order5 = Utils.findRequiredViewAsType(source, R.id.order5, "field 'order5'", LinearLayout.class);
    target.llgz = Utils.findRequiredViewAsType(source, R.id.llgz, "field 'llgz'", LinearLayout.class);
    target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", LinearLayout.class);
    target.llWholeOr = Utils.findRequiredViewAsType(source, R.id.llWholeOr, "field 'llWholeOr'", LinearLayout.class);
    target.lldt = Utils.findRequiredViewAsType(source, R.id.lldt, "field 'lldt'", LinearLayout.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this version so the fields
   * get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is cleared before the views are released.
    // After that, the instance holds nothing, and any further unbind call hits the null check and
    // throws.
    CoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view hierarchy; code that
    // reads them after unbind will see null.
    target.llBr = null;
    target.llFh = null;
    target.llSz = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvlb = null;
    target.ivgrzy = null;
    target.ivsm = null;
    target.tvwdsc = null;
    target.tvwdgz = null;
    target.tvwddt = null;
    target.tvwddt2 = null;
    target.tvwdzdd = null;
    target.tvddqtz = null;
    target.tvddqsz = null;
    target.tvddqsw = null;
    target.tvddfwz = null;
    target.tvddfwjs = null;
    target.llsmrz = null;
    target.llzjrz = null;
    target.llsysrz = null;
    target.llCwgys = null;
    target.llGrxx = null;
    target.order1 = null;
    target.order2 = null;
    target.order3 = null;
    target.order4 = null;
    target.order5 = null;
    target.llgz = null;
    target.collection = null;
    target.llWholeOr = null;
    target.lldt = null;
  }
}
