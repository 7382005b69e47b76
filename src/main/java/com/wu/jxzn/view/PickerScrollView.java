/*
 * Draws a vertical list of category names centred on the selected index and shifted by a drag
 * offset, and turns vertical drags into changes of that index. onTouchEvent adds finger movement
 * to mMoveLen. Each time the offset passes half a row, it moves mCurrentSelected by one and takes
 * a row off the offset, so the offset stays within half a row except at an end of the list. onDraw
 * reads both fields to place, size and fade each name. On lift the offset is cleared and the
 * listener gets the item at mCurrentSelected.
 */
package com.wu.jxzn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wu.jxzn.ui.engineer.model.GetConfigReq;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of options (their category names) that the user drags up and down; the option in the middle
 * is the selected one. When the finger lifts, the wheel settles on the nearest option and reports it.
 */
public class PickerScrollView extends View {

    /**
     * Row height is the view height divided by this, so five rows fill the view; for example, a
     * 500 px view gives 100 px rows.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<GetConfigReq.DatasBean> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    /**
     * Drag offset in pixels of every row from its rest place, positive downward; lifting the
     * finger and setSelected both set it back to 0.
     */
    private float mMoveLen;
    /**
     * Y of the previous touch event, not only of the down; each move adds just the step since that
     * event.
     */
    private float mLastDownY;
    private onSelectListener mSelectListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Keeps the given list itself and goes back to the first option; with an empty list nothing is
     * drawn and nothing is reported on lift.
     */
    public void setData(List<GetConfigReq.DatasBean> datas) {
        mDataList = datas;
        mCurrentSelected = 0;
        invalidate();
    }

    /**
     * Puts the option at this index in the middle, without reporting it.
     */
    public void setSelected(int selected) {
        mCurrentSelected = selected;
        mMoveLen = 0;
        invalidate();
    }

    private float itemHeight() {
        return (float) getHeight() / VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        for (int i = 0; i < mDataList.size(); i++) {
            // Distance of row i from the centre: with 100 px rows, selected 2 and mMoveLen 30, row
            // 3 sits 130 px below the centre.
            float offset = (i - mCurrentSelected) * itemHeight + mMoveLen;
            // Rows lying more than one row beyond the top or bottom edge are skipped; the extra
            // row lets a row sliding in be drawn before it is fully inside.
            if (Math.abs(offset) > getHeight() / 2f + itemHeight) {
                continue;
            }
            // scale is 1 at the centre and falls to 0 at the view's edge; for example, offset 125
            // in a 500 px view gives 0.5, text 40% of a row and alpha 187.
            float scale = Math.max(0f, 1f - Math.abs(offset) / (getHeight() / 2f));
            mPaint.setTextSize(itemHeight * (0.3f + 0.2f * scale));
            // setColor also sets alpha from the colour, so setAlpha must come after it.
            mPaint.setColor(i == mCurrentSelected ? Color.BLACK : Color.GRAY);
            mPaint.setAlpha((int) (120 + 135 * scale));
            // Subtracting half of ascent plus descent puts the middle of the text, not its
            // baseline, on the row's centre.
            float y = getHeight() / 2f + offset - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(mDataList.get(i).getCategoryName(), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                // Only the movement since the previous event is added, so the offset follows the
                // finger over the whole drag.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Dragging up past half a row brings the next option to the middle, down the previous.
                while (mMoveLen < -itemHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += itemHeight;
                }
                // At either end of the list the loops stop, so mMoveLen can pass half a row and
                // the names keep following the finger until the lift snaps them back.
                while (mMoveLen > itemHeight / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the offset is the settle: the row the loops last brought to the middle
                // stays selected, and it is reported even when the drag did not change it.
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null && mCurrentSelected < mDataList.size()) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
            default:
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    public interface onSelectListener {
        void onSelect(GetConfigReq.DatasBean pickers);
    }
}
