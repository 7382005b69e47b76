/*
 * Both tests sign a user in and collect items through the app's own calls. They then build
 * MyCollectionActivity with a "type" extra and check that the ViewPager starts on that tab before
 * using the tab's fragment, found through Screens. Products are collected with
 * CollectionTest.collect and laboratories with GetAddOrCancelFocus. Each test closes its
 * controller through Screens.close.
 */
package com.wu.jxzn.collect;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.laboratory.LaboratoryDetailsActivity;
import com.wu.jxzn.ui.main.ui.MyCollectionActivity;
import com.wu.jxzn.ui.main.ui.SearchGoodsDetailsActivity;
import com.wu.jxzn.ui.main.ui.Fragment.FollowProductFragment;
import com.wu.jxzn.ui.main.ui.Fragment.LaboratoryCollectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My collection tabs (MyCollectionActivity, opened from the me page; "type" picks the first tab). */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    @Test
    public void productsTabOpensAProductAndRemovesOneAfterConfirming() {
        TestUtil.signIn(84);
        CollectionTest.collect(84, "3", "1");
        CollectionTest.collect(84, "5", "2");
        ActivityController<MyCollectionActivity> c = Robolectric.buildActivity(MyCollectionActivity.class,
                new Intent().putExtra("type", 1)).setup();
        assertEquals(1, ((ViewPager) c.get().findViewById(R.id.vp_container)).getCurrentItem());
        FollowProductFragment products = Screens.fragment(c.get(), FollowProductFragment.class);
        // User 84 has products 3 and 5 collected, so two rows are expected.
        TestUtil.waitFor(() -> Screens.count(products) == 2);

        Screens.row(Screens.list(products), 0).performClick();
        Intent started = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(SearchGoodsDetailsActivity.class.getName(), started.getComponent().getClassName());
        // Row 0 is product 3, handed to the details screen as the string extra "proId".
        assertEquals("3", started.getStringExtra("proId"));

        // a press held past the long-press time asks to remove the row; lifting the finger opens nothing
        View held = Screens.row(Screens.list(products), 1);
        // The long press is built by hand. A down event is followed by advancing the looper past
        // the long-press timeout plus 100 ms so the long press fires, then an up event with the
        // same down time.
        long t = SystemClock.uptimeMillis();
        held.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        held.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The held row must not also count as a tap, so no activity is queued; the confirm dialog
        // comes from the long press.
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_positive).performClick();
        TestUtil.waitFor(() -> Screens.count(products) == 1);
        // With row 1 (product 5) removed, the remaining row is product 3, shown with number
        // LC-1260.
        assertEquals("LC-1260", ((TextView) Screens.row(Screens.list(products), 0).findViewById(R.id.tv_bh)).getText().toString());
        Screens.close(c);
    }

    /** The laboratories collected elsewhere (the laboratory details' call) come first; a page under 10 is the last. */
    @Test
    public void laboratoriesTabComesFirstAndOpensACollectedLaboratory() {
        TestUtil.signIn(88);
        // Laboratories 1 to 4 are collected for user 88, one call each, which is fewer than a page
        // of 10.
        for (int id = 1; id <= 4; id++) {
            RxNewHttp.getInstance().getSyncServer(RuntimeEnvironment.getApplication())
                    .GetAddOrCancelFocus(1, String.valueOf(id), "88").blockingFirst();
        }
        ActivityController<MyCollectionActivity> c = Robolectric.buildActivity(MyCollectionActivity.class,
                new Intent().putExtra("type", 0)).setup();
        assertEquals(0, ((ViewPager) c.get().findViewById(R.id.vp_container)).getCurrentItem());
        LaboratoryCollectionFragment labs = Screens.fragment(c.get(), LaboratoryCollectionFragment.class);
        TestUtil.waitFor(() -> Screens.count(labs) == 4);
        // Four rows are under a page of 10, so the list is already on its last page; the value
        // Screens.pull returns for the pull is expected to be 0.
        assertEquals(0f, Screens.pull(labs, -600), 0f);

        Screens.row(Screens.list(labs), 0).performClick();
        Intent started = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(LaboratoryDetailsActivity.class.getName(), started.getComponent().getClassName());
        // Row 0 is laboratory 1, passed to the details screen as the string extra "id".
        assertEquals("1", started.getStringExtra("id"));
        Screens.close(c);
    }
}
