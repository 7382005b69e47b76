/*
 * Assigns ZoomImageViewActivity's zoomable image and its second image view from the inflated
 * layout, and clears both fields on unbind. A second unbind throws.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.view.ZoomImageView;

public class ZoomImageViewActivity_ViewBinding implements Unbinder {
  private ZoomImageViewActivity target;

  @UiThread
  public ZoomImageViewActivity_ViewBinding(ZoomImageViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoomImageViewActivity_ViewBinding(ZoomImageViewActivity target, View source) {
    this.target = target;

    // Requires iv_img to be a ZoomImageView. A plain ImageView with that id fails the type check.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ZoomImageView.class);
    target.ivBc = Utils.findRequiredViewAsType(source, R.id.iv_bc, "field 'ivBc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoomImageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields return to null, so the activity must not use them after unbind.
    target.iv_img = null;
    target.ivBc = null;
  }
}
