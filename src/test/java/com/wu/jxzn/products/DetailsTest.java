/*
 * Opens the product details screen with a product id and number as extras. It checks what the
 * screen draws, and what a tap on a picture, the share button and the collect button start. open
 * waits until the brand field has text, so each case begins on a loaded screen; text reads any
 * TextView on it by id. The collect case signs user 1 in first, so the click acts for that user.
 */
package com.wu.jxzn.products;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.main.ui.SearchGoodsDetailsActivity;
import com.wu.jxzn.ui.main.ui.ZoomImageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product details: the server's product with its pictures and parameters; a picture zooms; sharing; collecting. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    static SearchGoodsDetailsActivity open(String proId, String proNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGoodsDetailsActivity.class)
                .putExtra("proId", proId).putExtra("proNumber", proNumber);
        SearchGoodsDetailsActivity activity = Robolectric.buildActivity(SearchGoodsDetailsActivity.class, intent).setup().get();
        // Waiting until the brand field has text keeps the assertions from running against the
        // layout's initial, empty state.
        TestUtil.waitFor(() -> text(activity, R.id.tv_pp).length() > 0);
        return activity;
    }

    static String text(SearchGoodsDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProductAndZoomsAPicture() {
        SearchGoodsDetailsActivity activity = open("2", "GC-8890");
        // endsWith allows a prefix before the product name in the title field.
        assertTrue(text(activity, R.id.tv_bt).endsWith("Gas chromatograph 8890"));
        assertEquals("Agilent", text(activity, R.id.tv_pp));
        assertEquals("8890", text(activity, R.id.tv_xh));
        assertEquals("Oven 4-450 C; up to 4 detectors", text(activity, R.id.tvjszb));
        assertEquals("Leasable", text(activity, R.id.tv_kzl));
        // Both the leasable label's text and its visibility are checked, since the text could be
        // set on a hidden view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_kzl).getVisibility());

        ListView pictures = activity.findViewById(R.id.lvgoods);
        assertEquals(1, pictures.getAdapter().getCount());
        // performItemClick needs a view; one built by the adapter for position 0 is enough to fire
        // the list's item listener.
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomImageViewActivity.class.getName(), zoom.getComponent().getClassName());
        // Only the path suffix of the picture url is checked, leaving the host part free.
        assertTrue(zoom.getStringExtra("url").endsWith("/files/product.png"));
    }

    @Test
    public void sharesThroughTheShareSheet() {
        SearchGoodsDetailsActivity activity = open("2", "GC-8890");
        activity.findViewById(R.id.ll_dh_xq).performClick();
        // Waiting for the row inside the dialog as well keeps the test from acting on a different,
        // earlier dialog.
        TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_wxhy) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wxhy).performClick();
        // The screen starts a chooser, and the actual send intent rides inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text carries the product id and number as the pId and pNumber query
        // parameters, here 2 and GC-8890.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("pId=2&pNumber=GC-8890"));
        // Sharing also finishes the details screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collectsTheProductOfTheSignedInUser() {
        TestUtil.signIn(1);
        SearchGoodsDetailsActivity activity = open("11", "FD-115");
        ImageView mark = activity.findViewById(R.id.iv_sc);
        // getCreatedFromResId tells which mipmap the heart image came from; before the click it is
        // the not-collected mark.
        assertEquals(R.mipmap.ic_xin_cpxh, shadowOf(mark.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.ll_sc).performClick();
        // The mark switches mipmaps only after the collect request answers, so waitFor polls for
        // it.
        TestUtil.waitFor(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.ic_xin_cpxzxh);
        assertEquals("collected", ShadowToast.getTextOfLatestToast());
    }
}
