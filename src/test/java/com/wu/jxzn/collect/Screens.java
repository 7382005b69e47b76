package com.wu.jxzn.collect;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;

import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the collect tests share: finding a tab's fragment and its list, and pulling a list as a finger does. */
final class Screens {

    private Screens() {
    }

    static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Closes the screen once every tab it made has its first answer, which the tabs would not survive. */
    static void close(ActivityController<? extends AppCompatActivity> controller) {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            View empty = f.getView() == null ? null : f.getView().findViewById(R.id.page_empty);
            if (empty != null) {
                TestUtil.waitFor(() -> empty.getVisibility() == View.VISIBLE || count(f) > 0);
            }
        }
        controller.destroy();
    }

    static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.rv);
    }

    static int count(Fragment fragment) {
        return list(fragment).getAdapter().getItemCount();
    }

    /** The row at a position, laid out. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Drags the list by dy pixels (down when positive) and lifts the finger; a pull starts at the list's end or top.
     * Returns how far the content followed the finger before it was lifted.
     */
    static float pull(Fragment fragment, int dy) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView rv = list(fragment);
        if (rv.getAdapter().getItemCount() > 0) {
            rv.scrollToPosition(dy < 0 ? rv.getAdapter().getItemCount() - 1 : 0);
        }
        SmartRefreshLayout smart = fragment.getView().findViewById(R.id.smart);
        layout(smart);
        float x = smart.getWidth() / 2f, y = smart.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            smart.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        float moved = rv.getTranslationY();
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        return moved;
    }

    static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }
}
