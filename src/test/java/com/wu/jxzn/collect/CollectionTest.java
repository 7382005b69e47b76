/*
 * Each test calls open, which signs the user in and makes sure three products are collected
 * through the sync server. It then builds CollectionActivity and waits for at least two supplier
 * groups. close destroys the controller after every test, so each test must call open first. Rows
 * are addressed by group index and, inside a group, by product index in its ListView. A choice
 * icon counts as chosen when its drawable was created from R.mipmap.ic_sc_bxz.
 */
package com.wu.jxzn.collect;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.main.ui.CollectionActivity;
import com.wu.jxzn.ui.main.ui.model.CollectionGoodsListGetModel;
import com.wu.jxzn.ui.main.ui.model.CollectionListGetModel;
import com.wu.jxzn.ui.main.ui.model.CollectionListSetModel;
import com.wu.jxzn.ui.main.ui.model.CollectionSetModel;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.utils.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My collection (CollectionActivity, opened from the me page): collected products grouped by supplier, edit mode,
 * deleting the chosen ones, chat with a supplier. Each test collects seeded products (3 and 6 of supplier 1, 5 of
 * supplier 2) through the app's collect call, for a user of its own (the chat needs the seeded user 1).
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /**
     * Set by open and destroyed by close after each test.
     */
    private ActivityController<CollectionActivity> controller;

    private CollectionActivity open(int user) {
        TestUtil.signIn(user);
        collect(user, "3", "1");
        collect(user, "6", "1");
        collect(user, "5", "2");
        controller = Robolectric.buildActivity(CollectionActivity.class).setup();
        RecyclerView rv = controller.get().findViewById(R.id.rv);
        // Three products under two suppliers should give two groups, so waiting for at least two
        // keeps the test from reading rows before the list loads.
        TestUtil.waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        return controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    /** Collects the product for the user unless it is collected already (the call toggles). */
    static void collect(int user, String product, String supplier) {
        // These calls run outside any activity, so the static app context is set to the test
        // application before the server is used.
        AppConfig.context = RuntimeEnvironment.getApplication();
        CollectionListSetModel list = new CollectionListSetModel();
        list.setCollectionUserid(String.valueOf(user));
        // Scans every supplier group's product list for the product id. A match returns before the
        // save call, so calling collect twice leaves the product collected.
        for (CollectionListGetModel group : RxHttp.getInstance().getSyncServer().getmycollectionpros(list).blockingFirst().getData()) {
            for (CollectionGoodsListGetModel goods : group.getSupiterCollectionProList()) {
                if (product.equals(goods.getIntPRoID())) {
                    return;
                }
            }
        }
        CollectionSetModel m = new CollectionSetModel();
        m.setColltionUserId(String.valueOf(user));
        m.setColltionPRoId(product);
        m.setSupplierID(supplier);
        RxHttp.getInstance().getSyncServer().getsaveUserCollectionPro(m).blockingFirst();
    }

    /** The supplier row (group) or, with index >= 0, one of its product rows. */
    private static View row(CollectionActivity a, int group, int index) {
        View card = Screens.row(a.findViewById(R.id.rv), group);
        // For index >= 0 it takes the index-th child view of the group's ListView, which is a
        // laid-out child rather than an adapter position.
        return index < 0 ? card : ((ListView) card.findViewById(R.id.lv_goods)).getChildAt(index);
    }

    private static void tapChoice(CollectionActivity a, int group, int index) {
        row(a, group, index).findViewById(R.id.iv_choice).performClick();
        // Idling the main looper lets UI updates posted by the click finish before icons or the
        // total are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static boolean chosen(ImageView icon) {
        // Compares the resource id the drawable was created from, as recorded by the Robolectric
        // shadow, so only that mipmap counts as chosen.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.ic_sc_bxz;
    }

    private static boolean chosen(CollectionActivity a, int group, int index) {
        return chosen((ImageView) row(a, group, index).findViewById(R.id.iv_choice));
    }

    private static String total(CollectionActivity a) {
        return ((TextView) a.findViewById(R.id.tv_gong)).getText().toString();
    }

    @Test
    public void deletesTheChosenProductsAfterConfirming() {
        CollectionActivity a = open(81);
        assertEquals("Lab Supply Co.", ((TextView) row(a, 0, -1).findViewById(R.id.tv_sj)).getText().toString());
        // Group 0 is expected to be the supplier of products 3 and 6, with product 3 in row 0; its
        // model reads 1260.
        assertEquals("1260", ((TextView) row(a, 0, 0).findViewById(R.id.tv_xh)).getText().toString());
        a.findViewById(R.id.fl_bj).performClick();
        tapChoice(a, 0, 0);
        // The total label carries the chosen count as a digit in the expected text, here 1 for the
        // single tapped product.
        assertEquals("\u5171\u9009\u62e91\u4ef6\u7269\u54c1", total(a));

        a.findViewById(R.id.tv_sc_sc).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_positive).performClick();
        // The delete is confirmed twice: first by the toast text, then by group 0's product
        // adapter shrinking from two rows to one.
        TestUtil.waitFor(() -> "\u5220\u9664\u6210\u529f".equals(ShadowToast.getTextOfLatestToast()));
        TestUtil.waitFor(() -> ((ListView) row(a, 0, -1).findViewById(R.id.lv_goods)).getAdapter().getCount() == 1);

        // The server is queried directly to show that the delete was stored: product 6 is now the
        // first product of the first group.
        CollectionListSetModel m = new CollectionListSetModel();
        m.setCollectionUserid("81");
        assertEquals("6", RxHttp.getInstance().getSyncServer().getmycollectionpros(m).blockingFirst()
                .getData().get(0).getSupiterCollectionProList().get(0).getIntPRoID());
    }

    /** Edit mode: a supplier carries its products, a supplier is chosen when all its products are, select-all flips all. */
    @Test
    public void editModeSelectionRules() {
        CollectionActivity a = open(82);
        ImageView all = a.findViewById(R.id.iv_qx_tb);
        a.findViewById(R.id.fl_bj).performClick();

        // The groups hold 2 and 1 products, so the totals step 2, 3, 2. Tapping the supplier
        // chooses both of its products, but select-all stays off while group 1 is unchosen.
        tapChoice(a, 0, -1);
        assertEquals(true, chosen(a, 0, 0) && chosen(a, 0, 1));
        assertEquals("\u5171\u9009\u62e92\u4ef6\u7269\u54c1", total(a));
        assertEquals(false, chosen(all));

        // Choosing group 1's only product also chooses its supplier. With every product chosen,
        // select-all turns on and the total reaches 3.
        tapChoice(a, 1, 0);
        assertEquals(true, chosen(a, 1, -1));
        assertEquals(true, chosen(all));
        assertEquals("\u5171\u9009\u62e93\u4ef6\u7269\u54c1", total(a));

        // Unchoosing one product of group 0 unchooses its supplier and select-all, while its other
        // product stays chosen, leaving 2.
        tapChoice(a, 0, 1);
        assertEquals(false, chosen(a, 0, -1));
        assertEquals(true, chosen(a, 0, 0));
        assertEquals(false, chosen(all));
        assertEquals("\u5171\u9009\u62e92\u4ef6\u7269\u54c1", total(a));

        // Select-all from a partial choice chooses everything (3); pressed again it clears
        // everything (0).
        a.findViewById(R.id.ll_qx).performClick();
        assertEquals("\u5171\u9009\u62e93\u4ef6\u7269\u54c1", total(a));
        assertEquals(true, chosen(a, 0, -1) && chosen(a, 1, -1) && chosen(all));
        a.findViewById(R.id.ll_qx).performClick();
        assertEquals("\u5171\u9009\u62e90\u4ef6\u7269\u54c1", total(a));
        assertEquals(false, chosen(a, 0, 1) || chosen(a, 1, 0) || chosen(all));
    }

    @Test
    public void startsAChatWithTheSupplierOfAProduct() {
        CollectionActivity a = open(1);
        int group = 0;
        // Group order is not relied on: the groups are scanned by supplier name until the expected
        // one is found.
        while (!"Zhang Wei".equals(((TextView) row(a, group, -1).findViewById(R.id.tv_sj)).getText().toString())) {
            group++;
        }
        row(a, group, 0).findViewById(R.id.ic_kf).performClick();
        // The chat request completes later, so the wait peeks at the head of the started-activity
        // queue until it is ConversationActivity.
        TestUtil.waitFor(() -> {
            Intent started = shadowOf(a).peekNextStartedActivity();
            return started != null && ConversationActivity.class.getName().equals(started.getComponent().getClassName());
        });
    }
}
