/*
 * Covers the two chat buttons that start a conversation: one on a supply-demand post and one on a
 * product. Each test builds the details screen from an intent and clicks the chat button. It then
 * waits for the started activity and reads the InitiateSessionGetModel passed as the "session"
 * extra. The chat type is "5" for a post and "6" for a product.
 */
package com.wu.jxzn.chat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.main.ui.SearchGoodsDetailsActivity;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.supplydemand.SupplyDemandDetailsActivity;
import com.wu.jxzn.ui.supplydemand.model.DemandSetModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.wu.jxzn.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartChatTest {

    @Test
    public void theChatButtonOfAPostOpensAConversationWithItsPublisher() {
        TestUtil.signIn(1);
        DemandSetModel post = new DemandSetModel();
        post.setC_id(3);
        post.setC_title("Two lab technicians available");
        post.setC_publish_type(1);
        post.setC_content_type(1);
        // The "#&" separator splits the description into numbered lines, which is what the
        // assertion below expects: "Sample preparation#&Titration" shows as "1.Sample
        // preparation\n2.Titration\n".
        post.setC_detailDesc("Sample preparation#&Titration");
        post.setC_istop(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplyDemandDetailsActivity.class).putExtra("demandSetModel", post);
        ActivityController<SupplyDemandDetailsActivity> screen = Robolectric.buildActivity(SupplyDemandDetailsActivity.class, intent).setup();
        assertEquals("Two lab technicians available", ((TextView) screen.get().findViewById(R.id.c_title)).getText().toString());
        assertEquals("1.Sample preparation\n2.Titration\n", ((TextView) screen.get().findViewById(R.id.c_detailDesc)).getText().toString());

        screen.get().findViewById(R.id.ivkf).performClick();
        // The button's session request completes later, so the test peeks without consuming until
        // a start is queued, then takes that intent with getNextStartedActivity.
        waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), started.getComponent().getClassName());
        InitiateSessionGetModel session = (InitiateSessionGetModel) started.getSerializableExtra("session");
        assertEquals("5", session.getChattype());
        assertEquals("3", session.getChatPRoID());
        // The session's user chat id is compared with Chats.chat(1), and Chats.chat(2) must carry
        // the post id "3" as its product id.
        assertEquals(session.getUserChatID(), Chats.chat(1).getIntChatID());
        assertEquals("3", Chats.chat(2).getIntProID());
    }

    @Test
    public void theChatButtonOfAProductOpensAConversationWithItsCard() {
        TestUtil.signIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGoodsDetailsActivity.class)
                .putExtra("proId", "1").putExtra("proNumber", "GC-7890B");
        ActivityController<SearchGoodsDetailsActivity> screen = Robolectric.buildActivity(SearchGoodsDetailsActivity.class, intent).setup();

        screen.get().findViewById(R.id.iv_kf).performClick();
        // The same peek-then-take pattern as the post test, since the product's session request
        // also completes later.
        waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals("6", ((InitiateSessionGetModel) started.getSerializableExtra("session")).getChattype());
        // The conversation is built from the very intent that was started. Its first row must show
        // the product card. The name is filled in later, so it is polled before the number is read
        // directly.
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, started).setup().get();
        RecyclerView list = conversation.findViewById(R.id.rv);
        TextView name = Chats.row(list, 0).itemView.findViewById(R.id.tv_goodsName);
        waitFor(() -> "Gas chromatograph 7890B".equals(name.getText().toString()));
        assertEquals("GC-7890B", ((TextView) Chats.row(list, 0).itemView.findViewById(R.id.tv_bh)).getText().toString());
    }
}
