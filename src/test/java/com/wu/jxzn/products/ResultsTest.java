/*
 * Drives the search results screen, whose ViewPager holds two tabs, all products and leasable
 * ones, each a RecyclerView inside a refresh layout. open builds a screen from an intent and
 * records its controller so the after-hook can destroy every screen a case opened. countOnFirstTab
 * does the same for one count and tears its screen down before returning; the category tests use
 * it. drag sends a touch gesture that pulls the refresh layout down or pushes it up, to reload or
 * load more. count reports -1 while a list has no adapter, so waits can tell not-yet-loaded from
 * empty.
 */
package com.wu.jxzn.products;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.main.ui.SearchGoodsActivity;
import com.wu.jxzn.utils.flow.FlowTagLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The results screen against the server stand-in's catalogue (twelve products, ten a page): paging, reloading, the
 * empty view, the leasable tab and the side filter.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /**
     * Holds every controller built through open; close destroys each after the case.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private ActivityController<SearchGoodsActivity> open(Intent intent) {
        // setClass turns a bare intent that carries only extras into one aimed at the results
        // screen, so cases can pass new Intent().putExtra(...).
        intent.setClass(RuntimeEnvironment.getApplication(), SearchGoodsActivity.class);
        ActivityController<SearchGoodsActivity> controller = Robolectric.buildActivity(SearchGoodsActivity.class, intent);
        opened.add(controller);
        return controller.setup();
    }

    /** How many products the results screen lists for the intent that a pick sent (on its first tab). */
    static int countOnFirstTab(Intent intent) {
        // Not added to opened, because it is destroyed before this method returns.
        ActivityController<SearchGoodsActivity> controller = Robolectric.buildActivity(SearchGoodsActivity.class, intent).setup();
        RecyclerView list = list(controller.get(), 0);
        // The empty view is a sibling of the list, found through the list's parent.
        View empty = ((View) list.getParent()).findViewById(R.id.page_empty);
        // Either condition ends the wait: products loaded, or the empty view shown for none, so
        // the count read next is the first page's size or 0.
        TestUtil.waitFor(() -> count(list) > 0 || empty.getVisibility() == View.VISIBLE);
        int count = count(list);
        controller.pause().stop().destroy();
        return count;
    }

    /** Each screen is closed again, as the back key would, so its pages stop listening for searches. */
    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** The list of the tab at the position (0: all products, 1: leasable ones). */
    static RecyclerView list(SearchGoodsActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.vp_container);
        // Each tab's page is the pager child at the tab's index, and its list has id rv; this
        // relies on the pager having created the page at that index.
        return (RecyclerView) ((ViewGroup) pager.getChildAt(tab)).findViewById(R.id.rv);
    }

    static int count(RecyclerView list) {
        // Returns -1 before an adapter is set, so a wait for 0 is not met by a list that has not
        // loaded yet.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Whether the list's first product, bound afresh, shows the self-operated badge. */
    @SuppressWarnings("unchecked")
    static boolean firstIsSelfOperated(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder directly for view type 0 reads the badge without needing a
        // laid-out row; the raw adapter type is why unchecked warnings are suppressed.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        return holder.itemView.findViewById(R.id.tv_sj_type).getVisibility() == View.VISIBLE;
    }

    /** A finger drag over the view by dy pixels (positive: down). */
    static void drag(View view, float dy) {
        // Every event shares the down time t, as one gesture must; moves come 10 ms apart and the
        // up at t+120.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps: with dy -600 the finger moves 60 px up per step and ends 600 px
            // above the centre.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void pagesReloadsAndShowsEmpty() {
        // An empty keyword lists the whole catalogue, so the first page shows 10 of its 12
        // products.
        SearchGoodsActivity activity = open(new Intent().putExtra("searchkeyword", "")).get();
        RecyclerView list = list(activity, 0);
        TestUtil.waitFor(() -> count(list) == 10);
        // The list's grandparent is the SmartRefreshLayout that reacts to pull gestures.
        SmartRefreshLayout smart = (SmartRefreshLayout) list.getParent().getParent();
        list.scrollToPosition(9);
        // Waiting until the list cannot scroll further down makes the drag reach the refresh
        // layout's load-more instead of scrolling the list.
        TestUtil.waitFor(() -> !list.canScrollVertically(1));
        drag(smart, -600);
        // Page two adds the last 2 products, for 12.
        TestUtil.waitFor(() -> count(list) == 12);
        // Advancing the main looper two seconds lets delayed work left by the load-more run out
        // before the next gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.scrollToPosition(0);
        TestUtil.waitFor(() -> !list.canScrollVertically(-1));
        // A downward drag at the top reloads, replacing both pages with page one, so the count
        // drops back to 10.
        drag(smart, 600);
        TestUtil.waitFor(() -> count(list) == 10);

        // After loading more, a confirmed filter starts again from the first page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.scrollToPosition(9);
        TestUtil.waitFor(() -> !list.canScrollVertically(1));
        drag(smart, -600);
        TestUtil.waitFor(() -> count(list) == 12);
        // Confirming the side filter with nothing changed still restarts from page one: 12 becomes
        // 10.
        activity.findViewById(R.id.tv_sx_qd).performClick();
        TestUtil.waitFor(() -> count(list) == 10);
    }

    @Test
    public void emptyResultShowsEmptyView() {
        // A keyword that matches nothing leaves the list empty and brings up the empty view.
        SearchGoodsActivity activity = open(new Intent().putExtra("searchkeyword", "no-such-instrument")).get();
        View empty = ((View) list(activity, 0).getParent()).findViewById(R.id.page_empty);
        TestUtil.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        TextView text = ((View) list(activity, 0).getParent()).findViewById(R.id.tv_kby);
        // The empty view's text repeats the searched keyword.
        assertTrue(text.getText().toString().contains("no-such-instrument"));
    }

    /** Tabs and side filter: brand, one supplier, individual suppliers, self-operated, reset, the keyword bar. */
    @Test
    public void sideFilterNarrowsTheTabs() {
        SearchGoodsActivity activity = open(new Intent().putExtra("searchkeyword", "chromatograph")).get();
        RecyclerView all = list(activity, 0), leasable = list(activity, 1);
        // The keyword matches 6 products, 2 of them leasable, and both tabs load for it.
        TestUtil.waitFor(() -> count(all) == 6 && count(leasable) == 2);
        activity.findViewById(R.id.ll_sx).performClick();
        FlowTagLayout brands = activity.findViewById(R.id.size_flow_layout);
        FlowTagLayout suppliers = activity.findViewById(R.id.size_flow_layout2);
        // The side panel holds 5 brand tags once its data arrives.
        TestUtil.waitFor(() -> brands.getChildCount() == 5);
        // Picking the third brand loads that brand's suppliers, 5 tags.
        brands.getChildAt(2).performClick();
        TestUtil.waitFor(() -> suppliers.getChildCount() == 5);
        activity.findViewById(R.id.tv_sx_qd).performClick();
        // The brand filter narrows both tabs: 2 products, 1 of them leasable.
        TestUtil.waitFor(() -> count(all) == 2 && count(leasable) == 1);

        suppliers.getChildAt(4).performClick();
        activity.findViewById(R.id.tv_sx_qd).performClick();
        // The fifth supplier has none of this brand's products, so the all tab is empty.
        TestUtil.waitFor(() -> count(all) == 0);
        suppliers.getChildAt(2).performClick();
        activity.findViewById(R.id.tv_sx_qd).performClick();
        // The third supplier has exactly one.
        TestUtil.waitFor(() -> count(all) == 1);
        suppliers.getChildAt(1).performClick();
        activity.findViewById(R.id.tv_sx_qd).performClick();
        // The badge tells this self-operated result from the individual supplier's one before it.
        TestUtil.waitFor(() -> count(all) == 1 && count(leasable) == 0 && firstIsSelfOperated(all));

        // Reset drops the brand and supplier, back to the keyword's 6 and 2.
        activity.findViewById(R.id.tv_cz).performClick();
        TestUtil.waitFor(() -> count(all) == 6 && count(leasable) == 2);
        activity.findViewById(R.id.ll_ssnr_xs).performClick();
        // The counts become the full catalogue's first pages, 10 of all and 5 leasable, so the
        // keyword no longer narrows them.
        TestUtil.waitFor(() -> count(all) == 10 && count(leasable) == 5);
    }
}
