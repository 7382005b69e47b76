/*
 * Moves itself with translationY between 0 (open) and half its height (closed), and mShown holds
 * the settled state. Once a move passes the touch slop, onInterceptTouchEvent takes the gesture
 * from the children in two cases: the panel is closed, or the drag is downward with the bound list
 * at its top. onTouchEvent then follows the finger from the translation at the down. On lift,
 * setShown animates to the nearer end, and a tap that never passed the slop flips the state. The
 * listener hears only real changes.
 */
package com.wu.jxzn.view.slideBottomLayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A panel at the bottom of the screen that shows its upper half and slides up to show all of it.
 * Dragging up opens it, dragging down while its list is at the top closes it, and a tap on the part
 * outside the list toggles it. Each change is reported: true when open, false when closed.
 */
public class SlideBottomLayout extends LinearLayout {

    private RecyclerView mRecyclerView;
    private OnRecyclerItemClickListener mListener;
    /**
     * Distance in pixels a finger may move before the touch counts as a drag.
     */
    private final int mTouchSlop;
    private boolean mShown;
    private float mDownY;
    /**
     * Translation at the down; a drag adds the finger's travel to it, so the panel continues from
     * where it was, even in the middle of an animation.
     */
    private float mStartTranslation;
    private boolean mDragging;

    public SlideBottomLayout(Context context) {
        this(context, null);
    }

    public SlideBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    private float hiddenOffset() {
        return getHeight() / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Puts the panel at the right place for its new size; the first layout starts it closed,
        // moved down by half its height.
        setTranslationY(mShown ? 0 : hiddenOffset());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                // Recorded here as well, because a child may take the down, and then onTouchEvent
                // never sees it.
                mStartTranslation = getTranslationY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mDownY;
                if (Math.abs(dy) > mTouchSlop) {
                    // A panel with no bound list counts as at the top; canScrollVertically(-1)
                    // false means the list cannot scroll further up.
                    boolean listAtTop = mRecyclerView == null || !mRecyclerView.canScrollVertically(-1);
                    // When closed, a drag either way is taken; when open, only a downward drag
                    // with the list at its top is taken, and other drags stay with the list.
                    if (!mShown || (dy > 0 && listAtTop)) {
                        mDragging = true;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                mStartTranslation = getTranslationY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mDownY;
                if (Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Clamped to the panel's range: an 800 px panel gives 0 to 400, and from 400 a
                    // 150 px upward drag gives 250.
                    setTranslationY(Math.max(0, Math.min(hiddenOffset(), mStartTranslation + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Settles on the nearer end: with a 400 px offset, 250 is not below 200, so
                    // the panel closes, while 150 opens it.
                    setShown(getTranslationY() < hiddenOffset() / 2);
                } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    // A lift without a drag is a tap and toggles the panel; a cancel without a
                    // drag leaves the state as it was.
                    setShown(!mShown);
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void setShown(boolean shown) {
        // The animation runs even when the state is unchanged, to bring a partly dragged panel
        // back to its end.
        animate().translationY(shown ? 0 : hiddenOffset()).setDuration(200).start();
        if (shown != mShown) {
            mShown = shown;
            if (mListener != null) {
                mListener.onItemClick(shown);
            }
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(boolean show_type);
    }
}
