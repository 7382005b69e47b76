/*
 * Drives a picker view with synthetic touch drags under Robolectric and checks which option it
 * reports through its select listener. A drag upward moves to a later option, a long drag stops at
 * the last option, and a drag downward goes back.
 */
package com.wu.jxzn.view;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.wu.jxzn.ui.engineer.model.GetConfigReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PickerScrollViewTest {

    /**
     * This holds the last option passed to onSelect. The asserts read it right after each drag, so
     * the report is expected by the time drag returns, and it is null if no report came.
     */
    private GetConfigReq.DatasBean selected;

    /**
     * Feeds one gesture straight to onTouchEvent at x 100: down at fromY, a move halfway, a move
     * at toY, then up at toY, 10 ms apart. Calling onTouchEvent directly skips dispatch, so no
     * parent or window is needed.
     */
    private static void drag(PickerScrollView view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void dragUpSelectsTheOptionThatReachesTheMiddle() {
        List<GetConfigReq.DatasBean> options = new ArrayList<>();
        // This makes four options with IDs "0" to "3", which the asserts compare against.
        for (int i = 0; i < 4; i++) {
            GetConfigReq.DatasBean bean = new GetConfigReq.DatasBean();
            bean.setCategoryName("option" + i);
            bean.setID(String.valueOf(i));
            options.add(bean);
        }
        PickerScrollView picker = new PickerScrollView(RuntimeEnvironment.getApplication());
        picker.layout(0, 0, 200, 500); // five rows of 100 px
        picker.setData(options);
        // The picker starts at option 0, so the first drag's result counts from the top.
        picker.setSelected(0);
        picker.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(GetConfigReq.DatasBean pickers) {
                selected = pickers;
            }
        });

        // Two rows up, plus less than half a row, settles on the third option.
        drag(picker, 400, 170);
        // From 400 to 170 is 230 px up, which is 2.3 rows of 100 px. The 0.3 is dropped, so 0 + 2
        // gives ID "2".
        assertEquals("2", selected.getID());

        // Dragging far past the end stops at the last option; dragging back down a row goes back one.
        drag(picker, 450, 0);
        // From 450 to 0 is 4.5 rows up from option 2, which would pass index 3, and the pick is
        // held at 3, the last of four.
        assertEquals("3", selected.getID());
        drag(picker, 100, 200);
        // From 100 to 200 is exactly one row down, so the pick goes from 3 back to 2.
        assertEquals("2", selected.getID());
    }
}
