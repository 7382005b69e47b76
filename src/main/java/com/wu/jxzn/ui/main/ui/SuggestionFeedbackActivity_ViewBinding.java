/*
 * Connects SuggestionFeedbackActivity's @BindView fields to the views in its layout and clears
 * them again. The constructor looks up each required view by id, checks its type and assigns it to
 * the activity field. unbind() sets every one of those fields to null and can run only once per
 * binding.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class SuggestionFeedbackActivity_ViewBinding implements Unbinder {
  private SuggestionFeedbackActivity target;

  @UiThread
  public SuggestionFeedbackActivity_ViewBinding(SuggestionFeedbackActivity target) {
    // Takes the views from the activity window's decor view, which holds the layout set by
    // setContentView, so the activity needs its content set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionFeedbackActivity_ViewBinding(SuggestionFeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class,
    // so the field types here must match both the layout and the activity's declarations.
    target.flIncludeFh = Utils.findRequiredViewAsType(source, R.id.fl_include_fh, "field 'flIncludeFh'", FrameLayout.class);
    target.tvIncludeName = Utils.findRequiredViewAsType(source, R.id.tv_include_name, "field 'tvIncludeName'", TextView.class);
    target.gnyc = Utils.findRequiredViewAsType(source, R.id.gnyc, "field 'gnyc'", TextView.class);
    target.tvJyyh = Utils.findRequiredViewAsType(source, R.id.tv_jyyh, "field 'tvJyyh'", TextView.class);
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
    target.tvQtfk = Utils.findRequiredViewAsType(source, R.id.tv_qtfk, "field 'tvQtfk'", TextView.class);
    target.etJy = Utils.findRequiredViewAsType(source, R.id.et_jy, "field 'etJy'", EditText.class);
    target.etDh = Utils.findRequiredViewAsType(source, R.id.et_dh, "field 'etDh'", EditText.class);
    target.icTj = Utils.findRequiredViewAsType(source, R.id.ic_tj, "field 'icTj'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionFeedbackActivity target = this.target;
    // Clearing target before the fields makes a second unbind() fail at once instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the activity's references to these views.
    target.flIncludeFh = null;
    target.tvIncludeName = null;
    target.gnyc = null;
    target.tvJyyh = null;
    target.tvTs = null;
    target.tvQtfk = null;
    target.etJy = null;
    target.etDh = null;
    target.icTj = null;
  }
}
