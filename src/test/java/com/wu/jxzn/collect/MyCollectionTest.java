package com.wu.jxzn.collect;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.main.ui.MyCollectionActivity;
import com.wu.jxzn.ui.main.ui.SearchGoodsDetailsActivity;
import com.wu.jxzn.ui.main.ui.Fragment.FollowProductFragment;
import com.wu.jxzn.ui.main.ui.Fragment.LaboratoryCollectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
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
        TestUtil.waitFor(() -> Screens.count(products) == 2);

        Screens.row(Screens.list(products), 0).performClick();
        Intent started = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(SearchGoodsDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("proId"));

        Screens.row(Screens.list(products), 1).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_positive).performClick();
        TestUtil.waitFor(() -> Screens.count(products) == 1);
        assertEquals("LC-1260", ((TextView) Screens.row(Screens.list(products), 0).findViewById(R.id.tv_bh)).getText().toString());
        Screens.close(c);
    }

    @Test
    public void laboratoriesTabComesFirstAndShowsItsEmptyText() {
        TestUtil.signIn(85);
        ActivityController<MyCollectionActivity> c = Robolectric.buildActivity(MyCollectionActivity.class,
                new Intent().putExtra("type", 0)).setup();
        assertEquals(0, ((ViewPager) c.get().findViewById(R.id.vp_container)).getCurrentItem());
        LaboratoryCollectionFragment labs = Screens.fragment(c.get(), LaboratoryCollectionFragment.class);
        View empty = labs.getView().findViewById(R.id.page_empty);
        TestUtil.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("\u6682\u65e0\u6536\u85cf\u5b9e\u9a8c\u5ba4", ((TextView) labs.getView().findViewById(R.id.tv_kby)).getText().toString());
        Screens.close(c);
    }
}
