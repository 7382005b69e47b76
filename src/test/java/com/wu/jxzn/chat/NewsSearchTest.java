/*
 * Drives the message search end to end under Robolectric. A message containing "calibration" is
 * sent, and the search entry on the messages tab opens NewsSearchActivity. Searching for that word
 * lists the one matching conversation and stores the word in the search preferences under "news".
 * Confirming the long-press dialog then empties the list and leaves user 1 with no chats.
 */
package com.wu.jxzn.chat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.main.ui.NewsSearchActivity;
import com.wu.jxzn.utils.SharedPreferencesSearchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.wu.jxzn.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsSearchTest {

    @Test
    public void aSearchFindsTheConversationWhichIsDeletedAfterConfirming() {
        Chats.open(1);
        Chats.send(2, "We offer calibration");
        // The messages page's search entry opens the search.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.navigation.findViewById(R.id.navigation_dashboard).performClick();
        // getNextStartedActivity removes each intent it returns, so this drains the activities
        // queued during setup and the tab switch; the next intent read is then the one the search
        // entry starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the start's own requests
        }
        main.findViewById(R.id.tv_ss).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsSearchActivity.class.getName(), opened.getComponent().getClassName());
        // The search screen is built from the intent the click produced, so it receives whatever
        // extras the entry put on it.
        NewsSearchActivity activity = Robolectric.buildActivity(NewsSearchActivity.class, opened).setup().get();
        ((EditText) activity.findViewById(R.id.et_ss)).setText("calibration");
        activity.findViewById(R.id.fl_ss).performClick();

        RecyclerView results = activity.findViewById(R.id.rv);
        // The results arrive through the main looper, so each check advances it by 20 ms before
        // counting rows; exactly one row is expected for the single matching message.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return results.getChildCount() == 1;
        });
        View row = results.getChildAt(0);
        assertEquals("We offer calibration", ((TextView) row.findViewById(R.id.tv_mMsg)).getText().toString());
        assertTrue(SharedPreferencesSearchUtils.getString(activity, "news").contains("calibration"));

        row.performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_positive).performClick();
        // The empty page becoming visible marks the end of the delete, so the chat list is only
        // checked after it.
        waitFor(() -> activity.findViewById(R.id.page_empty).getVisibility() == View.VISIBLE);
        assertTrue(Chats.list(1).isEmpty());
    }
}
