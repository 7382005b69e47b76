/*
 * Checks the category-and-brand screen in its two modes, chosen by the "type" extra. With 0 it
 * shows a top class list beside an expandable list of sub-classes, and with 1 a brand list. Each
 * case picks an entry and reads the intent the screen starts. It then hands that intent to
 * ResultsTest.countOnFirstTab, which counts the products the results screen lists for it. The
 * controller field keeps the screen opened by open so the after-hook can tear it down.
 */
package com.wu.jxzn.products;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.main.ui.CategoryBrandSelectionActivity;
import com.wu.jxzn.ui.main.ui.SearchGoodsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Categories and brands: the class tree and the brand list from the server; a pick opens its results. */
@RunWith(RobolectricTestRunner.class)
public class CategoryBrandTest {

    /**
     * Set by open and used by close; each case calls open once, so one field covers it.
     */
    private ActivityController<CategoryBrandSelectionActivity> controller;

    private CategoryBrandSelectionActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryBrandSelectionActivity.class).putExtra("type", type);
        controller = Robolectric.buildActivity(CategoryBrandSelectionActivity.class, intent).setup();
        return controller.get();
    }

    /** The adapters keep one click listener for all their lists: the screen is closed after each test. */
    @After
    public void close() {
        // The lifecycle is run down in order, pause, stop, destroy, as the system would on leaving
        // the screen.
        controller.pause().stop().destroy();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void classesAndTheirSubClassesOpenResults() {
        CategoryBrandSelectionActivity activity = open(0);
        RecyclerView top = activity.findViewById(R.id.rv_class_a);
        ExpandableListView sub = activity.findViewById(R.id.expandableListView);
        // Two top classes and two sub-class groups show that the first class's data has loaded
        // before anything is tapped.
        TestUtil.waitFor(() -> count(top) == 2 && sub.getExpandableListAdapter() != null
                && sub.getExpandableListAdapter().getGroupCount() == 2);

        // Tapping the second top class retitles the sub list and reloads it with that class's
        // groups: one group with two children.
        top.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The title view sits in the sub list's parent, not in the list itself.
        assertEquals("Laboratory equipment", ((TextView) ((View) sub.getParent()).findViewById(R.id.tv_title)).getText().toString());
        TestUtil.waitFor(() -> sub.getExpandableListAdapter().getGroupCount() == 1
                && sub.getExpandableListAdapter().getChildrenCount(0) == 2);
        // getChildView builds the row for group 0, child 0; clicking that built view fires the
        // listener the adapter attached, which starts the results screen.
        sub.getExpandableListAdapter().getChildView(0, 0, false, null, sub).performClick();
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchGoodsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("Drying ovens", results.getStringExtra("key"));
        // The sub-class id travels as proclassId; the default 0 would show up if the extra were
        // missing.
        assertEquals(211, results.getIntExtra("proclassId", 0));
        // One product of the catalogue falls in this sub-class.
        assertEquals(1, ResultsTest.countOnFirstTab(results));
    }

    @Test
    public void brandsOpenResults() {
        CategoryBrandSelectionActivity activity = open(1);
        RecyclerView brands = activity.findViewById(R.id.refresh_list);
        TestUtil.waitFor(() -> brands.getAdapter() != null && count(brands) == 4);
        // Position 3 is the fourth and last of the four brands.
        brands.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals("Thermo Fisher", results.getStringExtra("key"));
        // A default of -1 keeps a missing probrandId from passing as a real id.
        assertEquals(3, results.getIntExtra("probrandId", -1));
        assertEquals(3, ResultsTest.countOnFirstTab(results));
    }
}
