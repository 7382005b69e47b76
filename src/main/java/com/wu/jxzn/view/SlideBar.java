/*
 * Draws 27 labels in equal rows over the view's height and maps a touch's y to a row. onTouchEvent
 * keeps the index under the finger in mSelectedIndex and calls onItemSelect only when that index
 * changes. On lift or cancel it sets the index back to -1 and calls onItemUnSelect. onDraw paints
 * the row at that index black and the rest grey.
 */
package com.wu.jxzn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index at the side of a list: A to Z and #, top to bottom. A touch reports the letter
 * under the finger, again each time the finger reaches another letter, and lifting the finger
 * reports the end of the choice.
 */
public class SlideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectItemListener mOnSelectItemListener;
    /**
     * -1 means no letter is under the finger; no row has it, so every letter is drawn grey.
     */
    private int mSelectedIndex = -1;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Multiplying by scaledDensity makes the 12 follow the user's font size setting, as sp
        // does.
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        mOnSelectItemListener = onSelectItemListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a 540 px view gives 20 px per letter.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mSelectedIndex ? Color.BLACK : Color.GRAY);
            // Shifting the baseline by half of ascent plus descent centres each letter vertically
            // in its row.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, y 250 in a 540 px view gives 250 / 540 * 27 = 12.5, cast to 12,
                // which is M.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                // During a drag the finger may leave the view above or below, giving a negative
                // index or one past #, so the index is clamped to the first or last row.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // If the finger is on the same row as at the last event, there is no repeat report
                // and no redraw.
                if (index != mSelectedIndex) {
                    mSelectedIndex = index;
                    if (mOnSelectItemListener != null) {
                        mOnSelectItemListener.onItemSelect(index, LETTERS[index]);
                    }
                    invalidate();
                }
                // Consuming the down makes the later moves and the lift arrive here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelectedIndex = -1;
                if (mOnSelectItemListener != null) {
                    mOnSelectItemListener.onItemUnSelect();
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnSelectItemListener {
        void onItemSelect(int index, String letter);

        void onItemUnSelect();
    }
}
