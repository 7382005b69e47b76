/*
 * Connects the activity's annotated view fields to views in a layout and releases them again. Each
 * constructor looks up every ID in the source view and assigns the view to the matching field of
 * target; the one-argument form uses the activity window's decor view as source. unbind clears the
 * stored target and nulls each field, and works only once per binding.
 */
package com.wu.jxzn.ui.main.ui;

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

public class CertificationApply2Activity_ViewBinding implements Unbinder {
  private CertificationApply2Activity target;

  @UiThread
  public CertificationApply2Activity_ViewBinding(CertificationApply2Activity target) {
    // The decor view is the root of the whole window, so IDs anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationApply2Activity_ViewBinding(CertificationApply2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is absent or the view has another type, naming the
    // quoted field in its message.
    target.flIncludeFh = Utils.findRequiredViewAsType(source, R.id.fl_include_fh, "field 'flIncludeFh'", FrameLayout.class);
    target.tvIncludeName = Utils.findRequiredViewAsType(source, R.id.tv_include_name, "field 'tvIncludeName'", TextView.class);
    target.tvMc = Utils.findRequiredViewAsType(source, R.id.tv_mc, "field 'tvMc'", TextView.class);
    target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
    target.etXy = Utils.findRequiredViewAsType(source, R.id.et_xy, "field 'etXy'", EditText.class);
    target.icTjRzxx = Utils.findRequiredViewAsType(source, R.id.ic_tj_rzxx, "field 'icTjRzxx'", Button.class);
    target.tvYyzz = Utils.findRequiredViewAsType(source, R.id.tv_yyzz, "field 'tvYyzz'", TextView.class);
    target.tvSfzm = Utils.findRequiredViewAsType(source, R.id.tv_sfzm, "field 'tvSfzm'", TextView.class);
    target.tvSffm = Utils.findRequiredViewAsType(source, R.id.tv_sffm, "field 'tvSffm'", TextView.class);
    target.ivZp1 = Utils.findRequiredViewAsType(source, R.id.iv_zp1, "field 'ivZp1'", ImageView.class);
    target.ivJh1 = Utils.findRequiredViewAsType(source, R.id.iv_jh1, "field 'ivJh1'", ImageView.class);
    target.ivZp2 = Utils.findRequiredViewAsType(source, R.id.iv_zp2, "field 'ivZp2'", ImageView.class);
    target.ivJh2 = Utils.findRequiredViewAsType(source, R.id.iv_jh2, "field 'ivJh2'", ImageView.class);
    target.ivZp3 = Utils.findRequiredViewAsType(source, R.id.iv_zp3, "field 'ivZp3'", ImageView.class);
    target.jh3 = Utils.findRequiredViewAsType(source, R.id.jh3, "field 'jh3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationApply2Activity target = this.target;
    // A second unbind throws IllegalStateException because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references, so any use of them after unbind gives a
    // NullPointerException.
    target.flIncludeFh = null;
    target.tvIncludeName = null;
    target.tvMc = null;
    target.etMc = null;
    target.tvXy = null;
    target.etXy = null;
    target.icTjRzxx = null;
    target.tvYyzz = null;
    target.tvSfzm = null;
    target.tvSffm = null;
    target.ivZp1 = null;
    target.ivJh1 = null;
    target.ivZp2 = null;
    target.ivJh2 = null;
    target.ivZp3 = null;
    target.jh3 = null;
  }
}
