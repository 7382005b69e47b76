/*
 * Turns pushed events into system notifications. Each public method picks a notification id and
 * the intent to open on a tap, then hands both to one private notify method. That method makes
 * sure the channel exists, wraps the intent in a PendingIntent and posts it. The status pushes and
 * the push to everyone use fixed ids, so a new one of the same kind replaces the one already
 * shown. Chat messages get an id per chat.
 */
package com.wu.jxzn.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.wu.jxzn.R;
import com.wu.jxzn.event.ReadCountMsgEvent;
import com.wu.jxzn.ui.main.ui.WebViewUrlActivity;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;

/**
 * Notifications for the MQTT pushes: certification results, applications, chat messages and
 * pushes to everyone.
 */
public class NotificationMsgUtil {

    /**
     * One channel serves every notification here; from Android O a channel must exist before
     * anything can be posted to it.
     */
    private static final String CHANNEL_ID = "jxzn_push";
    /**
     * Each fixed id is also used as the PendingIntent request code, which keeps one live
     * notification and one tap target per kind.
     */
    private static final int ID_AUTHENTICATIONS = 1001;
    private static final int ID_AUTHENTICATION = 1002;
    private static final int ID_APPLY = 1003;
    private static final int ID_GLOBAL = 1004;

    // Certification push, typeStatus -1.
    public static void notificationAuthentications(Context context, String title, String content) {
        notify(context, ID_AUTHENTICATIONS, title, content, appIntent(context));
    }

    // Certification push, typeStatus 1.
    public static void notificationAuthentication(Context context, String title, String content) {
        notify(context, ID_AUTHENTICATION, title, content, appIntent(context));
    }

    // Application push, typeStatus 2.
    public static void notificationApply(Context context, String title, String content) {
        notify(context, ID_APPLY, title, content, appIntent(context));
    }

    // Chat message: a tap opens the app's start screen with the session, which opens the conversation.
    public static void notificationMsg(Context context, ReadCountMsgEvent data) {
        InitiateSessionGetModel session = new InitiateSessionGetModel();
        session.setUserChatID(data.getMessChatID());
        Intent intent = appIntent(context);
        intent.putExtra("session", session);
        // The hash of the chat id gives each chat its own notification and request code. Messages
        // from one chat replace each other, while different chats stack. Without a chat id the id
        // is 0.
        int id = data.getMessChatID() != null ? data.getMessChatID().hashCode() : 0;
        notify(context, id, data.getMessTitle(), data.getMessContent(), intent);
    }

    // Push to everyone: a tap opens its link when it has one.
    public static void notificationGlobalPushMsg(Context context, String title, String content, String link) {
        Intent intent;
        // A null or empty link falls back to the start screen.
        if (TextUtils.isEmpty(link)) {
            intent = appIntent(context);
        } else {
            intent = new Intent(context, WebViewUrlActivity.class);
            intent.putExtra("url", link);
        }
        notify(context, ID_GLOBAL, title, content, intent);
    }

    // The app's start screen, MainActivity.
    private static Intent appIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    private static void notify(Context context, int id, String title, String content, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no notification service there is nowhere to post, so the call ends quietly.
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this before every post does no harm.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // FLAG_UPDATE_CURRENT puts the new extras into an earlier PendingIntent with the same
        // request code, so a tap opens the latest session or link. FLAG_IMMUTABLE is added from
        // Android M, where it exists.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // NEW_TASK lets the screen start outside the caller's task. CLEAR_TOP removes the
        // activities above an existing instance of the target instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, flags);
        // AutoCancel clears the notification when it is tapped. High priority and the default
        // sound, vibration and lights serve versions before channels, where the channel's
        // importance does not apply.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        // The same id as the request code, so a repost of the same kind replaces the notification
        // on screen.
        manager.notify(id, builder.build());
    }
}
