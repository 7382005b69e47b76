/*
 * Assigns Tab3Fragment's two bound fields from a source view and nulls them again on unbind.
 */
package com.wu.jxzn.view.imgtab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
  private Tab3Fragment target;

  @UiThread
  public Tab3Fragment_ViewBinding(Tab3Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type. The quoted field
    // name appears in that error.
    target.llVw = Utils.findRequiredViewAsType(source, R.id.ll_vw, "field 'llVw'", ListView.class);
    target.ll_zw = Utils.findRequiredViewAsType(source, R.id.ll_zw, "field 'll_zw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw above.
    this.target = null;

    target.llVw = null;
    target.ll_zw = null;
  }
}
