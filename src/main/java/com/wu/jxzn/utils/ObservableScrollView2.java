/*
 * The same scroll reporting as ObservableScrollView, with its own listener type bound to this
 * class. A listener written for the other view does not fit this one, and each view holds at most
 * one listener, which can be replaced or cleared.
 */
package com.wu.jxzn.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each change of its scroll position to a listener.
 */
public class ObservableScrollView2 extends ScrollView {

    private OnScrollChangedListener onScrollChangedListener;

    /**
     * The constructors follow ScrollView's, so both code and XML inflation, with or without a
     * default style attribute, can create the view.
     */
    public ObservableScrollView2(Context context) {
        super(context);
    }

    public ObservableScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent handles the scroll first; the listener then gets the already-updated
        // position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            // l and t are the new left and top scroll offsets, and oldl and oldt the previous
            // ones: t 300 after oldt 350 means 50 px back up.
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ObservableScrollView2 scrollView, int l, int t, int oldl, int oldt);
    }
}
