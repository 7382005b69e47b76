/*
 * Looks up WebViewUrlActivity's back frame, title text, WebView and progress bar by id and assigns
 * them to its fields. unbind nulls those fields once and throws if it is called again.
 */
package com.wu.jxzn.ui.main.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wu.jxzn.R;

public class WebViewUrlActivity_ViewBinding implements Unbinder {
  private WebViewUrlActivity target;

  @UiThread
  public WebViewUrlActivity_ViewBinding(WebViewUrlActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewUrlActivity_ViewBinding(WebViewUrlActivity target, View source) {
    this.target = target;

    target.flIncludeFh = Utils.findRequiredViewAsType(source, R.id.fl_include_fh, "field 'flIncludeFh'", FrameLayout.class);
    target.tvIncludeName = Utils.findRequiredViewAsType(source, R.id.tv_include_name, "field 'tvIncludeName'", TextView.class);
    // The layout id here is web while the field is mWebview. Renaming either side means updating
    // this line.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebview'", WebView.class);
    target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBarH'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewUrlActivity target = this.target;
    // A repeated unbind is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flIncludeFh = null;
    target.tvIncludeName = null;
    target.mWebview = null;
    target.progressBarH = null;
  }
}
