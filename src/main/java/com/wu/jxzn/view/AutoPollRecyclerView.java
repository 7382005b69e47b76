/*
 * Scrolls itself by posting autoPollTask, which moves 2 px and reposts itself every 16 ms while
 * both flags hold. running marks an active scroll. canRun records whether lifting the finger
 * should resume it, so onTouchEvent pauses and restarts only a scroll that was going.
 */
package com.wu.jxzn.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that, once started, keeps scrolling its rows upwards a few pixels at a time. A touch
 * pauses it and it goes on when the finger lifts.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long DELAY_MS = 16;
    private static final int STEP_PX = 2;
    private boolean running;
    private boolean canRun;
    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running && canRun) {
                // About 125 px a second (2 px per 16 ms). A layout manager that scrolls on one
                // axis only ignores the other step.
                scrollBy(STEP_PX, STEP_PX);
                postDelayed(this, DELAY_MS);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (running) {
            // Drops the pending task so a second start doesn't run two chains at once.
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, DELAY_MS);
    }

    public void stop() {
        running = false;
        canRun = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                    // stop() clears canRun; setting it again marks this pause as one the finger's
                    // lift should end.
                    canRun = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (canRun) {
                    start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flags are left as they are, so after reattaching no scrolling resumes by itself
        // until start() or a touch.
        removeCallbacks(autoPollTask);
    }
}
