/*
 * Infers keyboard changes from layout passes. A global layout listener on the decor view compares
 * the window's visible height with the last recorded one. It reports a change only when the gap
 * passes the threshold, and only then records the new height. setListener creates the watcher and
 * attaches the callback in one call.
 */
package com.wu.jxzn.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: when the visible height shrinks by more than
 * 200 px the keyboard is shown, when it grows back by as much it is hidden; the height is the
 * keyboard's.
 */
public class SoftKeyBoardListener {

    private final View rootView;
    /**
     * 0 means no height has been recorded yet; the first layout pass fills it in and reports
     * nothing.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                // The visible display frame leaves out what system windows such as the keyboard
                // cover, so its height drops while the keyboard is open.
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // For example, a recorded 1800 against 1000 now gives 800, which is over 200 and
                // is reported as the keyboard's height. Changes of 200 or less leave the recorded
                // height as it was.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    // The height is recorded only after a reported change, so a later return to
                    // 1800 is measured against 1000 and reported as hidden.
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        // The callback is attached after the constructor has registered the layout listener; the
        // null checks cover any layout pass in between.
        new SoftKeyBoardListener(activity).onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
