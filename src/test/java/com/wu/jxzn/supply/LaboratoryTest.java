/*
 * Robolectric tests that drive the laboratory screens: the list ordered by distance from a set
 * position, the drawer of service tags and the screening screen it opens, search with saved
 * history and paging, and the details screen reached from a deep link. Each test sets any stored
 * city, position or history first, because the screens read these when they are built. It then
 * builds an activity, waits for asynchronous loads to fill its views, and clicks views. Where a
 * click starts another screen, the test takes the started intent and builds that activity from it.
 */
package com.wu.jxzn.supply;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.laboratory.LaboratoryActivity;
import com.wu.jxzn.ui.laboratory.LaboratoryDetailsActivity;
import com.wu.jxzn.ui.laboratory.LaboratoryScreeningActivity;
import com.wu.jxzn.ui.laboratory.LaboratorySearchActivity;
import com.wu.jxzn.ui.laboratory.fragment.ExperimentFragment;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.utils.SharedPreferencesSearchUtils;
import com.wu.jxzn.utils.flow.FlowTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The laboratory list by city, screening, search and details. */
@RunWith(RobolectricTestRunner.class)
public class LaboratoryTest {

    /**
     * Reads a TextView's text below any root view, such as a list row or a fragment view; a view
     * of another type under this id throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The tag layouts are looked up in header view 0 of the drawer, so the drawer needs an
     * inflated header before this is called.
     */
    private static FlowTagLayout tags(NavigationView nav, int id) {
        return nav.getHeaderView(0).findViewById(id);
    }

