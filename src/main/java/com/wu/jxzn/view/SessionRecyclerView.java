/*
 * A RecyclerView that adds nothing of its own; its three constructors pass straight to
 * RecyclerView's, so it can be built from a layout or in code.
 */
package com.wu.jxzn.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The message list of a conversation.
 */
public class SessionRecyclerView extends RecyclerView {

    public SessionRecyclerView(Context context) {
        super(context);
    }

    public SessionRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SessionRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
