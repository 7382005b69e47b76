/*
 * Binds AuthenticationSubmitReviewActivity's three layout fields by id and nulls them on unbind.
 * Without an explicit root, the activity window's decor view is searched. unbind may be called
 * only once.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class AuthenticationSubmitReviewActivity_ViewBinding implements Unbinder {
  private AuthenticationSubmitReviewActivity target;

  @UiThread
  public AuthenticationSubmitReviewActivity_ViewBinding(AuthenticationSubmitReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationSubmitReviewActivity_ViewBinding(AuthenticationSubmitReviewActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field name in the
    // message.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
    target.llFhSy = Utils.findRequiredViewAsType(source, R.id.ll_fh_sy, "field 'llFhSy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationSubmitReviewActivity target = this.target;
    // Dropping target before the fields are cleared makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
    target.llFhSy = null;
  }
}
