/*
 * Robolectric tests for the engineer directory, an engineer's profile, DIY articles (listing,
 * details and publishing), the publishing-area picker, and a followed user's two tabs. Most tests
 * sign in and build their activity with setup. They then poll with waitFor until the asynchronous
 * loads show the expected counts or texts. Private helpers locate fragments, rows and texts, wait
 * for and consume started intents, and write picked files into the cache. Further helpers drive
 * SmartRefreshLayout's refresh and load-more as the user would. A test that publishes checks the
 * result by reopening the article list, and a follow is checked by reloading.
 */
package com.wu.jxzn.engineer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.EngineerActivity;
import com.wu.jxzn.ui.engineer.EngineerDetailsActivity;
import com.wu.jxzn.ui.engineer.FollowUserDetailsActivity;
import com.wu.jxzn.ui.engineer.KillerDiyDetailsActivity;
import com.wu.jxzn.ui.engineer.KillerDiyReleaseActivity;
import com.wu.jxzn.ui.engineer.SelectPublishingAreaActivity;
import com.wu.jxzn.ui.engineer.fragment.EngineerFragment;
import com.wu.jxzn.ui.engineer.fragment.KillerDiyFragment;
import com.wu.jxzn.ui.engineer.fragment.UserInformationFragment;
import com.wu.jxzn.ui.engineer.fragment.UserNewsFragment;
import com.wu.jxzn.ui.engineer.model.WhetherAuthenticationModel;
import com.wu.jxzn.ui.main.ui.PersonalInformationActivity;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.utils.flow.FlowTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;

import wx.com.filepicker.activity.ImagePickActivity;
import wx.com.filepicker.activity.NormalFilePickActivity;
import wx.com.filepicker.filter.entity.ImageFile;
import wx.com.filepicker.filter.entity.NormalFile;

