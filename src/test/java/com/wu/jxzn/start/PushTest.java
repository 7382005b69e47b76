/*
 * Checks how MainActivity turns MQTT pushes into notifications, head toasts and RxBus events. The
 * first test goes over the network: StandIn.post triggers a notice, and a Paho client publishes a
 * certification result on topic "1", the topic of the user signed in as 1. Both steps are repeated
 * until the notification appears, since the app subscribes only after it starts. The other tests
 * skip the broker and put a message straight into the activity's private handler through handOn.
 * Results are read from Robolectric's shadows: notifications by id, and shown toasts by their
 * custom title view.
 */
package com.wu.jxzn.start;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.event.CertificationEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's pushes: through the broker and the server stand-in, then each kind as the MQTT callback hands it on. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Shared by headToast and notificationTitle; under Robolectric it is the same application the
     * activity runs in.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void subscribesToEveryonesAndTheUsersTopic() throws Exception {
        TestUtil.signIn(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The back office issues a notice to everyone: the server pushes it on ZLB_Whole.
        Map<String, String> notice = new HashMap<>();
        // A fresh strTimeCC on every run keeps the once-per-id rule from suppressing the notice.
        notice.put("strTimeCC", "notice-" + System.nanoTime());
        notice.put("strUSerTitle", "Maintenance tonight");
        notice.put("strUserContent", "The mall closes at 23:00.");
        // Each post either arrives or not; the notice shows as notification 1004, and its title is
        // the condition that stops the repeats.
        repeatUntil(() -> StandIn.post("stand-in/notice", notice), () -> "Maintenance tonight".equals(notificationTitle(1004)));
        assertTrue(headToast("Maintenance tonight"));

        // A certification result on the signed-in user's own topic.
        MqttClient broker = new MqttClient(activity.getString(R.string.mqtt_broker_url), "test-" + System.nanoTime(), new MemoryPersistence());
        broker.connect();
        String result = "{\"code\":1,\"typeStatus\":1,\"data\":{\"renZhengTitle\":\"Certified\",\"renZhengContent\":\"Your company is certified.\"}}";
        // Published with QoS 1 and not retained, so only a subscriber already listening receives
        // it; typeStatus 1 maps to notification 1002.
        repeatUntil(() -> broker.publish("1", result.getBytes(StandardCharsets.UTF_8), 1, false), () -> "Certified".equals(notificationTitle(1002)));
        broker.disconnect();
        broker.close();
    }

    @Test
    public void certificationResultsNotifyAndRefreshTheMePage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Object> events = new ArrayList<>();
        // Collects every RxBus event from here on, so that the certification events can be counted
        // afterwards.
        Subscription subscription = RxBus.getInstance().toObserverable().subscribe(events::add);

        // The pairs are read by index: typeStatus -1 goes to notification 1001, 1 to 1002 and 2 to
        // 1003.
        int[] ids = {1001, 1002, 1003};
        int[] typeStatus = {-1, 1, 2};
        for (int i = 0; i < 3; i++) {
            handOn(activity, typeStatus[i], "{\"renZhengTitle\":\"Result " + i + "\",\"renZhengContent\":\"Details\"}");
            assertEquals("Result " + i, notificationTitle(ids[i]));
            assertTrue(headToast("Result " + i));
        }
        // Unsubscribing before counting fixes the set of events; three pushes must give exactly
        // three CertificationEvents.
        subscription.unsubscribe();
        assertEquals(3, events.stream().filter(e -> e instanceof CertificationEvent).count());
    }

    @Test
    public void aNoticeIsShownOncePerId() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String notice = "{\"strTimeCC\":\"%s\",\"strUSerTitle\":\"%s\",\"strUserContent\":\"Content\"}";

        // Both pushes carry strTimeCC "n1", so the second is dropped: it shows no toast, and
        // notification 1004 keeps "First".
        handOn(activity, 9, String.format(notice, "n1", "First"));
        handOn(activity, 9, String.format(notice, "n1", "First again"));
        assertTrue(headToast("First"));
        assertFalse(headToast("First again"));
        assertEquals("First", notificationTitle(1004));

        // A new id is shown, and because every notice uses id 1004 the new title replaces the old
        // one.
        handOn(activity, 9, String.format(notice, "n2", "Second"));
        assertTrue(headToast("Second"));
        assertEquals("Second", notificationTitle(1004));
    }

    @Test
    public void aChatMessageNotifiesUnlessItsConversationIsOpen() throws Exception {
        TestUtil.signIn(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String message = "{\"messChatID\":\"1\",\"messTitle\":\"%s\",\"messContent\":\"Hello\"}";

        handOn(activity, 3, String.format(message, "Supplier writes"));
        // The chat notification's id is the chat id's hashCode, so "1" gives 49.
        assertEquals("Supplier writes", notificationTitle("1".hashCode()));
        assertTrue(headToast("Supplier writes"));

        InitiateSessionGetModel session = new InitiateSessionGetModel();
        session.setUserChatID("1");
        // Once a conversation with chat id "1" is started and resumed, the next push for that chat
        // shows no head toast.
        Robolectric.buildActivity(ConversationActivity.class, new Intent().putExtra("session", session)).setup();
        handOn(activity, 3, String.format(message, "Supplier writes again"));
        assertFalse(headToast("Supplier writes again"));
    }

    /**
     * Unlike Runnable, a Step may throw checked exceptions such as the one MqttClient.publish
     * declares.
     */
    interface Step {
        void run() throws Exception;
    }

    /** Repeats the step every half second until the condition holds (the app subscribes a moment after it starts). */
    private static void repeatUntil(Step step, BooleanSupplier condition) throws Exception {
        // Runs up to 20 attempts. Each attempt idles the main looper and checks the condition up
        // to 25 times, 20 ms apart, so one attempt lasts about 500 ms and the whole loop about 10
        // s, the figure in the failure message.
        for (int attempt = 0; attempt < 20; attempt++) {
            step.run();
            for (int i = 0; i < 25; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.getAsBoolean()) {
                    return;
                }
                Thread.sleep(20);
            }
        }
        fail("the push did not arrive within 10 s");
    }

    /** Hands a push to MainActivity's handler as its MQTT callback does. */
    private static void handOn(MainActivity activity, int typeStatus, String data) throws Exception {
        // Reads the private field named "handler" by reflection, so renaming or retyping that
        // field breaks every handOn test.
        Field field = MainActivity.class.getDeclaredField("handler");
        field.setAccessible(true);
        Message message = new Message();
        // The data string is placed into the envelope unquoted, so it must itself be valid JSON;
        // what = 1 is the value the test sends for a push.
        message.what = 1;
        message.obj = "{\"code\":1,\"message\":\"\",\"typeStatus\":" + typeStatus + ",\"data\":" + data + "}";
        ((Handler) field.get(activity)).sendMessage(message);
        // Idling runs the message before returning, so the caller can assert straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a head toast showed this title. */
    private boolean headToast(String title) {
        // Shown toasts accumulate for the whole test, so this matches any earlier toast too.
        // Toasts without a custom view, or without tv_title, are skipped.
        for (Toast toast : shadowOf(app).getShownToasts()) {
            TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_title);
            if (text != null && title.equals(text.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private String notificationTitle(int id) {
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        // Returns null when no notification has this id. A notification without a title yields the
        // string "null".
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }
}
