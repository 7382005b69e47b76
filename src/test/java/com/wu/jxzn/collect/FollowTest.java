/*
 * Each test follows objects for a user through follow, which signs that user in and calls
 * GetAddOrCancelFocusEng with a fromSite code. It then opens FollowActivity with a "type" extra
 * and finds the matching fragment through Screens: 0 for experts, 1 for articles, 2 for supply
 * posts. Row counts are awaited before any row is touched, and each test ends with Screens.close
 * on its controller.
 */
package com.wu.jxzn.collect;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.RxNewHttp;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.engineer.EngineerDetailsActivity;
import com.wu.jxzn.ui.engineer.KillerDiyDetailsActivity;
import com.wu.jxzn.ui.main.ui.FollowActivity;
import com.wu.jxzn.ui.main.ui.Fragment.FocusExpertsFragment;
import com.wu.jxzn.ui.main.ui.Fragment.FollowPostFragment;
import com.wu.jxzn.ui.main.ui.Fragment.FollowSupplyDemandFragment;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.supplydemand.model.DemandSetModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My follows (FollowActivity, opened from the me page; "type" picks the tab), on the seeded engineers, articles and posts. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    /** Follows an object for the signed-in user through the app's own call (fromSite 2 engineer, 3 article, 5 supply). */
    private static void follow(int user, String id, int fromSite) {
        // Signing in here also decides which user the screen opened afterwards runs as, since open
        // does not sign in.
        TestUtil.signIn(user);
        RxNewHttp.getInstance().getSyncServer(RuntimeEnvironment.getApplication())
                .GetAddOrCancelFocusEng(1, id, String.valueOf(user), fromSite).blockingFirst();
    }

    private static ActivityController<FollowActivity> open(int type) {
        return Robolectric.buildActivity(FollowActivity.class, new Intent().putExtra("type", type)).setup();
    }

    @Test
    public void followedExpertsAreListedAndOpenTheirDetails() {
        follow(86, "101", 2);
        ActivityController<FollowActivity> c = open(0);
        FocusExpertsFragment experts = Screens.fragment(c.get(), FocusExpertsFragment.class);
        // User 86 follows only engineer 101, so exactly one row is expected.
        TestUtil.waitFor(() -> Screens.count(experts) == 1);
        View row = Screens.row(Screens.list(experts), 0);
        assertEquals("Li Wei", ((TextView) row.findViewById(R.id.tv_mz)).getText().toString());
        // A followed engineer's row shows the tv_ygz marker.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_ygz).getVisibility());
        row.performClick();
        Intent started = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(EngineerDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The details screen receives the engineer id as the string extra "id".
        assertEquals("101", started.getStringExtra("id"));
        Screens.close(c);
    }

    @Test
    public void followedPostsComePageByPageAndOpenTheArticle() {
        // Eleven articles are followed so they span two pages. The first load shows 10 rows, and
        // the pull of -600 on the list brings in the 11th.
        for (int id = 1; id <= 11; id++) {
            follow(87, String.valueOf(id), 3);
        }
        ActivityController<FollowActivity> c = open(1);
        FollowPostFragment posts = Screens.fragment(c.get(), FollowPostFragment.class);
        TestUtil.waitFor(() -> Screens.count(posts) == 10);
        Screens.pull(posts, -600);
        TestUtil.waitFor(() -> Screens.count(posts) == 11);
        Screens.row(Screens.list(posts), 10).performClick();
        Intent started = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(KillerDiyDetailsActivity.class.getName(), started.getComponent().getClassName());
        // Row 10 opens article 11, which is passed as an int extra, unlike the engineer's string
        // id.
        assertEquals(11, started.getIntExtra("id", 0));
        Screens.close(c);
    }

    @Test
    public void aFollowedPostIsUnfollowedAndStartsAChat() {
        // User 1 follows supply post 2 with fromSite 5. Other follows may already be listed, so
        // the row is found by title rather than by position.
        follow(1, "2", 5);
        ActivityController<FollowActivity> c = open(2);
        FollowSupplyDemandFragment supply = Screens.fragment(c.get(), FollowSupplyDemandFragment.class);
        TestUtil.waitFor(() -> Screens.count(supply) >= 1);
        int at = 0;
        while (!"Mass spectrometer tuning".equals(((TextView) Screens.row(Screens.list(supply), at).findViewById(R.id.c_title)).getText().toString())) {
            at++;
        }
        // Clicking a supply row opens a details dialog, not an activity; the dialog's chat button
        // is what starts the conversation.
        Screens.row(Screens.list(supply), at).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        details.findViewById(R.id.ivkf).performClick();
        TestUtil.waitFor(() -> {
            Intent started = shadowOf(c.get()).peekNextStartedActivity();
            return started != null && ConversationActivity.class.getName().equals(started.getComponent().getClassName());
        });

        // The row's follow toggle unfollows the post. The server's follow list for the signed-in
        // user is then polled until post 2 no longer appears.
        Screens.row(Screens.list(supply), at).findViewById(R.id.ll_c_isfocus).performClick();
        TestUtil.waitFor(() -> {
            List<DemandSetModel> followed = RxNewHttp.getInstance().getSyncServer(c.get())
                    .GetFocusSupplyList(1, 50).blockingFirst().getData().getItems();
            return followed.stream().noneMatch(d -> d.getC_id() == 2);
        });
        Screens.close(c);
    }
}
