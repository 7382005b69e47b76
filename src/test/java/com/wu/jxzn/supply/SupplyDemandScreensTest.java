/*
 * Robolectric tests of the other supply and demand screens: details loaded by the "sId" extra, the
 * search screen with its stored history, paging and a new term, and instrument parameters loaded
 * by "id" with an empty view for an id that has none. Search tests sign in and set the
 * "supplyDemand" history key before building the screen, because the screen reads it on start.
 * Results load asynchronously, so each check waits on row counts or visibility before it reads
 * them.
 */
package com.wu.jxzn.supply;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.supplydemand.InstrumentParametersDetailsActivity;
import com.wu.jxzn.ui.supplydemand.SupplyDemandActivity;
import com.wu.jxzn.ui.supplydemand.SupplyDemandDetails2Activity;
import com.wu.jxzn.ui.supplydemand.SupplyDemandSearchActivity;
import com.wu.jxzn.ui.supplydemand.fragment.DemandFragment;
import com.wu.jxzn.utils.SharedPreferencesSearchUtils;
import com.wu.jxzn.utils.flow.FlowTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Supply and demand details, search and instrument parameters. */
@RunWith(RobolectricTestRunner.class)
public class SupplyDemandScreensTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowThePostAndStartAChat() {
        TestUtil.signIn(1);
        // The post id is passed as the int extra "sId".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplyDemandDetails2Activity.class).putExtra("sId", 1);
        SupplyDemandDetails2Activity activity = Robolectric.buildActivity(SupplyDemandDetails2Activity.class, intent).setup().get();
        // The decor view serves as the root, so the View-based text helper also works for a whole
        // activity.
        View root = activity.getWindow().getDecorView();
        TestUtil.waitFor(() -> "Liquid chromatograph maintenance".equals(text(root, R.id.c_title)));
        // The detail text numbers each item, and every line ends in a newline, the last one too.
        assertEquals("1.HPLC pump seals\n2.Column oven calibration\n", text(root, R.id.c_detailDesc));
        assertEquals("自我介绍", text(root, R.id.tvjtxq));
        activity.findViewById(R.id.ivkf).performClick();
        TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ConversationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchSavesTheTermShowsResultsInPlaceOfHistoryAndFollowsAndChatsFromThem() {
        TestUtil.signIn(1);
        SharedPreferencesSearchUtils.putString(RuntimeEnvironment.getApplication(), "supplyDemand", "");
        SupplyDemandActivity lists = Robolectric.buildActivity(SupplyDemandActivity.class).setup().get();
        Fragment demand = lists.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DemandFragment).findFirst().get();
        RecyclerView demands = demand.getView().findViewById(R.id.rv);
        // The demand tab's row count is recorded so the test can show the search list of three is
        // kept apart from it.
        TestUtil.waitFor(() -> demands.getAdapter().getItemCount() > 3);
        int shown = demands.getAdapter().getItemCount();
        SupplyDemandSearchActivity activity = Robolectric.buildActivity(SupplyDemandSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_ss)).setText("calibration");
        activity.findViewById(R.id.fl_ss).performClick();
        RecyclerView list = activity.findViewById(R.id.rv);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        // The demand list behind the search keeps its own rows.
        assertEquals(shown, demands.getAdapter().getItemCount());
        // With results shown, the history block ll_ssls is hidden and the result list smart is
        // visible.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_ssls).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.smart).getVisibility());
        assertEquals("[\"calibration\"]", SharedPreferencesSearchUtils.getString(activity, "supplyDemand"));

        // Two follow clicks on the first result, each waited on until its dialog closes, so no
        // request is still running when the row opens its dialog.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_c_isfocus).performClick();
        TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_c_isfocus).performClick();
        TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ivkf).performClick();
        TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ConversationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // emptying the field brings the history back
        ((EditText) activity.findViewById(R.id.et_ss)).setText("");
        // Emptying the field is enough to bring the history back; no search is needed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_ssls).getVisibility());
    }

    @Test
    public void historyKeepsItsOrderAndClearingItLeavesOnlyThePlaceholder() {
        TestUtil.signIn(1);
        // Two terms are stored first, so the new term must be appended after them and the old
        // order kept.
        SharedPreferencesSearchUtils.putString(RuntimeEnvironment.getApplication(), "supplyDemand", "[\"pump\",\"oven\"]");
        SupplyDemandSearchActivity activity = Robolectric.buildActivity(SupplyDemandSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_ss)).setText("calibration");
        activity.findViewById(R.id.fl_ss).performClick();
        // Saving happens after the search starts, so the test waits for the stored value to hold
        // the new term.
        TestUtil.waitFor(() -> SharedPreferencesSearchUtils.getString(activity, "supplyDemand").contains("calibration"));
        assertEquals("[\"pump\",\"oven\",\"calibration\"]", SharedPreferencesSearchUtils.getString(activity, "supplyDemand"));

        ((EditText) activity.findViewById(R.id.et_ss)).setText("");
        // Delete needs confirmation; afterwards the tag layout holds exactly one placeholder tag.
        activity.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        FlowTagLayout tags = activity.findViewById(R.id.size_flow_layout2);
        assertEquals(1, tags.getChildCount());
        assertEquals("\u6682\u65e0", text(tags.getChildAt(0), R.id.title));
        // Clicking the placeholder leaves the field empty, so it is not used as a search term.
        tags.getChildAt(0).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.et_ss)).getText().toString());
    }

    @Test
    public void aNewTermAfterLoadingMoreShowsItsOwnFirstPage() {
        TestUtil.signIn(1);
        SupplyDemandSearchActivity activity = Robolectric.buildActivity(SupplyDemandSearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        ((EditText) activity.findViewById(R.id.et_ss)).setText("e");
        activity.findViewById(R.id.fl_ss).performClick();
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 10);
        Gestures.pullUp(activity.findViewById(R.id.smart), list);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() > 10);

        ((EditText) activity.findViewById(R.id.et_ss)).setText("calibration");
        // Searching a new term after loading more restarts at page one, so the list holds exactly
        // its three matches and nothing from the earlier term.
        activity.findViewById(R.id.fl_ss).performClick();
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void instrumentParametersListTheServicesInstrumentsOrShowTheEmptyView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstrumentParametersDetailsActivity.class).putExtra("id", 11);
        InstrumentParametersDetailsActivity activity = Robolectric.buildActivity(InstrumentParametersDetailsActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.ll_vw);
        // Service 11 lists six instruments, and the empty view ll_zw stays hidden.
        TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_zw).getVisibility());

        // putExtra replaces the earlier "id" value; id 999 has no instruments, so ll_zw shows and
        // the list ll_vw is hidden.
        intent.putExtra("id", 999);
        InstrumentParametersDetailsActivity none = Robolectric.buildActivity(InstrumentParametersDetailsActivity.class, intent).setup().get();
        TestUtil.waitFor(() -> none.findViewById(R.id.ll_zw).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.ll_vw).getVisibility());
    }
}
