/*
 * Covers the search screen: a typed word opens the results and lands in the local history and
 * among the server's hot words. A tapped hot word also opens the results, and clearing the history
 * waits for a dialog's confirmation. The history is stored in shared preferences under searchData
 * as a JSON array, written and read through SharedPreferencesSearchUtils. hotWordsHold scans the
 * hot-word grid's adapter for a given word, so cases can poll for the server's answer.
 */
package com.wu.jxzn.products;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.main.ui.SearchActivity;
import com.wu.jxzn.ui.main.ui.SearchGoodsActivity;
import com.wu.jxzn.utils.SharedPreferencesSearchUtils;
import com.wu.jxzn.view.ExpandableGridView;
import com.wu.jxzn.view.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen: hot words from the server, a typed or tapped word opens the results, the local history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Builds each cell's view from the adapter and compares its title; the adapter check in the
     * loop condition makes it return false until the grid has one, so waitFor can poll it.
     */
    private static boolean hotWordsHold(ExpandableGridView grid, String word) {
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            TextView title = grid.getAdapter().getView(i, null, grid).findViewById(R.id.title);
            if (word.equals(title.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void typedWordIsSavedJoinsTheHistoryAndOpensResults() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_ss)).setText("ultracentrifuge");
        // The search button is expected to start the results screen with the typed word.
        activity.findViewById(R.id.fl_ss).performClick();
        // peek leaves the intent in place, so getNextStartedActivity takes that same one next.
        TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchGoodsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("ultracentrifuge", results.getStringExtra("searchkeyword"));

        // Coming back through restart and resume, as on return from the results, is what must
        // bring the new word into the history.
        controller.pause().stop().restart().resume();
        FlowLayout history = activity.findViewById(R.id.flow);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_ssls).getVisibility());
        // The newest word is the first history tag.
        assertEquals("ultracentrifuge", ((TextView) history.getChildAt(0)).getText().toString());

        // Saved on the server: the next search screen offers it among the hot words.
        SearchActivity next = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ExpandableGridView grid = next.findViewById(R.id.gv_rsgjc);
        // Polls the new screen's grid until its hot words load with the typed word among them.
        TestUtil.waitFor(() -> hotWordsHold(grid, "ultracentrifuge"));
    }

    @Test
    public void tappedHotWordOpensResults() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ExpandableGridView grid = activity.findViewById(R.id.gv_rsgjc);
        TestUtil.waitFor(() -> hotWordsHold(grid, "chromatograph"));
        // The click at position 0 must carry that position's hot word, chromatograph, as the
        // keyword.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals("chromatograph", results.getStringExtra("searchkeyword"));
    }

    @Test
    public void historyIsClearedOnlyAfterConfirming() {
        // Built but not set up: it only lends a Context for writing preferences before the real
        // screen reads them.
        SearchActivity start = Robolectric.buildActivity(SearchActivity.class).get();
        // The stored array lists oldest first; the screen shows the newest first, so incubator
        // leads.
        SharedPreferencesSearchUtils.putString(start, "searchData", "[\"oven\",\"incubator\"]");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FlowLayout history = activity.findViewById(R.id.flow);
        assertEquals("incubator", ((TextView) history.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.iv_delete).performClick();
        // The negative button cancels, and both words stay.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
        assertEquals(2, history.getChildCount());

        activity.findViewById(R.id.iv_delete).performClick();
        // The positive button removes the tags, hides the history section and empties the stored
        // string.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_ssls).getVisibility());
        assertTrue(SharedPreferencesSearchUtils.getString(activity, "searchData").isEmpty());
    }
}
