package com.wu.jxzn.chat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wu.jxzn.Rx.RxHttp;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.main.model.ChatRecordSetModel;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.ChatRecordGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionSetModel;
import com.wu.jxzn.ui.session.model.SendMessageSetModel;
import com.wu.jxzn.utils.AppConfig;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The chat tests' shared steps: user 1's conversation with customer service (user 2), read and written through the app's API. */
final class Chats {

    private Chats() {
    }

    /** Signs the user in and opens their conversation with customer service, as a chat button does. */
    static InitiateSessionGetModel open(int user) {
        TestUtil.signIn(user);
        AppConfig.context = RuntimeEnvironment.getApplication();
        InitiateSessionSetModel model = new InitiateSessionSetModel();
        model.setQuserId(String.valueOf(user));
        model.setqProId("0");
        model.setQchattype(400);
        return RxHttp.getInstance().getSyncServer().getsaveNewChat(model).blockingFirst().getData();
    }

    static Intent intent(InitiateSessionGetModel session) {
        return new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class).putExtra("session", session);
    }

    static List<ChatRecordSetModel> list(int user) {
        AppConfig.context = RuntimeEnvironment.getApplication();
        ChatRecordGetModel model = new ChatRecordGetModel();
        model.setPongobossUserid(String.valueOf(user));
        return RxHttp.getInstance().getSyncServer().getUserChatList(model).blockingFirst().getData();
    }

    /** The user's conversation with the other of users 1 and 2 (their only one). */
    static ChatRecordSetModel chat(int user) {
        return list(user).get(0);
    }

    /** A text from one of users 1 and 2 to the other, sent as the conversation sends it. */
    static void send(int from, String text) {
        SendMessageSetModel model = new SendMessageSetModel();
        model.setPongobossuserId(String.valueOf(from));
        model.setChatmid(chat(from).getIntChatID());
        model.setMessContentType("1");
        model.setSmessContent(text);
        RxHttp.getInstance().getSyncServer().getuserSendMessage(model).blockingFirst();
    }

    /** The row at the adapter position, bound as the list binds it. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    static RecyclerView.ViewHolder lastRow(RecyclerView list) {
        return row(list, list.getAdapter().getItemCount() - 1);
    }

    /** The first row whose view with this id is shown. */
    static RecyclerView.ViewHolder rowShowing(RecyclerView list, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = row(list, i);
            View view = holder.itemView.findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return holder;
            }
        }
        throw new AssertionError("no row shows " + id);
    }
}
