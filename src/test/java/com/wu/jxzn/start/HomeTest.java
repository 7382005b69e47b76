/*
 * Starts the home screen and checks what it builds from the server's answers: a two-page banner, a
 * card list, an article list with follow marks, a supply list and a map marker for the nearest
 * point. Two cases click a banner or a card and read the started intent. Jumptype 2 items start a
 * VIEW intent for the system browser, while the first banner starts WebViewUrlActivity, whose
 * progress bar and title are then driven through the WebView's chrome client. The follow case
 * reads the article models from the adapter by reflection and asks the server directly which
 * articles the signed-in user follows.
 */
package com.wu.jxzn.start;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.amap.api.maps.MapView;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.engineer.model.DiyListSetModel;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.main.ui.WebViewUrlActivity;
import com.wu.jxzn.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page from the server stand-in, and the web pages that its banners open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void showsTheServersDataAndTheNearestPointFirst() {
        // Located near Guangzhou at an earlier start.
        AppConfig.strLat = 23.1;
        // These fields are static and outlive the case, so it sets them back to 0 at its end.
        AppConfig.strLong = 113.3;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BGABanner banner = activity.findViewById(R.id.poitBanner);
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        RecyclerView diy = activity.findViewById(R.id.rv);
        RecyclerView supply = activity.findViewById(R.id.rvgx);

        // Waits for every section: two banner pages, the card adapter, some articles and the
        // supply adapter.
        TestUtil.waitFor(() -> banner.getItemCount() == 2 && cards.getAdapter() != null && diy.getAdapter().getItemCount() > 0
                && supply.getAdapter() != null);
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llDiy).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llgx).getVisibility());
        // The marker with the open info window carries the nearest point's name.
        assertEquals("广州", ((MapView) activity.findViewById(R.id.map)).getMap().getInfoWindowMarker().getTitle());
        AppConfig.strLat = 0;
        AppConfig.strLong = 0;
    }

    @Test
    public void followingFromTheHomeListIsStored() {
        TestUtil.signIn(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView diy = activity.findViewById(R.id.rv);
        TestUtil.waitFor(() -> diy.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list by hand gives it a 1000 by 4000 area, so row 0 has a
        // view holder to click.
        diy.measure(0, 0);
        diy.layout(0, 0, 1000, 4000);
        // The model behind row 0, taken from the adapter's mList; the same object is read again
        // after the click.
        DiyListSetModel first = ((List<DiyListSetModel>) listOf(diy)).get(0);
        int following = first.getC_isfocus();

        diy.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_xh).performClick();
        // The click flips the flag locally at once: 0 becomes 1 and 1 becomes 0.
        assertEquals(1 - following, (int) first.getC_isfocus());
        // The server agrees when the article is in the followed list exactly if it was not
        // followed before, e.g. 0 before means it must now appear.
        TestUtil.waitFor(() -> followedArticles(activity).contains(first.getC_articleid()) == (following == 0));
    }

    private static Object listOf(RecyclerView list) {
        try {
            // mList is a private field of the adapter class; reflection reads it, and a missing
            // field fails the case as an AssertionError.
            java.lang.reflect.Field field = list.getAdapter().getClass().getDeclaredField("mList");
            field.setAccessible(true);
            return field.get(list.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The ids of the articles the signed-in user follows, as the server stand-in answers them. */
    private static List<Integer> followedArticles(MainActivity activity) {
        List<Integer> ids = new java.util.ArrayList<>();
        // getSyncServer gives a blocking client, and blockingFirst waits for its answer; page 1
        // with size 100 is taken to hold all the user's followed articles.
        for (DiyListSetModel article : RxNewHttp.getInstance().getSyncServer(activity).GetMyFocusArticleList(1, 100).blockingFirst().getData().getItems()) {
            ids.add(article.getC_articleid());
        }
        return ids;
    }

    /** Jumptype 2 opens the link in the system's browser, from the banner and from the active card. */
    @Test
    public void aJumptypeTwoBannerOrCardOpensTheBrowser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BGABanner banner = activity.findViewById(R.id.poitBanner);
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        TestUtil.waitFor(() -> banner.getItemCount() == 2 && cards.getChildCount() > 0);
        // Drains the intents the screen started while setting up, so the next one read comes from
        // the clicks below.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the start's own requests
        }

        banner.setCurrentItem(1);
        // The second banner item has jumptype 2, so its click starts a VIEW intent on its link.
        banner.getItemImageView(1).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/files/calibration.html"));

        // The first laid-out card is clicked; it also has jumptype 2 and starts a VIEW intent.
        cards.getChildAt(0).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, card.getAction());
        assertTrue(card.getDataString().endsWith("/files/spectrometers.html"));
    }

    @Test
    public void aBannerOpensItsPageWithTheLoadProgress() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BGABanner banner = activity.findViewById(R.id.poitBanner);
        TestUtil.waitFor(() -> banner.getItemCount() == 2);

        // The first banner item opens its page in the app's web screen, not the browser.
        banner.getItemImageView(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewUrlActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").endsWith("/files/fair.html"));

        WebViewUrlActivity page = Robolectric.buildActivity(WebViewUrlActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web);
        ProgressBar progress = page.findViewById(R.id.progress_bar_h);
        // The web screen loads the intent's url unchanged.
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        // Progress is copied to the bar, which stays visible below 100.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Spring instrument fair");
        // At 100 the bar hides, and the title received just before fills the header.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("Spring instrument fair", ((android.widget.TextView) page.findViewById(R.id.tv_include_name)).getText().toString());
    }
}
