package com.wu.jxzn.chat;

import android.content.Intent;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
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
        post.setC_detailDesc("Sample preparation#&Titration");
        post.setC_istop(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplyDemandDetailsActivity.class).putExtra("demandSetModel", post);
        ActivityController<SupplyDemandDetailsActivity> screen = Robolectric.buildActivity(SupplyDemandDetailsActivity.class, intent).setup();

        screen.get().findViewById(R.id.ivkf).performClick();
        waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), started.getComponent().getClassName());
        InitiateSessionGetModel session = (InitiateSessionGetModel) started.getSerializableExtra("session");
        assertEquals("5", session.getChattype());
        assertEquals("3", session.getChatPRoID());
        assertEquals(session.getUserChatID(), Chats.chat(1).getIntChatID());
        assertEquals("3", Chats.chat(2).getIntProID());
    }
}
