/*
 * Files a real-name certification for user 2 through the server, then follows the decision from
 * the back office to the app. The me tab of MainActivity is opened, and the ivsm icon is watched
 * as it moves from the pending image to the passed one. The decision is sent again and again until
 * that change shows. The test then checks the notification posted for the decision, the state
 * carried to the personal information screen and the article counter. Last, it checks that the
 * supplier row opens the application form, and that once the form is sent the same row opens the
 * record.
 */
package com.wu.jxzn.cert;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.engineer.model.WhetherAuthenticationModel;
import com.wu.jxzn.ui.main.ui.PersonalInformation2Activity;
import com.wu.jxzn.ui.main.ui.SupplierApplyActivity;
import com.wu.jxzn.ui.main.ui.SupplierApplyRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Deciding a certification: the back office's decision reaches the user as a push, and the me page follows it, with
 * its counters and the supplier row.
 */
@RunWith(RobolectricTestRunner.class)
public class DecisionTest {

    /**
     * Compares icons by the resource id that Robolectric's shadow records for the drawable, not by
     * comparing bitmaps.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void passedCertificationIsNotifiedAndShownOnTheMePage() throws Exception {
        JSONObject apply = new JSONObject();
        apply.put("quserId", "2");
        apply.put("qRenZhengType", "1");
        apply.put("qRenzhengName", "Han Mei");
        apply.put("qRenzhengNumber", "11010519491231002X");
        apply.put("qRenzhengZhengPic", "front.png");
        apply.put("qRenzhengFanPic", "back.png");
        // A code of 1 means the server accepted the application for user 2; the sign-in and the
        // screens below depend on that record existing.
        assertEquals(1, CertSupport.post("/ashx/user/saveuserShenQingRenZheng.ashx", 2, apply).getIntValue("code"));
        CertSupport.signIn(2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // navigation is a static field of MainActivity, so it is reached through the class and is
        // only usable after setup() has built the activity.
        MainActivity.navigation.setSelectedItemId(R.id.navigation_notifications);
        ImageView ivsm = main.findViewById(R.id.ivsm);
        // getDrawable is checked first because icon() reads the drawable's shadow; ic_xin_rzz is
        // the icon for an application that has been filed but not yet decided.
        TestUtil.waitFor(() -> ivsm.getDrawable() != null && icon(ivsm) == R.mipmap.ic_xin_rzz);

        // The push is lost while the app has not subscribed yet: decide again until the me page follows it.
        for (int i = 0; i < 40 && icon(ivsm) != R.mipmap.ic_xin_ysm; i++) {
            // At most 40 rounds of 250 ms, about 10 s in all, before the assert below gives up.
            CertSupport.decide(2, "realname", true);
            Thread.sleep(250);
            // Runs the UI work the push has posted to the main looper, so the icon can change
            // before the loop condition reads it again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if none of the 40 decisions reached the me page.
        assertEquals(R.mipmap.ic_xin_ysm, icon(ivsm));
        ShadowNotificationManager notifications = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
        boolean notified = false;
        for (Notification n : notifications.getAllNotifications()) {
            // Uses |= so that any one matching notification passes; the repeated decisions above
            // may post several.
            notified |= "realname passed".equals(n.extras.getString(Notification.EXTRA_TITLE));
        }
        assertTrue(notified);

        // The llsmrz row opens the personal information screen, which may be started after other
        // screens that are still queued.
        main.findViewById(R.id.llsmrz).performClick();
        // A one-element array lets the lambda keep the intent it read. Each getNextStartedActivity
        // call removes that intent from the queue, so earlier screens are skipped until the
        // expected one appears.
        Intent[] started = new Intent[1];
        TestUtil.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && started[0].getComponent() != null && started[0].getComponent().getClassName().equals(PersonalInformation2Activity.class.getName()));
        // A state of 1 in the model passed as an extra is what the row hands over for a passed
        // certification.
        assertEquals(1, ((WhetherAuthenticationModel) started[0].getSerializableExtra("whetherAuthenticationModel")).getState().intValue());
        // The article counter counts the user's seeded articles.
        assertEquals("7", ((TextView) main.findViewById(R.id.tvwddt)).getText().toString());

        // Certified, the supplier row opens the application form, and once applied, the record.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens opened before
        }
        // The queue was drained just above, so the next started intent is the one opened by this
        // click.
        main.findViewById(R.id.ll_cwgys).performClick();
        assertEquals(SupplierApplyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Robolectric does not launch started intents, so the form is built here as a separate
        // activity.
        SupplierApplyActivity form = Robolectric.buildActivity(SupplierApplyActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_gycp)).setText("Balances");
        ((EditText) form.findViewById(R.id.et_ppzzs)).setText("Sartorius");
        ((EditText) form.findViewById(R.id.et_xm)).setText("Han Mei");
        ((EditText) form.findViewById(R.id.et_dh)).setText("13800000002");
        form.findViewById(R.id.ic_tj).performClick();
        // The form finishes itself once the server has accepted the submission.
        TestUtil.waitFor(form::isFinishing);
        // The click is repeated on each check because the row only changes its target after the me
        // page learns of the application. Each click adds one started intent, and each check
        // removes one.
        TestUtil.waitFor(() -> {
            main.findViewById(R.id.ll_cwgys).performClick();
            return SupplierApplyRecordActivity.class.getName().equals(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        });
        // Runs the activity through the rest of its lifecycle so that it releases what it holds
        // before the next test.
        controller.pause().stop().destroy();
    }
}
