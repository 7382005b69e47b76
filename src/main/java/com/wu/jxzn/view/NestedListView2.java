package com.wu.jxzn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView inside a scroll view that keeps its own height and scrolls itself; the screen stops the
 * parent from intercepting while a finger is on it.
 */
public class NestedListView2 extends ListView {

    public NestedListView2(Context context) {
        super(context);
    }

    public NestedListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedListView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
