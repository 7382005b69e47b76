/*
 * Sends a sequence of touch events straight to the letter bar under Robolectric and records each
 * callback as a string. It checks the index and letter reported for each new letter touched, and
 * the single report when the finger lifts.
 */
package com.wu.jxzn.view;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SlideBarTest {

    @Test
    public void touchReportsTheLetterUnderTheFingerAndLiftingEndsIt() {
        // Each callback appends one string, either the index followed by the letter or "up".
        // Comparing the whole list checks the order and that nothing extra was reported.
        final List<String> events = new ArrayList<>();
        SlideBar bar = new SlideBar(RuntimeEnvironment.getApplication());
        bar.layout(0, 0, 30, 270); // 27 letters of 10 px
        bar.setOnSelectItemListener(new SlideBar.OnSelectItemListener() {
            @Override
            public void onItemSelect(int index, String letter) {
                events.add(index + letter);
            }

            @Override
            public void onItemUnSelect() {
                events.add("up");
            }
        });
        long t = SystemClock.uptimeMillis();
        // At 10 px per letter, y 25 is row 2, which the assert expects as "2C", and y 28 on the
        // next event is still row 2.
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 25, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 28, 0));
        // Here y 265 is row 26, the last of 27, giving "26#". The y 400 that follows would be row
        // 40, past index 26, and adds no event.
        bar.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 265, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 10, 400, 0));
        // The up event must fire onItemUnSelect, which gives the final "up".
        bar.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10, 400, 0));

        // A move within the same letter reports nothing; below the bar the last letter stays.
        assertEquals("[2C, 26#, up]", events.toString());
    }
}
