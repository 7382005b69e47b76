/*
 * Connects llBr and llFh of QualificationCertificationActivity to their views by ID, and later
 * clears them. The single-argument constructor searches the window's decor view, so it needs the
 * layout to be set first.
 */
package com.wu.jxzn.ui.engineer.authentication;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class QualificationCertificationActivity_ViewBinding implements Unbinder {
  private QualificationCertificationActivity target;

  @UiThread
  public QualificationCertificationActivity_ViewBinding(
      QualificationCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationCertificationActivity_ViewBinding(QualificationCertificationActivity target,
      View source) {
    this.target = target;

    // A missing view or a wrong type throws, naming the field in the message.
    target.llBr = Utils.findRequiredViewAsType(source, R.id.llBr, "field 'llBr'", LinearLayout.class);
    target.llFh = Utils.findRequiredViewAsType(source, R.id.ll_fh, "field 'llFh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationCertificationActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBr = null;
    target.llFh = null;
  }
}
