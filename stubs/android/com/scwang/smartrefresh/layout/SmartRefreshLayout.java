// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout 1.0.x, not served). A FrameLayout that
// holds its content and, behind it, the header at the top and the footer at the bottom. Dragging down while the
// content is at its top slides the content down over the header; released past the header's height, it runs the
// refresh listener and stays open until finishRefresh. Dragging up while the content is at its end does the same
// with the footer and the load-more listener (unless load-more is disabled or finished). autoRefresh starts a
// refresh without a drag.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;
    /** Content moves half the finger's distance. */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int headerHeight = DensityUtil.dp2px(60);
    private final int footerHeight = DensityUtil.dp2px(60);
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loadmoreFinished;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;

    private int state = IDLE;
    private int spinner;
    private float downX, downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(INVISIBLE);
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        footer.setVisibility(INVISIBLE);
        addView(footer, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
    }

    /** Opens the header and runs the refresh listener, as a drag released past the header would. */
    public void autoRefresh() {
        if (state != IDLE || !enableRefresh) {
            return;
        }
        state = REFRESHING;
        moveSpinner(headerHeight, false);
        if (header != null) {
            header.setText("\u2026");
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        state = LOADING;
        moveSpinner(-footerHeight, false);
        if (footer != null) {
            footer.setText("\u2026");
        }
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    @Override
    public void finishRefresh(int delayed) {
        finish(REFRESHING, delayed);
    }

    /**
     * Here success is dropped, so the header shows no failed state, unlike the library, which
     * passes success on to its header when the refresh ends.
     */
    @Override
    public void finishRefresh(boolean success) {
        finish(REFRESHING, 0);
    }

    @Override
    public void finishLoadmore(int delayed) {
        finish(LOADING, delayed);
    }

    @Override
    public void finishLoadmore(boolean success) {
        finish(LOADING, 0);
    }

    private void finish(final int running, int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == running) {
                    state = IDLE;
                    moveSpinner(0, false);
                }
            }
        }, Math.max(0, delayed));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state == IDLE) {
                    if (dy > touchSlop && enableRefresh && !canScroll(this, -1, downX, downY)) {
                        state = PULL_DOWN;
                    } else if (dy < -touchSlop && enableLoadmore && !loadmoreFinished
                            && !canScroll(this, 1, downX, downY)) {
                        state = PULL_UP;
                    } else {
                        break;
                    }
                    // The drag is this layout's from here on: the content's own touch ends.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    downY += dy > 0 ? touchSlop : -touchSlop;
                    dy = ev.getY() - downY;
                }
                if (state == PULL_DOWN) {
                    moveSpinner(Math.max(0, (int) (dy * DRAG_RATE)), true);
                    return true;
                } else if (state == PULL_UP) {
                    moveSpinner(Math.min(0, (int) (dy * DRAG_RATE)), true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN) {
                    state = IDLE;
                    if (spinner >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        autoRefresh();
                    } else {
                        moveSpinner(0, false);
                    }
                    return true;
                } else if (state == PULL_UP) {
                    if (-spinner >= footerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadmore();
                    } else {
                        state = IDLE;
                        moveSpinner(0, false);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Whether view, or a view inside it under (x, y), can still scroll in direction (-1 up, 1 down). */
    private boolean canScroll(View view, int direction, float x, float y) {
        if (view != this && view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child == header || child == footer || child.getVisibility() != VISIBLE) {
                    continue;
                }
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Slides the content to offset (down when positive), shows the header or footer behind it and tells the listener. */
    private void moveSpinner(int offset, boolean pulling) {
        // Each offset is set at once, with no animation; the library instead animates the content
        // to its target after a release, on autoRefresh and when a refresh or load-more ends.
        int old = spinner;
        spinner = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                child.setTranslationY(offset);
            }
        }
        if (header != null) {
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            if (pulling) {
                header.setText(offset >= headerHeight ? "\u2191" : "\u2193");
            }
        }
        if (footer != null) {
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            if (pulling) {
                footer.setText(-offset >= footerHeight ? "\u2193" : "\u2191");
            }
        }
        if (multiPurposeListener != null && (offset > 0 || old > 0)) {
            float percent = Math.max(0, offset) / (float) headerHeight;
            if (pulling) {
                multiPurposeListener.onHeaderPulling(header, percent, Math.max(0, offset), headerHeight, headerHeight);
            } else {
                multiPurposeListener.onHeaderReleasing(header, percent, Math.max(0, offset), headerHeight, headerHeight);
            }
        }
    }
}
