/*
 * Connects BrandFragment's three bound view fields to views found by id under the given root, and
 * clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType with a message
 * naming the field. unbind nulls its own target first, so it works once and a second call throws.
 */
package com.wu.jxzn.ui.main.ui.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;
import com.wu.jxzn.view.SlideBar;

public class BrandFragment_ViewBinding implements Unbinder {
  private BrandFragment target;

  @UiThread
  public BrandFragment_ViewBinding(BrandFragment target, View source) {
    this.target = target;

    target.vRefreshList = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'vRefreshList'", RecyclerView.class);
    target.mSlideBar = Utils.findRequiredViewAsType(source, R.id.slide_bar, "field 'mSlideBar'", SlideBar.class);
    target.vCheckLetterView = Utils.findRequiredViewAsType(source, R.id.check_letter, "field 'vCheckLetterView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandFragment target = this.target;
    // A null target means unbind already ran, so calling it again fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRefreshList = null;
    target.mSlideBar = null;
    target.vCheckLetterView = null;
  }
}