import static android.os.Looper.getMainLooper;
import static com.wu.jxzn.TestUtil.signIn;
import static com.wu.jxzn.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The engineer and DIY article screens against the server stand-in. Follows, likes and articles are written by
 * user 2, so that user 1's records stay as seeded for the other areas' tests.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineersAndDiyTest {

    @Test
    public void findsEngineersByServiceFieldPagedFollowsOneAndChecksOwnCertification() {
        signIn(2);
        EngineerActivity activity = Robolectric.buildActivity(EngineerActivity.class).setup().get();
        View page = page(activity, EngineerFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rv);
        // The directory's first page holds ten engineers. Loading more must push the count past
        // ten.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        loadMore(page.findViewById(R.id.smart), list);
        waitFor(() -> list.getAdapter().getItemCount() > 10);

        // The filter drawer: the field "Environmental testing" and its sub-field "Temperature".
        activity.findViewById(R.id.ll_cl).performClick();
        // The filter drawer's lists live in the NavigationView's header view, so they are looked
        // up there rather than in the activity.
        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        ListView fields = header.findViewById(R.id.lvfw);
        waitFor(() -> fields.getAdapter().getCount() == 3);
        // performItemClick with a null view still selects field 0. Selecting it loads that field's
        // two sub-fields into the flow layout.
        fields.performItemClick(null, 0, 0);
        FlowTagLayout subFields = header.findViewById(R.id.size_flow_layout);
        waitFor(() -> subFields.getChildCount() == 2);
        subFields.getChildAt(0).performClick();
        // tv_sx_qd applies the chosen filter and reloads the list.
        activity.findViewById(R.id.tv_sx_qd).performClick();
        // The filtered result is smaller than a page. The test also waits for row 1, because row
        // returns null for positions not yet laid out.
        waitFor(() -> list.getAdapter().getItemCount() < 10 && row(list, 1) != null);
        assertEquals("Zhang Min", text(row(list, 1), R.id.tv_mz));

        // Row 1's follow button is clicked, and the toast text confirms the request answered.
        row(list, 1).findViewById(R.id.ll_gz).performClick();
        waitFor(() -> "\u5173\u6ce8\u6210\u529f".equals(ShadowToast.getTextOfLatestToast()));
        // After a reload, the followed marker tv_ygz shows on the same row, so the follow was
        // stored rather than only drawn.
        refresh(page.findViewById(R.id.smart));
        waitFor(() -> row(list, 1) != null && row(list, 1).findViewById(R.id.tv_ygz).getVisibility() == View.VISIBLE);

        // User 2 is a certified engineer (state 1): the tab opens the own certification's page.
        activity.findViewById(R.id.ll_cwgcs).performClick();
        // started waits until the tab click queues an intent, then removes it from the queue.
        Intent own = started(activity);
        assertEquals(PersonalInformationActivity.class.getName(), own.getComponent().getClassName());
        assertEquals(1, ((WhetherAuthenticationModel) own.getSerializableExtra("whetherAuthenticationModel")).getState().intValue());
    }

    @Test
    public void showsAnEngineersProfileFollowsAndStartsAChat() {
        // User 1 views user 2's profile. The follow made here is undone before the test ends.
        signIn(1);
        EngineerDetailsActivity activity = Robolectric.buildActivity(EngineerDetailsActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        waitFor(() -> "Supplier".equals(text(activity, R.id.name)));
        ListView projects = activity.findViewById(R.id.lv_jl);
        // The project list shows three entries until xmjy expands it to all four.
        assertEquals(3, projects.getAdapter().getCount());
        activity.findViewById(R.id.xmjy).performClick();
        assertEquals(4, projects.getAdapter().getCount());
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_jxjl)).getAdapter().getCount());
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_shzl)).getAdapter().getCount());
        assertEquals(5, ((FlowTagLayout) activity.findViewById(R.id.size_flow_layout)).getChildCount());

        activity.findViewById(R.id.ll_gz).performClick();
        // Following swaps ll_gz for tv_ygz. Clicking tv_ygz unfollows and swaps them back.
        waitFor(() -> activity.findViewById(R.id.tv_ygz).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.tv_ygz).performClick();
        waitFor(() -> activity.findViewById(R.id.ll_gz).getVisibility() == View.VISIBLE);
        // The reload after the follow shows three projects again, and the toggle expands them.
        waitFor(() -> ((ListView) activity.findViewById(R.id.lv_jl)).getAdapter().getCount() == 3);
        activity.findViewById(R.id.xmjy).performClick();
        assertEquals(4, ((ListView) activity.findViewById(R.id.lv_jl)).getAdapter().getCount());

        activity.findViewById(R.id.iv_gcs).performClick();
        assertEquals(ConversationActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void listsDiyArticlesByTopicAndFollowsOne() {
        signIn(2);
        // "currentItem" 1 opens the DIY page, where the bar shows publishing instead of the
        // certification tab.
        EngineerActivity activity = Robolectric.buildActivity(EngineerActivity.class,
                new Intent().putExtra("currentItem", 1)).setup().get();
        // opened on the DIY page, the bar offers publishing
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_fb).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_cwgcs).getVisibility());
        View page = page(activity, KillerDiyFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rv);
        SmartRefreshLayout refresh = page.findViewById(R.id.smart);
        TabLayout topics = page.findViewById(R.id.tableLayout);
        // The test waits for both the three topic tabs and the first page of ten, because they may
        // arrive in either order.
        waitFor(() -> topics.getTabCount() == 3 && list.getAdapter().getItemCount() == 10);
        loadMore(refresh, list);
        waitFor(() -> list.getAdapter().getItemCount() > 10);
        // The refresh replaces the longer list with page 1 again, so the count returns to exactly
        // ten.
        refresh(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        topics.getTabAt(1).select();
        waitFor(() -> list.getAdapter().getItemCount() < 10 && row(list, 0) != null);
        // Only the children that are laid out are checked. Each must carry the label of topic 1.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("Lab automation", text(list.getChildAt(i), R.id.tvBQ));
        }

        // Refreshes until the follow, sent without a sign on the screen, is read back from the server.
        row(list, 0).findViewById(R.id.iv_xh).performClick();
        // Each poll refreshes again and fetches row 0 anew, because a reload rebinds the row. The
        // heart's drawable resource shows whether the server now reports the follow.
        waitFor(() -> {
            refresh(refresh);
            return row(list, 0) != null && shadowOf(((ImageView) row(list, 0).findViewById(R.id.iv_xh))
                    .getBackground()).getCreatedFromResId() == R.mipmap.ic_xin_diy_xh_xz;
        });
    }

    @Test
    public void showsAnArticleWithCommentsLikesAndShare() {
        signIn(2);
        // The article id is an int extra here, whereas the engineer profile takes its "id" as a
        // string.
        KillerDiyDetailsActivity activity = Robolectric.buildActivity(KillerDiyDetailsActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        waitFor(() -> "DIY 1: cooling fixture".equals(text(activity, R.id.tvbt)));
        assertEquals(1, ((AdapterView<?>) activity.findViewById(R.id.gv_tp)).getAdapter().getCount());
        assertEquals("fixture-drawing", text(activity, R.id.tvfjname));
        activity.findViewById(R.id.ivfjxz).performClick();
        // The attachment click starts an intent whose data URL ends at the attachment's server
        // path.
        assertTrue(started(activity).getDataString().endsWith("/files/diy.pdf"));
        ListView comments = activity.findViewById(R.id.lv_pj);
        waitFor(() -> comments.getAdapter().getCount() == 2);

        ((EditText) activity.findViewById(R.id.etpl)).setText("Which chamber?");
        activity.findViewById(R.id.tvfs).performClick();
        // Sending the comment adds it to the two loaded ones, making three.
        waitFor(() -> comments.getAdapter().getCount() == 3);
        activity.findViewById(R.id.lldz).performClick();
        // The like raises the shown count to "2".
        waitFor(() -> "2".equals(text(activity, R.id.tv_dz)));

        activity.findViewById(R.id.ivfx).performClick();
        // The share dialog appears asynchronously. The latest dialog is polled until it holds the
        // ll_wxhy option.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_wxhy) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_wxhy).performClick();
        // Choosing that option starts a system chooser. The share count text is then read back
        // from tvfx.
        assertEquals(Intent.ACTION_CHOOSER, started(activity).getAction());
        assertEquals("\u5206\u4eab 2", text(activity, R.id.tvfx));
    }

    @Test
    public void publishesAnArticleThatThenShowsUnderItsTopic() throws IOException {
        signIn(2);
        // Camera and storage are granted before the screen is built, so checks for them succeed
        // when the pickers open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        KillerDiyReleaseActivity activity = Robolectric.buildActivity(KillerDiyReleaseActivity.class).setup().get();
        FlowTagLayout topics = activity.findViewById(R.id.size_flow_layout);
        waitFor(() -> topics.getChildCount() == 3);
        ((EditText) activity.findViewById(R.id.bt)).setText("Sensor rig");
        // Topic 2 is chosen here, and the list later selects tab 2 to find the new article.
        topics.getChildAt(2).performClick();
        ((EditText) activity.findViewById(R.id.ms)).setText("Logs four sensors");
        ((EditText) activity.findViewById(R.id.ly)).setText("Climate tests");
        ((EditText) activity.findViewById(R.id.jz)).setText("Cheap");

        AdapterView<?> pictures = activity.findViewById(R.id.gv_tp);
        pictures.performItemClick(null, 0, 0);
        Intent pick = started(activity);
        assertEquals(ImagePickActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<ImageFile> image = new ArrayList<>();
        // The image file is written into the cache from the base64 text, and its path is wrapped
        // in an ImageFile.
        image.add(new ImageFile(file(activity, "rig.png", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYGAAAAAEAAH2FzhVAAAAAElFTkSuQmCC").getPath()));
        // receiveResult hands the list back as the picker's answer under the key the screen reads,
        // "ResultPickImage".
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", image));
        activity.findViewById(R.id.fj).performClick();
        Intent pickFile = started(activity);
        assertEquals(NormalFilePickActivity.class.getName(), pickFile.getComponent().getClassName());
        ArrayList<NormalFile> pdf = new ArrayList<>();
        pdf.add(new NormalFile(file(activity, "wiring.pdf", "JVBERi0xLjEKJSVFT0YK")));
        shadowOf(activity).receiveResult(pickFile, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", pdf));
        // The test waits until the publish button is clickable and the picked file's name is
        // shown.
        waitFor(() -> activity.findViewById(R.id.fbxx).isClickable() && text(activity, R.id.funame).startsWith("wiring"));
        assertEquals("wiring.pdf", text(activity, R.id.funame));

        activity.findViewById(R.id.fbxx).performClick();
        // Publishing finishes the screen once the request has answered.
        waitFor(activity::isFinishing);

        EngineerActivity engineers = Robolectric.buildActivity(EngineerActivity.class,
                new Intent().putExtra("currentItem", 1)).setup().get();
        View page = page(engineers, KillerDiyFragment.class).getView();
        TabLayout tabs = page.findViewById(R.id.tableLayout);
        waitFor(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        RecyclerView list = page.findViewById(R.id.rv);
        // The new article must head topic 2's list, with its title in tvms.
        waitFor(() -> row(list, 0) != null && "Sensor rig".equals(text(row(list, 0), R.id.tvms)));

        // The publishing area screen keeps one area marked.
        SelectPublishingAreaActivity areas = Robolectric.buildActivity(SelectPublishingAreaActivity.class).setup().get();
        RecyclerView content = areas.findViewById(R.id.rv2);
        waitFor(() -> row(content, 1) != null);
        // Marking row 1 must clear the mark on row 0, so only one area stays marked.
        row(content, 1).findViewById(R.id.iv_tu).performClick();
        // Idling runs the pending rebind, so both rows show their new mark state.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, row(content, 0).findViewById(R.id.iv_yes_no).getVisibility());
        assertEquals(View.VISIBLE, row(content, 1).findViewById(R.id.iv_yes_no).getVisibility());
    }

    @Test
    public void showsAFollowedUsersTwoTabs() {
        FollowUserDetailsActivity activity = Robolectric.buildActivity(FollowUserDetailsActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.toolbar_tl_tab);
        assertEquals(2, tabs.getTabCount());
        View information = page(activity, UserInformationFragment.class).getView();
        // The information tab's three projects are asserted without waiting, so they are already
        // present right after setup.
        assertEquals(3, ((ListView) information.findViewById(R.id.lv_jl)).getAdapter().getCount());
        tabs.getTabAt(1).select();
        // Selecting tab 1 and idling lets the pager create UserNewsFragment before page looks it
        // up.
        shadowOf(getMainLooper()).idle();
        RecyclerView news = page(activity, UserNewsFragment.class).getView().findViewById(R.id.rv);
        assertEquals(2, news.getAdapter().getItemCount());
    }

    /**
     * Returns the first attached fragment of the given type. If none is shown, it fails the test
     * with an AssertionError.
     */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * Returns null for a position that has no bound view holder, either not laid out yet or
     * scrolled away. Callers wait until it is non-null.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Accepts an Activity or a View as the parent. Any other object fails the cast to View.
     */
    private static String text(Object parent, int id) {
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it took. getNextStartedActivity
        // removes that intent, so each call consumes one start.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static File file(Activity activity, String name, String base64) throws IOException {
        // The file goes into the activity's cache directory. An existing file of the same name is
        // overwritten.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(base64));
        }
        return file;
    }

    /** Pulls the list down once the last refresh or load has closed its header or footer. */
    private static void refresh(SmartRefreshLayout refresh) {
        // Advancing the main looper's clock by 3 s runs delayed work, such as a finishing header
        // or footer animation.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // autoRefresh starts the pull-down refresh without touch events.
        refresh.autoRefresh();
    }

    /** Scrolls the list to its end, then drags the refresh layout up past its footer, as a user loads more. */
    private static void loadMore(SmartRefreshLayout refresh, RecyclerView list) {
        // The large scroll places the list at its last row, so the upward drag reaches the footer.
        list.scrollBy(0, 100000);
        shadowOf(getMainLooper()).idle();
        // The drag starts 5 px above the layout's bottom edge.
        float x = refresh.getWidth() / 2f, from = refresh.getHeight() - 5;
        long time = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        // Sixteen moves of 20 px carry the finger 320 px upward, spread over 320 ms.
        for (int dy = 20; dy <= 320; dy += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + dy, MotionEvent.ACTION_MOVE, x, from - dy, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_UP, x, from - 320, 0));
    }
}
