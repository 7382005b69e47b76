/*
 * Sets up a WebView with JavaScript and DOM storage turned on, and keeps link navigation inside
 * the view through a plain WebViewClient. A WebChromeClient drives the progress bar and the header
 * title, and the back frame closes the screen.
 */
package com.wu.jxzn.ui.main.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.BaseActivity;

/**
 * Shows the web page given as the "url" extra, with the page's title and its load progress.
 */
public class WebViewUrlActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_include_fh)
    FrameLayout flIncludeFh;
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    @BindView(R.id.web)
    WebView mWebview;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBarH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_url);
        ButterKnife.bind(this);
        flIncludeFh.setOnClickListener(this);
        String url = getIntent().getStringExtra("url");
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        // Without a client, the WebView hands links to an outside app instead of loading them in
        // this view.
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBarH.setProgress(newProgress);
                // Hides the bar at 100, which WebView reports when loading ends, and shows it
                // again when a new load reports lower progress.
                progressBarH.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Replaces the header text with the page's own title each time the page reports
                // one.
                tvIncludeName.setText(title);
            }
        });
        // Without the extra, loading is skipped and the page stays blank.
        if (url != null) {
            mWebview.loadUrl(url);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_include_fh:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
