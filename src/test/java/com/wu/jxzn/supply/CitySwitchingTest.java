/*
 * Checks CitySwitchingActivity, where one list, refresh_list, steps from provinces to cities to
 * districts, with header fields showing each choice and a hot-city grid. Picking a district that
 * differs from the stored city asks for confirmation before CityUtil stores it. Labs.storeCity and
 * TestUtil.holdProvinceWithoutCities preset the stored city and the region tree. The helpers wait
 * for view holders, since rows bind only after each adapter change.
 */
package com.wu.jxzn.supply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.laboratory.CitySwitchingActivity;
import com.wu.jxzn.utils.CityUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** City switching, and the picker's level rules. */
@RunWith(RobolectricTestRunner.class)
public class CitySwitchingTest {

    /** The other cases load the region tree from the stand-in. */
    @After
    public void dropTheHeldRegionTree() {
        // Clears the tree so that one held by holdProvinceWithoutCities does not replace the tree
        // the other cases load.
        MainActivity.cityRegionGetModel = null;
    }

    private static String text(CitySwitchingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The row may not be bound yet after an adapter change, so the tap waits for its view holder.
     */
    private static void tap(RecyclerView list, int row) {
        TestUtil.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private static String row(RecyclerView list, int row, int id) {
        TestUtil.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void provinceCityAndDistrictAreStoredAfterConfirming() {
        // The stored city differs from the row picked below, so choosing a district opens the
        // confirmation dialog.
        Labs.storeCity("广东省", "深圳市", "福田区");
        CitySwitchingActivity activity = Robolectric.buildActivity(CitySwitchingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.refresh_list);
        TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // Three taps on row 0 choose a province, then a city, then a district: here 北京市, then its
        // city and district.
        for (int level = 0; level < 3; level++) {
            tap(list, 0);
        }
        // Confirming stores the chosen city and district and finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertEquals("北京市", CityUtil.getCity(activity));
        assertEquals("昌平区", CityUtil.getCityArea(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachTapGoesOneLevelDownHotCitiesSkipToDistrictsAndLettersMarkEachRun() {
        // No city is stored beforehand, so the list starts at the five provinces.
        CitySwitchingActivity activity = Robolectric.buildActivity(CitySwitchingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.refresh_list);
        TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // provinces in pinyin order, each letter shown once
        assertEquals("B", row(list, 0, R.id.tv_zm));
        assertEquals("北京市", row(list, 0, R.id.tv_title));

        // Row 1 is 广东省. Its two cities replace the list, the district header and hot cities are
        // hidden, and the city header shows its prompt.
        tap(list, 1);
        assertEquals("广东省", text(activity, R.id.tv_sheng));
        assertEquals("请选择城市", text(activity, R.id.tv_cs));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_qu).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_rmcs).getVisibility());
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("深圳市", row(list, 1, R.id.tv_title));

        // Row 1 of the cities is 深圳市. The district header appears, and the list shows its three
        // districts.
        tap(list, 1);
        assertEquals("深圳市", text(activity, R.id.tv_cs));
        assertEquals("请选择县/区", text(activity, R.id.tv_qu));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_qu).getVisibility());
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("宝安区", row(list, 0, R.id.tv_title));

        // a district that is not the stored city asks first; cancelling keeps the setting
        Labs.storeCity("浙江省", "杭州市", "西湖区");
        // The stored city now differs from the district picked, so the dialog appears. Cancelling
        // keeps 杭州市 and returns the list to the five provinces with hot cities shown again.
        tap(list, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
        assertEquals("杭州市", CityUtil.getCity(activity));
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_rmcs).getVisibility());

        // a hot city goes straight to its districts
        GridView hot = activity.findViewById(R.id.eg_rmcs);
        // Clicking hot city 3 of 4 sets province and city together and lists 杭州市's two districts,
        // each with its own letter, S then X.
        TestUtil.waitFor(() -> hot.getAdapter().getCount() == 4);
        hot.performItemClick(null, 3, 3);
        assertEquals("浙江省", text(activity, R.id.tv_sheng));
        assertEquals("杭州市", text(activity, R.id.tv_cs));
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("S", row(list, 0, R.id.tv_zm));
        assertEquals("西湖区", row(list, 1, R.id.tv_title));
        assertEquals("X", row(list, 1, R.id.tv_zm));
    }

    /** A province without cities (no children in the region tree that MainActivity holds) opens an empty city list. */
    @Test
    public void aProvinceWithoutCitiesShowsAnEmptyList() {
        // The held region tree has a province with no children, so tapping it lists zero cities.
        TestUtil.holdProvinceWithoutCities("台湾省");
        CitySwitchingActivity activity = Robolectric.buildActivity(CitySwitchingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.refresh_list);
        tap(list, 0);
        assertEquals("台湾省", text(activity, R.id.tv_sheng));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
