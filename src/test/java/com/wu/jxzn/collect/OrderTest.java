/*
 * Robolectric tests that drive OrderActivity's status tabs for user 1 and check them against that
 * user's seeded orders. They cover each tab's rows, the details screen a row opens, copying a
 * contract number to the clipboard, a tab's empty state, and paging by simulated pulls. Each test
 * opens the activity through open with a tab type and finds that tab's fragment with
 * Screens.fragment. It then waits with TestUtil.waitFor until the tab's asynchronous load has
 * answered. Each test ends with Screens.close, so the activity is destroyed only after every tab
 * has received its first answer.
 */
package com.wu.jxzn.collect;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.main.ui.OrderActivity;
import com.wu.jxzn.ui.main.ui.OrderDetailsActivity;
import com.wu.jxzn.ui.main.ui.Fragment.Order2Fragment;
import com.wu.jxzn.ui.main.ui.Fragment.Order3Fragment;
import com.wu.jxzn.ui.main.ui.Fragment.Order5Fragment;
import com.wu.jxzn.ui.main.ui.Fragment.OrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders (OrderActivity, opened from the me page with the tab's "type"), against the seeded orders of user 1. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void signIn() {
        TestUtil.signIn(1);
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the tab fragment
     * already exists when the test looks it up.
     */
    private ActivityController<OrderActivity> open(int type) {
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(OrderActivity.class, intent).setup();
    }

    @Test
    public void eachTabListsItsStatusAndAnOrderOpensItsDetails() {
        ActivityController<OrderActivity> c = open(2);
        Order2Fragment signing = Screens.fragment(c.get(), Order2Fragment.class);
        // The load is asynchronous, so the test polls until the signing tab holds its two seeded
        // orders.
        TestUtil.waitFor(() -> Screens.count(signing) == 2);
        View row = Screens.row(Screens.list(signing), 0);
        // The row title joins the order's type and name with "--". The details screen shows them
        // in separate fields (tvddlx and tvddmc).
        assertEquals("DD20260013", ((TextView) row.findViewById(R.id.tv_dd)).getText().toString());
        assertEquals("需求--Microscope service 13", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.performClick();
        // getNextStartedActivity removes the intent it returns, so this intent is the one the row
        // click just queued.
        Intent started = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("DD20260013", started.getStringExtra("orderNum"));
        // The details screen is built from that same intent, so it loads the order named by its
        // "orderNum" extra.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, started).setup().get();
        assertEquals("Microscope service 13", text(details, R.id.tvddmc));
        assertEquals("需求", text(details, R.id.tvddlx));
        assertEquals("DD20260013", text(details, R.id.tvddh));
        // DD20260013 has no contract, so the contract-number line stays hidden. It is shown for
        // HT20260016 further down.
        assertEquals(View.GONE, details.findViewById(R.id.llhth).getVisibility());
        Screens.close(c);

        // an order with a contract shows its number
        ActivityController<OrderActivity> c3 = open(3);
        Order3Fragment contracted = Screens.fragment(c3.get(), Order3Fragment.class);
        TestUtil.waitFor(() -> Screens.count(contracted) == 2);
        // its row's copy button puts the contract number on the clipboard
        Screens.row(Screens.list(contracted), 1).findViewById(R.id.tv_fz_ht).performClick();
        // The copy is checked by reading the primary clip back through the activity's clipboard
        // service.
        ClipboardManager clipboard = (ClipboardManager) c3.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HT20260016", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Row 1 is the same row whose copy button was clicked, so its details must show the copied
        // contract number.
        Screens.row(Screens.list(contracted), 1).performClick();
        Intent withContract = shadowOf(c3.get()).getNextStartedActivity();
        OrderDetailsActivity contractDetails = Robolectric.buildActivity(OrderDetailsActivity.class, withContract).setup().get();
        assertEquals("HT20260016", text(contractDetails, R.id.tvhth));
        assertEquals(View.VISIBLE, contractDetails.findViewById(R.id.llhth).getVisibility());
        Screens.close(c3);
    }

    private static String text(OrderDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anEmptyTabShowsItsOwnEmptyText() {
        ActivityController<OrderActivity> c = open(5);
        Order5Fragment ended = Screens.fragment(c.get(), Order5Fragment.class);
        View empty = ended.getView().findViewById(R.id.page_empty);
        // The test waits for the empty view rather than for a count of zero, because the count is
        // also zero before the load answers.
        TestUtil.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, Screens.count(ended));
        // The empty text is specific to this tab, read from tv_kby.
        assertEquals("\u6682\u65e0\u670d\u52a1\u7ed3\u675f\u8ba2\u5355",
                ((TextView) ended.getView().findViewById(R.id.tv_kby)).getText().toString());
        Screens.close(c);
    }

    /** Paging: load-more appends the next page, an empty page stops it, a reload replaces the list with page 1. */
    @Test
    public void reloadReplacesLoadMoreAppendsLastPageStops() {
        ActivityController<OrderActivity> c = open(1);
        OrderFragment talks = Screens.fragment(c.get(), OrderFragment.class);
        // Type 1 opens OrderFragment, whose first page holds ten orders.
        TestUtil.waitFor(() -> Screens.count(talks) == 10);

        // A negative return means the content followed the finger upward, which starts loading the
        // next page.
        assertTrue(Screens.pull(talks, -600) < 0);
        TestUtil.waitFor(() -> Screens.count(talks) == 12);
        // When the seeded orders run out, a further upward pull leaves the content at 0. The pull
        // is retried because the footer may still be closing.
        TestUtil.waitFor(() -> Screens.pull(talks, -600) == 0f);
        assertEquals(12, Screens.count(talks));

        // A downward pull of 600 px reloads the tab, so only page 1's ten rows remain.
        Screens.pull(talks, 600);
        TestUtil.waitFor(() -> Screens.count(talks) == 10);
        // Load-more works again after the reload, so the stopped state was reset.
        assertTrue(Screens.pull(talks, -600) < 0);
        TestUtil.waitFor(() -> Screens.count(talks) == 12);
        Screens.close(c);
    }
}
