/*
 * Drives MainActivity under Robolectric and checks the pages its fragments host: the mall page's
 * loaded data and recommended products, the search item, the messages list and the me page's
 * avatar upload. Each test signs in through TestUtil where it needs a user, then builds and starts
 * the activity, because the pages load as the activity starts. Server-driven state is polled with
 * TestUtil.waitFor rather than asserted at once. The helpers find a fragment's view, pop started
 * intents off the activity's shadow and locate the recommended list. The tests reach the bottom
 * navigation through the static MainActivity.navigation, which is read only after an activity has
 * been set up.
 */
package com.wu.jxzn.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wu.jxzn.R;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.main.fragment.CoreFragment;
import com.wu.jxzn.ui.main.fragment.MainFragment;
import com.wu.jxzn.ui.main.fragment.MsgFragment;
import com.wu.jxzn.ui.main.ui.SearchActivity;
import com.wu.jxzn.ui.main.ui.SearchGoodsDetailsActivity;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.view.CustomViewPager;
import com.yancy.imageselector.ImageSelectorActivity;
import com.wu.jxzn.view.ExpandableGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The mall page and the bottom navigation's pages: search, messages and me. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Searches only the activity's top-level fragments, not child fragments, and returns the view
     * of the first fragment of the given type. It throws an AssertionError naming the type when
     * none is attached, so a missing page fails the test by name.
     */
    private static View page(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theMallShowsItsDataAndItsRecommendedProductsOpenCollectAndChat() {
        TestUtil.signIn(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mall = page(activity, MainFragment.class);
        // The notice ticker is a TextSwitcher, and its current child is the TextView whose text
        // the wait below checks.
        TextView notices = (TextView) ((android.widget.TextSwitcher) mall.findViewById(R.id.main_advertisement_view)).getCurrentView();
        ExpandableGridView brands = mall.findViewById(R.id.gv_rsgjc_2);
        TabLayout tabs = mall.findViewById(R.id.tableLayout);
        // A one-element array lets the lambda below store the list it finds on each poll, since a
        // lambda can only capture effectively final locals.
        RecyclerView[] products = new RecyclerView[1];
        // Each poll looks the list up again through recommended(), because the tab that holds it
        // may be created after the first pass. The wait ends only when all five conditions hold:
        // one banner item, a notice starting with the masked number, an adapter on the brand grid,
        // more than one tab, and a non-empty recommended list.
        TestUtil.waitFor(() -> {
            products[0] = recommended(activity);
            return ((cn.bingoogolapple.bgabanner.BGABanner) mall.findViewById(R.id.poitBanner)).getItemCount() == 1
                    && notices.getText().toString().startsWith("138****5678") && brands.getAdapter() != null
                    && tabs.getTabCount() > 1 && products[0] != null && products[0].getAdapter().getItemCount() > 0;
        });
        RecyclerView list = products[0];
        // RecyclerView binds no view holders until it is measured and laid out, so without these
        // two calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(started(activity, SearchGoodsDetailsActivity.class));

        // The collect icon is judged only by some toast appearing, not by the toast's text.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_sc).performClick();
        TestUtil.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // The chat screen is polled for. Each poll drains the started-intent queue, so any other
        // screens started meanwhile are lost.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_kf).performClick();
        TestUtil.waitFor(() -> started(activity, ConversationActivity.class) != null);
    }

    /** Whether the screen has started the activity since last asked (the other started ones are passed over). */
    static Intent started(Activity activity, Class<? extends Activity> screen) {
        // Pops intents off the shadow's queue one at a time. Intents with no component are
        // skipped, and so are those whose class name differs; none of them can be seen by a later
        // call. Returns null once the queue is empty.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Looks first in MainFragment's child fragments and takes R.id.rv from the first one that has
     * a view. Failing that, it looks for a top-level fragment whose simple class name is
     * MainClassificationFragment. A null result, including an rv absent from the chosen view,
     * simply keeps the caller's wait going.
     */
    private static RecyclerView recommended(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) {
                for (Fragment tab : fragment.getChildFragmentManager().getFragments()) {
                    if (tab.getView() != null) {
                        return tab.getView().findViewById(R.id.rv);
                    }
                }
            }
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("MainClassificationFragment") && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    @Test
    public void theSearchItemOpensTheSearch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The search item starts SearchActivity at once, so this asserts without waiting.
        MainActivity.navigation.findViewById(R.id.navigation_search).performClick();
        assertNotNull(started(activity, SearchActivity.class));
    }

    @Test
    public void theMessagesItemListsTheConversationsReloadsAndDeletesOne() {
        TestUtil.signIn(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.navigation.findViewById(R.id.navigation_dashboard).performClick();
        // The dashboard item selects page 2 of the view pager.
        assertEquals(2, ((CustomViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        View messages = page(activity, MsgFragment.class);
        RecyclerView list = messages.findViewById(R.id.rv);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The count is recorded so that a reload can be shown to produce the same number of rows,
        // not an appended copy.
        int count = list.getAdapter().getItemCount();

        ((SmartRefreshLayout) messages.findViewById(R.id.smart)).autoRefresh();
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // A long press opens the confirmation dialog, which StartTest.shownDialog finds by its
        // message text.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Dialog confirm = StartTest.shownDialog("确认删除会话吗?");
        confirm.findViewById(R.id.dialog_positive).performClick();
        // Confirming removes exactly one row: a list of 4 must fall to 3.
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == count - 1);
    }

    @Test
    public void theMeItemShowsTheUserAndUploadsANewAvatar() throws IOException {
        TestUtil.signIn(1);
        // Camera and storage are granted before the activity starts, so the avatar tap goes
        // straight to the image picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.navigation.findViewById(R.id.navigation_notifications).performClick();
        assertEquals(3, ((CustomViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        View me = page(activity, CoreFragment.class);
        TextView name = me.findViewById(R.id.tv_name);
        // Waits for the name to be filled and to differ from the literal "用户".
        TestUtil.waitFor(() -> name.getText().length() > 0 && !"用户".contentEquals(name.getText()));

        me.findViewById(R.id.iv_img).performClick();
        Intent picker = started(activity, ImageSelectorActivity.class);
        assertNotNull(picker);
        // Writes a four-byte file named avatar.jpg in the cache directory; its path is what the
        // picker result hands back.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ArrayList<String> selected = new ArrayList<>();
        selected.add(picture.getPath());
        // Delivers the picker's result to the activity with the path list under "select_result",
        // which the picker itself would send.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", selected));
        TestUtil.waitFor(() -> {
            // Asks the server synchronously for the user's info on each poll. The wait ends when
            // the stored head picture ends with avatar.jpg, that is, once the upload has reached
            // the server.
            String head = RxNewHttp.getInstance().getSyncServer(activity).getGetMyInfo().blockingFirst().getData().getUserHeadPic();
            return head != null && head.endsWith("avatar.jpg");
        });
    }
}
