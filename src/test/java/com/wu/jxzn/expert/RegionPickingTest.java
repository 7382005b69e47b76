/*
 * Drives region selection from the free-time screen under Robolectric. A click on the region field
 * starts the region list screen, which is built from that very intent so the pick can flow back.
 * The list is then tapped at its second row once per level: province, city, county. Each tap swaps
 * in the next level and writes the chosen name into the header, and the third tap closes the list.
 * The after-hook nulls MainActivity's static region tree so that a tree held by one case is not
 * seen by the next.
 */
package com.wu.jxzn.expert;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.engineer.authentication.FreeTimeActivity;
import com.wu.jxzn.ui.engineer.authentication.SelectRegionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.wu.jxzn.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The free-time step's region is picked as province, city and county from the region list. */
@RunWith(RobolectricTestRunner.class)
public class RegionPickingTest {

    /** The other cases load the region tree from the stand-in. */
    @After
    public void dropTheHeldRegionTree() {
        // The field is static and outlives each activity, so without this the next case would
        // start from whatever tree this one left behind.
        MainActivity.cityRegionGetModel = null;
    }

    @Test
    public void provinceCityAndCountyPickedFromTheListShowOnTheFreeTimeStep() {
        FreeTimeActivity freeTime = Robolectric.buildActivity(FreeTimeActivity.class).setup().get();
        freeTime.findViewById(R.id.tv_gccs).performClick();
        // getNextStartedActivity pops the intent, so this is the one the click started, and it is
        // not returned again.
        Intent started = shadowOf(freeTime).getNextStartedActivity();
        assertEquals(SelectRegionActivity.class.getName(), started.getComponent().getClassName());
        // Building the region screen from the started intent, not a fresh one, keeps whatever
        // extras the free-time screen put on it.
        SelectRegionActivity regions = Robolectric.buildActivity(SelectRegionActivity.class, started).setup().get();
        RecyclerView list = regions.findViewById(R.id.refresh_list);
        // More than one row is required because tapSecondRow reads adapter position 1.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);

        String province = tapSecondRow(list);
        assertEquals(province, ((TextView) regions.findViewById(R.id.tv_sheng)).getText().toString());
        String city = tapSecondRow(list);
        assertEquals(city, ((TextView) regions.findViewById(R.id.tv_cs)).getText().toString());
        // The third pick ends the selection; the screen is expected to be finishing right after
        // it, with no further wait.
        String county = tapSecondRow(list);

        assertTrue(regions.isFinishing());
        // The field should read the three names joined by hyphens, e.g. province A, city B and
        // county C give A-B-C; waitFor polls because the text changes only after the region screen
        // finishes.
        waitFor(() -> (province + "-" + city + "-" + county).equals(((TextView) freeTime.findViewById(R.id.tv_gccs)).getText().toString()));
    }

    /** A province without cities (no children in the region tree that MainActivity holds) opens an empty city list. */
    @Test
    public void aProvinceWithoutCitiesShowsAnEmptyList() {
        TestUtil.holdProvinceWithoutCities("台湾省");
        // Started without an intent, the screen reads the tree just held on MainActivity.
        SelectRegionActivity regions = Robolectric.buildActivity(SelectRegionActivity.class).setup().get();
        RecyclerView list = regions.findViewById(R.id.refresh_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is the held province; tapping it names it in the header and replaces the rows with
        // its city list, here empty.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("台湾省", ((TextView) regions.findViewById(R.id.tv_sheng)).getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Taps the list's second row as drawn, once laid out; its name. */
    private static String tapSecondRow(RecyclerView list) {
        // Both checks matter: the count shows the new level's data has arrived, and the view
        // holder shows position 1 is laid out and can take a click.
        waitFor(() -> list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        // The name is read before the click, because the click replaces the rows with the next
        // level.
        String name = ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString();
        row.itemView.performClick();
        return name;
    }
}