    @Test
    public void theLaboratoriesShowNearestFirstWithTheirDistanceOnTheMapAndInTheList() {
        // The stored city is set to empty strings and the position is set before the activity is
        // built, because the activity reads both during setup.
        Labs.storeCity("", "", "");
        Labs.locate(22.541, 114.052);
        LaboratoryActivity activity = Robolectric.buildActivity(LaboratoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_laboraory);
        // Waits for four rows, a bound first row and a distance other than "无"; without the last
        // condition the distance assertion below could read the row before its distance is filled
        // in.
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(0) != null
                && !"无".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_jl)));
        // The row view is kept so it can be clicked at the end of the test.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Futian Materials Lab", text(first, R.id.tv_title));
        assertEquals("1", text(first, R.id.tv_jl));
        MapView map = activity.findViewById(R.id.map);
        // The map's info-window marker names the same lab as the first row, so map and list agree
        // on which lab is nearest.
        assertEquals("Futian Materials Lab", map.getMap().getInfoWindowMarker().getTitle());
        // the drawer lists every service as a tag
        NavigationView nav = activity.findViewById(R.id.nav_view);
        TestUtil.waitFor(() -> tags(nav, R.id.flow_layout_bxz).getChildCount() == 4);

        // Clicking the nearest row opens details, with the lab id passed as the string extra "id",
        // here "2".
        first.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaboratoryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("id"));
    }

    @Test
    public void checkedServicesAreMirroredAndConfirmingListsTheMatchingLaboratoriesOfTheCity() {
        // A stored city is set so the screening screen lists only labs of that city.
        Labs.storeCity("广东省", "深圳市", "福田区");
        LaboratoryActivity activity = Robolectric.buildActivity(LaboratoryActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        FlowTagLayout all = tags(nav, R.id.flow_layout_bxz);
        FlowTagLayout checked = tags(nav, R.id.flow_layout_xz);
        TestUtil.waitFor(() -> all.getChildCount() == 4);
        activity.findViewById(R.id.ll_sx).performClick();
        // Clicking the second service tag copies it into the checked layout, which then holds one
        // tag.
        all.getChildAt(1).performClick();
        assertEquals(1, checked.getChildCount());
        // tv_sx_qd confirms the choice and starts the screening activity; the intent is captured
        // so that activity can be built from it.
        activity.findViewById(R.id.tv_sx_qd).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaboratoryScreeningActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the captured intent, the screening screen starts with the one checked tag and
        // names the chosen service in tvts.
        LaboratoryScreeningActivity screening = Robolectric.buildActivity(LaboratoryScreeningActivity.class, intent).setup().get();
        RecyclerView list = screening.findViewById(R.id.rv);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(text(screening, R.id.tvts).contains("Food testing"));
        NavigationView screeningNav = screening.findViewById(R.id.nav_view);
        FlowTagLayout screeningAll = tags(screeningNav, R.id.flow_layout_bxz);
        assertEquals(1, tags(screeningNav, R.id.flow_layout_xz).getChildCount());
        // Checking a third tag adds a second checked tag; confirming reloads this list in place,
        // and it grows from two rows to three.
        screeningAll.getChildAt(2).performClick();
        assertEquals(2, tags(screeningNav, R.id.flow_layout_xz).getChildCount());
        screening.findViewById(R.id.tv_sx_qd).performClick();
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // with the choice reset, confirming asks for a choice and the list stays
        screening.findViewById(R.id.tv_cz).performClick();
        // After tv_cz resets the choice, confirming only shows a toast and leaves the three rows
        // as they were.
        screening.findViewById(R.id.tv_sx_qd).performClick();
        assertEquals("请选择筛选内容", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /**
     * Overload for activities; Java picks it by the static type, so text(screening, ...) resolves
     * here and not to the View version.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void searchSavesTheTermAndListsWhatMatches() {
        // History is emptied first, so after one search the stored value is exactly a one-element
        // JSON array.
        SharedPreferencesSearchUtils.putString(RuntimeEnvironment.getApplication(), "searchDataLaboratory", "");
        LaboratorySearchActivity activity = Robolectric.buildActivity(LaboratorySearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_ss)).setText("calibration");
        activity.findViewById(R.id.fl_ss).performClick();
        RecyclerView list = activity.findViewById(R.id.rv);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // After a search the results area llssrr shows and llcszt is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llssrr).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llcszt).getVisibility());
        assertEquals("[\"calibration\"]", SharedPreferencesSearchUtils.getString(activity, "searchDataLaboratory"));

        // with pages of one, pulling up appends the next match, and the empty page after it keeps both rows
        ReflectionHelpers.setField(activity, "pageSize", 1);
        // Searching again restarts at page one, which now holds a single row.
        activity.findViewById(R.id.fl_ss).performClick();
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The first pull-up appends page two, the second match, giving two rows.
        Gestures.pullUp(activity.findViewById(R.id.smart), list);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The third page is empty, so the row count gives no sign of when the load ends; the test
        // waits for the progress dialog to close instead.
        Gestures.pullUp(activity.findViewById(R.id.smart), list);
        ProgressDialog progress = ReflectionHelpers.getField(activity, "progressDialog");
        TestUtil.waitFor(() -> !progress.isShowing());
        assertEquals(2, list.getAdapter().getItemCount());
        // With rows present, the empty-page view stays hidden even though the last page returned
        // nothing.
        assertEquals(View.GONE, activity.findViewById(R.id.page_empty).getVisibility());

        // the next visit shows the stored history, which can be cleared
        LaboratorySearchActivity again = Robolectric.buildActivity(LaboratorySearchActivity.class).setup().get();
        // A new screen reads the stored history, so the delete icon is shown.
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_delete).getVisibility());
        again.findViewById(R.id.iv_delete).performClick();
        // Deleting needs confirmation through the dialog's positive button; only then is the
        // stored history cleared to "".
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertEquals("", SharedPreferencesSearchUtils.getString(again, "searchDataLaboratory"));
        FlowTagLayout tags = again.findViewById(R.id.size_flow_layout2);
        // With no history, the tag layout shows one placeholder tag, "暂无", and the delete icon is
        // hidden.
        assertEquals("暂无", ((TextView) tags.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.iv_delete).getVisibility());
    }

    @Test
    public void detailsFromADeepLinkShowTabsWithFiveInstrumentsFollowAndChat() {
        // Signs in as user 1 before the follow and chat clicks.
        TestUtil.signIn(1);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jxzn://laboratory?lId=1"));
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(LaboratoryDetailsActivity.class.getName(), handler.activityInfo.name);
        link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        LaboratoryDetailsActivity activity = Robolectric.buildActivity(LaboratoryDetailsActivity.class, link).setup().get();
        TestUtil.waitFor(() -> "Shenzhen Environmental Lab".equals(text(activity, R.id.tv_name)));
        TabLayout tabs = activity.findViewById(R.id.tableLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Environmental testing", tabs.getTabAt(0).getText().toString());
        // The tab fragments are created after the activity's own setup, so the test waits for an
        // ExperimentFragment with a view before searching inside it.
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ExperimentFragment && f.getView() != null));
        Fragment tab = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ExperimentFragment).findFirst().get();
        // tv_b5 is the fifth instrument slot; it turns visible once lab 1's instruments load.
        TestUtil.waitFor(() -> tab.getView().findViewById(R.id.tv_b5).getVisibility() == View.VISIBLE);
        assertEquals("Environmental instrument 5", text(tab.getView(), R.id.tv_b5));

        // Clicking ll_sc follows the lab; waiting for the latest dialog to close lets the request
        // finish before the screen is reopened.
        activity.findViewById(R.id.ll_sc).performClick();
        TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The same lab is opened again through the "id" extra instead of the link; the filled
        // heart icon shows the follow was stored and read back.
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), LaboratoryDetailsActivity.class).putExtra("id", "1");
        LaboratoryDetailsActivity again = Robolectric.buildActivity(LaboratoryDetailsActivity.class, byId).setup().get();
        TestUtil.waitFor(() -> shadowOf(((ImageView) again.findViewById(R.id.iv_sc)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_xin_sc_xz);
        again.findViewById(R.id.ll_sc).performClick();

        again.findViewById(R.id.tv_kf).performClick();
        // peekNextStartedActivity waits without using up the intent, which getNextStartedActivity
        // then takes.
        TestUtil.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(ConversationActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
