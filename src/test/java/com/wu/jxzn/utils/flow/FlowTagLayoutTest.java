/*
 * Checks under Robolectric that a tag layout fed by an ArrayAdapter makes one child view per item.
 * Clicking a child must report the layout, that child and its index to the tag click listener. The
 * children must also follow a later change to the adapter's data.
 */
package com.wu.jxzn.utils.flow;

import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class FlowTagLayoutTest {

    /**
     * These fields are filled by the listener so the asserts can read the last click. The position
     * starts at -1, so a click that was never reported fails the index check.
     */
    private FlowTagLayout clicked;
    private View clickedView;
    private int clickedPosition = -1;

    @Test
    public void clickReportsTagAndPositionAndFollowsAdapterChanges() {
        FlowTagLayout layout = new FlowTagLayout(RuntimeEnvironment.getApplication());
        // This is a growable copy, because Arrays.asList alone is fixed-size and tags.add below
        // must grow the list the adapter holds.
        List<String> tags = new ArrayList<>(Arrays.asList("a", "b"));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, tags);
        layout.setAdapter(adapter);
        layout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                clicked = parent;
                clickedView = view;
                clickedPosition = position;
            }
        });
        // One child per item is expected right after setAdapter, with no measure or layout pass.
        assertEquals(2, layout.getChildCount());

        // performClick runs the click handling at once, so the fields are already set on the next
        // line.
        layout.getChildAt(1).performClick();
        assertSame(layout, clicked);
        assertSame(layout.getChildAt(1), clickedView);
        assertEquals(1, clickedPosition);

        // A refresh of the adapter's data rebuilds the tags, and the new tag reports its position.
        tags.add("c");
        adapter.notifyDataSetChanged();
        assertEquals(3, layout.getChildCount());
        layout.getChildAt(2).performClick();
        // The count went from 2 to 3, and clicking the third child reports 2, the index of "c" in
        // tags.
        assertEquals(2, clickedPosition);

    }
}
