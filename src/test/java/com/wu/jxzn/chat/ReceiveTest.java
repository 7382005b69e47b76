/*
 * Checks that a message from user 1 reaches the signed-in user 2 while MainActivity is open, and
 * that the badge shows user 2's unread total. The test waits for an "mqtt" log line starting with
 * "subscribe:" before sending, so the push cannot arrive before the subscription exists.
 */
package com.wu.jxzn.chat;

import android.view.View;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.main.model.ChatRecordSetModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static com.wu.jxzn.TestUtil.waitFor;

@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {

    @Test
    public void theOtherPartyIsPushedTheMessageAndItsUnreadCountRises() {
        Chats.open(1);
        TestUtil.signIn(2);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        waitFor(() -> ShadowLog.getLogsForTag("mqtt").stream().anyMatch(log -> log.msg.startsWith("subscribe:")));

        Chats.send(1, "Is the 7890B in stock?");
        // The expected count is summed from user 2's chats after sending rather than fixed, so
        // unread messages from earlier are included; counts "2" and "1" give a badge of "3".
        int unread = 0;
        for (ChatRecordSetModel chat : Chats.list(2)) {
            unread += Integer.parseInt(chat.getIntChatMessNoReadCount());
        }
        String expected = String.valueOf(unread);
        TextView badge = main.findViewById(R.id.texT);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && expected.equals(badge.getText().toString()));
        main.disconnect();
        screen.pause().stop().destroy();
    }
}
