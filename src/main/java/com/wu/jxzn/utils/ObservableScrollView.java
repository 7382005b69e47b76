/*
 * Extends ScrollView so that every scroll change reaches one listener, together with the view that
 * scrolled. The listener is set after construction and can be replaced at any time or cleared with
 * null, which turns reporting off.
 */
package com.wu.jxzn.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each change of its scroll position to a listener.
 */
public class ObservableScrollView extends ScrollView {

    private OnScrollChangedListener onScrollChangedListener;

    /**
     * The three constructors mirror ScrollView's, so the view can be created in code or inflated
     * from XML, with or without a style attribute.
     */
    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // super runs first, so ScrollView's own handling is finished before the listener sees the
        // new position.
        super.onScrollChanged(x, y, oldx, oldy);
        if (onScrollChangedListener != null) {
            // The view itself is passed along, so one listener can serve several views. y minus
            // oldy is the vertical step: 120 and 80 mean 40 px scrolled down.
            onScrollChangedListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
