/*
 * Cycles through a list of items in a two-view TextSwitcher. mScrollTask runs on the main-thread
 * handler: it advances mPosition modulo the list size, swaps in the next text, then reposts itself
 * after mTimer ms. Subclasses supply a title and info per item through AutoScrollData, which
 * text() joins and parses as HTML. setData shows the first item at once without waiting for the
 * timer, and clicks report the index currently shown.
 */
package com.wu.jxzn.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.wu.jxzn.ui.main.model.AutoScrollData;

import java.util.ArrayList;
import java.util.List;

/**
 * One line that shows its items in turn, each sliding up in place of the one before, every
 * setTimer milliseconds from start() to stop(). Subclasses say what title and info an item shows;
 * the text may hold simple HTML such as a font colour.
 */
public abstract class BaseAutoScrollUpTextView<T> extends TextSwitcher
        implements ViewSwitcher.ViewFactory, AutoScrollData<T> {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<T> mDataList = new ArrayList<>();
    private float mTextSize = 14;
    private long mTimer = 3000;
    private int mPosition;
    private OnItemClickListener mOnItemClickListener;
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!mDataList.isEmpty()) {
                // With three items, the index after setData goes 1, 2, 0, 1 and so on.
                mPosition = (mPosition + 1) % mDataList.size();
                showItem(mPosition);
            }
            // Reposts even when the list is empty, so the loop keeps polling and picks up data
            // given later; only stop() ends it.
            mHandler.postDelayed(this, mTimer);
        }
    };

    public BaseAutoScrollUpTextView(Context context) {
        this(context, null);
    }

    public BaseAutoScrollUpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // The height is unknown at construction, so these placeholder animations move nothing
        // until onSizeChanged replaces them.
        TranslateAnimation in = new TranslateAnimation(0, 0, 0, 0);
        in.setDuration(300);
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, 0);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && !mDataList.isEmpty()) {
                    mOnItemClickListener.onItemClick(mPosition);
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // New text rises from one full height below while the old leaves one height upward, e.g.
        // 40 px each way for a 40 px view.
        TranslateAnimation in = new TranslateAnimation(0, 0, h, 0);
        in.setDuration(300);
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, -h);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // makeView runs for each of the switcher's two children; mTextSize is read here so the
        // views match the size set earlier.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        return textView;
    }

    public void setData(List<T> dataList) {
        // The caller's list is kept, not copied, and must not be null. An empty list leaves the
        // old text on screen.
        mDataList = dataList;
        mPosition = 0;
        if (!mDataList.isEmpty()) {
            // setCurrentText shows it without animation.
            setCurrentText(text(mDataList.get(0)));
        }
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
        // Updates the views already made; makeView covers any made later.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public void setTimer(long timer) {
        // Takes effect from the next reschedule; a delay already posted keeps its old length.
        mTimer = timer;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void start() {
        // Clears any pending run first, so repeated start() calls don't stack loops.
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, mTimer);
    }

    public void stop() {
        mHandler.removeCallbacks(mScrollTask);
    }

    private void showItem(int position) {
        setText(text(mDataList.get(position)));
    }

    private CharSequence text(T item) {
        String title = getTextTitle(item);
        String info = getTextInfo(item);
        // A blank title adds neither itself nor the space, and null info becomes empty. For
        // example, title Sale and info 50% off give Sale 50% off.
        String html = (TextUtils.isEmpty(title) ? "" : title + " ") + (info == null ? "" : info);
        return Html.fromHtml(html);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
