/*
 * Robolectric tests for user 1's purchase contracts. They cover the list activity's tabs and
 * paging, a row opening PurchaseOrderDetailsActivity with its contract id, the details' goods
 * lines, and a supplier chat started from both the details and a list row. The list tests find tab
 * fragments, rows and pulls through Screens, and wait on the asynchronous loads with
 * TestUtil.waitFor. The chat checks poll startedChat, which peeks at the next started intent
 * without removing it.
 */
package com.wu.jxzn.collect;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.main.ui.PurchaseOrderActivity;
import com.wu.jxzn.ui.main.ui.PurchaseOrderDetailsActivity;
import com.wu.jxzn.ui.main.ui.Fragment.PurchaseOrder2Fragment;
import com.wu.jxzn.ui.main.ui.Fragment.PurchaseOrder3Fragment;
import com.wu.jxzn.ui.session.ConversationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Purchase contracts (PurchaseOrderActivity, opened from the me page with the tab's "type"), seeded for user 1. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Before
    public void signIn() {
        TestUtil.signIn(1);
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so repeated polls keep seeing a start that
     * has not been consumed. The method returns true only when that start targets
     * ConversationActivity.
     */
    private static boolean startedChat(android.app.Activity a) {
        Intent started = shadowOf(a).peekNextStartedActivity();
        return started != null && ConversationActivity.class.getName().equals(started.getComponent().getClassName());
    }

    @Test
    public void eachTabListsItsContractsPageByPageAndAContractOpensItsDetails() {
        ActivityController<PurchaseOrderActivity> c = Robolectric.buildActivity(PurchaseOrderActivity.class,
                new Intent().putExtra("type", 1)).setup();
        // Type 1 shows the PurchaseOrder2Fragment tab. PurchaseOrder3Fragment is looked up later
        // in the same activity, so it must also exist after setup.
        PurchaseOrder2Fragment talks = Screens.fragment(c.get(), PurchaseOrder2Fragment.class);
        // The first page holds ten contracts. An upward pull of 600 px then appends the remaining
        // two.
        TestUtil.waitFor(() -> Screens.count(talks) == 10);
        Screens.pull(talks, -600);
        TestUtil.waitFor(() -> Screens.count(talks) == 12);

        PurchaseOrder3Fragment done = Screens.fragment(c.get(), PurchaseOrder3Fragment.class);
        TestUtil.waitFor(() -> Screens.count(done) == 1);
        View row = Screens.row(Screens.list(done), 0);
        assertEquals("CG20260013", ((TextView) row.findViewById(R.id.tv_htdh)).getText().toString());
        row.performClick();
        Intent started = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(PurchaseOrderDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The contract id travels as the string "13" under "purcontractId". The row itself shows
        // the contract number CG20260013.
        assertEquals("13", started.getStringExtra("purcontractId"));
        Screens.close(c);
    }

    @Test
    public void theDetailsShowTheGoodsAndStartAChatWithTheSupplier() {
        // The details are built directly with the id the list row passed above.
        ActivityController<PurchaseOrderDetailsActivity> c = Robolectric.buildActivity(PurchaseOrderDetailsActivity.class,
                new Intent().putExtra("purcontractId", "13")).setup();
        PurchaseOrderDetailsActivity a = c.get();
        TextView number = a.findViewById(R.id.tv_htbh);
        // The test waits on the contract number because the details load asynchronously. The other
        // fields are read only after it appears.
        TestUtil.waitFor(() -> "CG20260013".equals(number.getText().toString()));
        assertEquals("\u4ea7\u54c1\u603b\u6570 5", ((TextView) a.findViewById(R.id.tv_cpsl)).getText().toString());
        ListView goods = a.findViewById(R.id.lv_goods);
        assertEquals(2, goods.getAdapter().getCount());

        // A ListView creates no child views until it is measured and laid out. Without this step
        // getChildAt(1) would return null.
        Screens.layout(goods);
        View line = goods.getChildAt(1);
        goods.performItemClick(line, 1, 1);
        line.findViewById(R.id.iv_kf).performClick();
        // The chat may start only after the click's work completes, so the check is polled.
        TestUtil.waitFor(() -> startedChat(a));
        Screens.close(c);
    }

    @Test
    public void aContractInTheListStartsAChatWithTheSupplier() {
        ActivityController<PurchaseOrderActivity> c = Robolectric.buildActivity(PurchaseOrderActivity.class,
                new Intent().putExtra("type", 2)).setup();
        PurchaseOrder3Fragment done = Screens.fragment(c.get(), PurchaseOrder3Fragment.class);
        TestUtil.waitFor(() -> Screens.count(done) == 1);
        // Each contract row holds its own nested goods list. Screens.row lays out the whole
        // screen, so that nested list already has children.
        ListView goods = Screens.row(Screens.list(done), 0).findViewById(R.id.lv_goods);
        goods.getChildAt(0).findViewById(R.id.iv_kf).performClick();
        TestUtil.waitFor(() -> startedChat(c.get()));
        Screens.close(c);
    }
}
