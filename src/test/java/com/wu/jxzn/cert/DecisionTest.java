package com.wu.jxzn.cert;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.engineer.model.WhetherAuthenticationModel;
import com.wu.jxzn.ui.main.ui.PersonalInformation2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deciding a certification: the back office's decision reaches the user as a push, and the me page follows it. */
@RunWith(RobolectricTestRunner.class)
public class DecisionTest {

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
        assertEquals(1, CertSupport.post("/ashx/user/saveuserShenQingRenZheng.ashx", 2, apply).getIntValue("code"));
        CertSupport.signIn(2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        MainActivity.navigation.setSelectedItemId(R.id.navigation_notifications);
        ImageView ivsm = main.findViewById(R.id.ivsm);
        TestUtil.waitFor(() -> ivsm.getDrawable() != null && icon(ivsm) == R.mipmap.ic_xin_rzz);

        // The push is lost while the app has not subscribed yet: decide again until the me page follows it.
        for (int i = 0; i < 40 && icon(ivsm) != R.mipmap.ic_xin_ysm; i++) {
            CertSupport.decide(2, "realname", true);
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(R.mipmap.ic_xin_ysm, icon(ivsm));
        ShadowNotificationManager notifications = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
        boolean notified = false;
        for (Notification n : notifications.getAllNotifications()) {
            notified |= "realname passed".equals(n.extras.getString(Notification.EXTRA_TITLE));
        }
        assertTrue(notified);

        main.findViewById(R.id.llsmrz).performClick();
        Intent[] started = new Intent[1];
        TestUtil.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && started[0].getComponent() != null && started[0].getComponent().getClassName().equals(PersonalInformation2Activity.class.getName()));
        assertEquals(1, ((WhetherAuthenticationModel) started[0].getSerializableExtra("whetherAuthenticationModel")).getState().intValue());
        controller.pause().stop().destroy();
    }
}
