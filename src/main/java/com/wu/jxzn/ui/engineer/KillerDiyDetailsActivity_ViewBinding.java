/*
 * Attaches the view fields of KillerDiyDetailsActivity to views found by resource id and detaches
 * them again, under ButterKnife's Unbinder contract. Construction fills twenty-nine fields from
 * one root view. unbind() clears the stored activity and then sets those same twenty-nine fields
 * to null, so unbind() is valid once per binding object.
 */
package com.wu.jxzn.ui.engineer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.view.ExpandableGridView;
import com.wu.jxzn.view.NestedListView;
import com.wu.jxzn.view.discussionavatarview.DiscussionAvatarView;

public class KillerDiyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind() and null afterwards, which is how a
   * repeated unbind() is detected.
   */
  private KillerDiyDetailsActivity target;

  @UiThread
  public KillerDiyDetailsActivity_ViewBinding(KillerDiyDetailsActivity target) {
    // Using the decor view as root means ids are searched across the whole window, so the
    // activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KillerDiyDetailsActivity_ViewBinding(KillerDiyDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing under source or the found
    // view is not the named class, ending the constructor with earlier fields already assigned.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    // gvTp, lvPj and daview use app-defined view classes, so renaming or moving those classes
    // requires matching these class literals.
    target.gvTp = Utils.findRequiredViewAsType(source, R.id.gv_tp, "field 'gvTp'", ExpandableGridView.class);
    target.daview = Utils.findRequiredViewAsType(source, R.id.daview, "field 'daview'", DiscussionAvatarView.class);
    target.lvPj = Utils.findRequiredViewAsType(source, R.id.lv_pj, "field 'lvPj'", NestedListView.class);
    target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvhyd = Utils.findRequiredViewAsType(source, R.id.tvhyd, "field 'tvhyd'", TextView.class);
    target.ivgzr = Utils.findRequiredViewAsType(source, R.id.ivgzr, "field 'ivgzr'", ImageView.class);
    target.tvbt = Utils.findRequiredViewAsType(source, R.id.tvbt, "field 'tvbt'", TextView.class);
    target.tvgnms = Utils.findRequiredViewAsType(source, R.id.tvgnms, "field 'tvgnms'", TextView.class);
    target.tvyyly = Utils.findRequiredViewAsType(source, R.id.tvyyly, "field 'tvyyly'", TextView.class);
    target.tvcpjz = Utils.findRequiredViewAsType(source, R.id.tvcpjz, "field 'tvcpjz'", TextView.class);
    target.tvfjname = Utils.findRequiredViewAsType(source, R.id.tvfjname, "field 'tvfjname'", TextView.class);
    target.ivfjxz = Utils.findRequiredViewAsType(source, R.id.ivfjxz, "field 'ivfjxz'", ImageView.class);
    target.tvht = Utils.findRequiredViewAsType(source, R.id.tvht, "field 'tvht'", TextView.class);
    target.tvtiem = Utils.findRequiredViewAsType(source, R.id.tvtiem, "field 'tvtiem'", TextView.class);
    target.tvlls = Utils.findRequiredViewAsType(source, R.id.tvlls, "field 'tvlls'", TextView.class);
    // etpl is the only EditText here; the layout element under this id must be an EditText or a
    // subclass.
    target.etpl = Utils.findRequiredViewAsType(source, R.id.etpl, "field 'etpl'", EditText.class);
    target.tvsc = Utils.findRequiredViewAsType(source, R.id.tvsc, "field 'tvsc'", TextView.class);
    target.tvfx = Utils.findRequiredViewAsType(source, R.id.tvfx, "field 'tvfx'", TextView.class);
    target.tvpl = Utils.findRequiredViewAsType(source, R.id.tvpl, "field 'tvpl'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.lldz = Utils.findRequiredViewAsType(source, R.id.lldz, "field 'lldz'", LinearLayout.class);
    target.tvfs = Utils.findRequiredViewAsType(source, R.id.tvfs, "field 'tvfs'", TextView.class);
    target.tvPlts = Utils.findRequiredViewAsType(source, R.id.tv_plts, "field 'tvPlts'", TextView.class);
    target.llPlzw = Utils.findRequiredViewAsType(source, R.id.ll_plzw, "field 'llPlzw'", LinearLayout.class);
    target.lldzsl = Utils.findRequiredViewAsType(source, R.id.lldzsl, "field 'lldzsl'", LinearLayout.class);
    target.ivfx = Utils.findRequiredViewAsType(source, R.id.ivfx, "field 'ivfx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the field itself is
    // cleared.
    KillerDiyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes the next unbind() fail at the check above.
    this.target = null;

    // Each field set in the constructor is nulled here so the activity drops its view references;
    // a field added to one list must also be added to the other.
    target.llBr = null;
    target.llFh = null;
    target.gvTp = null;
    target.daview = null;
    target.lvPj = null;
    target.ivTx = null;
    target.tvTitle = null;
    target.tvhyd = null;
    target.ivgzr = null;
    target.tvbt = null;
    target.tvgnms = null;
    target.tvyyly = null;
    target.tvcpjz = null;
    target.tvfjname = null;
    target.ivfjxz = null;
    target.tvht = null;
    target.tvtiem = null;
    target.tvlls = null;
    target.etpl = null;
    target.tvsc = null;
    target.tvfx = null;
    target.tvpl = null;
    target.tvDz = null;
    target.lldz = null;
    target.tvfs = null;
    target.tvPlts = null;
    target.llPlzw = null;
    target.lldzsl = null;
    target.ivfx = null;
  }
}
