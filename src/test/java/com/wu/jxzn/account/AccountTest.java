/*
 * Drives the account screens under Robolectric against a local HTTP server on port 8089, checking
 * e-mail and phone login, registration, password reset, the agreement and privacy links and the
 * login gate on the main screen. The small helpers type into fields, click views, read the SMS
 * code back from the server and chain a full registration, so later tests can register an account
 * and then log in with it. Results arrive asynchronously, so tests poll with waitFor on a toast,
 * on isFinishing or on stored preferences before asserting. UNIQUE keeps phone numbers and e-mail
 * addresses distinct between runs against the same server.
 */
package com.wu.jxzn.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.login.ChangePasswordActivity;
import com.wu.jxzn.ui.login.LoginActivity;
import com.wu.jxzn.ui.login.LoginNumberActivity;
import com.wu.jxzn.ui.login.RegisterActivity;
import com.wu.jxzn.ui.main.ui.WebViewUrlActivity;
import com.wu.jxzn.utils.AppConfig;
import com.wu.jxzn.utils.SharedPreferencesHttpUtils;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.view.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static com.wu.jxzn.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login, phone login, registration and password reset screens, their links and the login gate. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The toast the login form shows in the last form-check case, where the e-mail and password
     * pass but fl_ty has never been clicked.
     */
    private static final String AGREE = "\u8bf7\u540c\u610f\u300a\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u534f\u8bae\u300b";

    /** A phone number and e-mail address no other run of the tests has registered. */
    private static final String UNIQUE = String.format("%08d", System.currentTimeMillis() % 100000000L);

    /**
     * Sets the text directly without key events; the cast throws ClassCastException if the id is
     * not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the view's click listener at once on the test thread; anything the
     * listener sends to the server finishes later, which is why callers then wait.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The code that the server stand-in "sent" to the phone. */
    static String smsCode(String tele) throws Exception {
        // The server keeps the last code it issued for each phone number and returns it inside an
        // envelope whose data object holds code. The number goes into the query unencoded, which
        // works for plain digits. If data is absent, getJSONObject returns null and the getString
        // call throws.
        try (InputStream in = new URL("http://127.0.0.1:8089/stand-in/sms?userTele=" + tele).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getString("code");
        }
    }

    /** Fills in the e-mail login form, ticks the agreement and logs in; the screen stays up on a failure. */
    static LoginActivity emailLogin(String email, String password) {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before any typing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_yx, email);
        type(login, R.id.et_mm, password);
        // Ticks the agreement; without it the form stops at the AGREE message and never contacts
        // the server.
        click(login, R.id.fl_ty);
        // Cleared before the click so a toast left over from an earlier login cannot end the wait
        // below at once.
        ShadowToast.reset();
        click(login, R.id.bt_dl);
        // Either outcome ends the wait: success finishes the screen and failure shows a toast.
        // Callers tell them apart through isFinishing and the toast text.
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    /** Asks the screen for a code for the phone (bt_djs) and types in the code the phone got. */
    private static void requestCode(Activity activity, String tele, int codeField) throws Exception {
        // The same id bt_djs is the code button on every screen that calls this helper.
        TextView button = activity.findViewById(R.id.bt_djs);
        click(activity, R.id.bt_djs);
        // Seeing 60s or 59s in the countdown shows the request was accepted and the timer started;
        // accepting both covers one tick passing before the poll. Only after this is the code
        // fetched, so the server has already recorded it.
        waitFor(() -> button.getText().toString().contains("60s") || button.getText().toString().contains("59s"));
        type(activity, codeField, smsCode(tele));
    }

    /** Registers through the registration screen. */
    private static RegisterActivity register(String tele, String email, String password) throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_no, tele);
        // The code is requested after et_no is filled, because the button checks the phone number
        // first (an invalid number only toasts).
        requestCode(register, tele, R.id.et_yzm);
        type(register, R.id.et_yx, email);
        type(register, R.id.et_mm, password);
        type(register, R.id.et_mm2, password);
        click(register, R.id.fl_ty);
        click(register, R.id.bt_dl);
        // Registration succeeds only when the screen finishes; on success it also starts
        // LoginActivity, which registeredAccountCanLogIn reads.
        waitFor(() -> register.isFinishing());
        return register;
    }

    @Test
    public void emailLoginStoresTheUserAndClosesLogin() {
        // A wrong password for an existing account keeps the screen open and answers with the
        // server's error text as a toast.
        LoginActivity wrong = emailLogin("buyer@example.com", "654321");
        assertFalse(wrong.isFinishing());
        assertEquals("wrong e-mail address or password", ShadowToast.getTextOfLatestToast());

        LoginActivity login = emailLogin("buyer@example.com", "123456");
        assertTrue(login.isFinishing());
        // A successful login stores the user id and the entered account in SharedPreferences and
        // also sets the static AppConfig.userID.
        assertEquals("1", SharedPreferencesUtils.getString(login, "userID"));
        assertEquals("buyer@example.com", SharedPreferencesUtils.getString(login, "userEnterAccount"));
        assertEquals("1", AppConfig.userID);
    }

    @Test
    public void formChecksAnswerWithTheirMessages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row is e-mail, password and expected toast, ordered as the form checks them: empty
        // e-mail, malformed e-mail, empty password, password under six characters, then the
        // agreement. Every row makes its own check the first one to fail.
        String[][] cases = {
                {"", "123456", "\u8bf7\u8f93\u5165\u767b\u5f55\u90ae\u7bb1!"},
                {"buyer@example", "123456", "\u8bf7\u8f93\u5165\u6b63\u786e\u90ae\u7bb1\u5730\u5740!"},
                {"buyer@example.com", "", "\u8bf7\u8f93\u5165\u5bc6\u7801!"},
                {"buyer@example.com", "12345", "\u5bc6\u7801\u81f3\u5c11\u516d\u4f4d!"},
                {"buyer@example.com", "123456", AGREE},
        };
        // No waiting here, since these checks toast during performClick itself, before any
        // request.
        for (String[] c : cases) {
            type(login, R.id.et_yx, c[0]);
            type(login, R.id.et_mm, c[1]);
            click(login, R.id.bt_dl);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(login.isFinishing());

        LoginNumberActivity number = Robolectric.buildActivity(LoginNumberActivity.class).setup().get();
        // Ten digits, one short of a phone number, so bt_djs answers with its message instead of
        // sending a request.
        type(number, R.id.et_yx, "1380000000");
        click(number, R.id.bt_djs);
        assertEquals("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801!", ShadowToast.getTextOfLatestToast());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_no, "13800000001");
        type(register, R.id.et_yzm, "123456");
        type(register, R.id.et_yx, "buyer@example.com");
        type(register, R.id.et_mm, "123456");
        // Every other field is valid and fl_ty is never clicked, yet the mismatch message appears,
        // so registration compares the two passwords before it checks the agreement.
        type(register, R.id.et_mm2, "1234567");
        click(register, R.id.bt_dl);
        assertEquals("两次密码不一致!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneLoginWithTheSmsCodeAndTheCountdown() throws Exception {
        LoginNumberActivity number = Robolectric.buildActivity(LoginNumberActivity.class).setup().get();
        type(number, R.id.et_yx, "13800000002");
        // A code the server never issued; the form checks pass, and the refusal arrives later as a
        // toast, hence the wait for its text.
        type(number, R.id.et_mm, "000000");
        click(number, R.id.fl_ty);
        click(number, R.id.bt_dl);
        waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));

        requestCode(number, "13800000002", R.id.et_mm);
        TextView button = number.findViewById(R.id.bt_djs);
        // The code button stays disabled while its countdown runs.
        assertFalse(button.isClickable());
        // Moves the main looper's clock 61 seconds ahead, past the 60-second countdown, so the
        // button's text resets and it becomes clickable again.
        shadowOf(number.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("\u83b7\u53d6\u9a8c\u8bc1\u7801", button.getText().toString());
        assertTrue(button.isClickable());

        // The issued code that requestCode typed is still in et_mm, and fl_ty is still ticked from
        // before, so this second attempt logs in.
        click(number, R.id.bt_dl);
        waitFor(number::isFinishing);
        assertEquals("2", SharedPreferencesUtils.getString(number, "userID"));
        // The phone login stores the account's e-mail address, not the phone number, as
        // userEnterAccount.
        assertEquals("supplier@example.com", SharedPreferencesUtils.getString(number, "userEnterAccount"));
    }

    @Test
    public void registeredAccountCanLogIn() throws Exception {
        // UNIQUE is always eight digits (for example 12345678), so "139" + UNIQUE gives an
        // eleven-digit number such as 13912345678.
        String email = "new" + UNIQUE + "@example.com";
        RegisterActivity register = register("139" + UNIQUE, email, "secret1");
        // The intent the registration screen started when it finished; it must lead back to login.
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = emailLogin(email, "secret1");
        assertTrue(login.isFinishing());
        assertEquals(email, SharedPreferencesUtils.getString(login, "userEnterAccount"));
    }

    @Test
    public void passwordResetReplacesThePassword() throws Exception {
        String tele = "137" + UNIQUE;
        String email = "reset" + UNIQUE + "@example.com";
        // Registers first so the reset has a known account whose old password can be shown to stop
        // working.
        register(tele, email, "before1");

        LoginActivity asked = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_wjma opens the reset screen. Its captured intent is used to build that screen, so the
        // screen gets whatever extras login passed.
        click(asked, R.id.tv_wjma);
        Intent open = shadowOf(asked).getNextStartedActivity();
        ChangePasswordActivity reset = Robolectric.buildActivity(ChangePasswordActivity.class, open).setup().get();
        type(reset, R.id.et_no, tele);
        requestCode(reset, tele, R.id.et_yzm);
        type(reset, R.id.et_yx, email);
        type(reset, R.id.et_mm, "after12");
        type(reset, R.id.et_mm2, "after12");
        click(reset, R.id.bt_dl);
        waitFor(reset::isFinishing);
        // Finishing the reset also finishes the login screen that opened it, and the reset then
        // starts a fresh LoginActivity.
        assertTrue(asked.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());

        // Afterwards the old password is refused and only the new one logs in.
        assertFalse(emailLogin(email, "before1").isFinishing());
        assertTrue(emailLogin(email, "after12").isFinishing());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        // Both link addresses are read from SharedPreferencesHttpUtils under these keys, so they
        // are stored before the screen is built.
        SharedPreferencesHttpUtils.putString(RuntimeEnvironment.getApplication(), "serviceagreement", "http://127.0.0.1:8089/files/agreement.html");
        SharedPreferencesHttpUtils.putString(RuntimeEnvironment.getApplication(), "privacypolicy", "http://127.0.0.1:8089/files/privacy.html");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_yhfwxy);
        // Each getNextStartedActivity call removes one intent, so the two calls return the
        // agreement and privacy intents in click order.
        Intent agreement = shadowOf(login).getNextStartedActivity();
        click(login, R.id.tv_yszc);
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewUrlActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/files/agreement.html", agreement.getStringExtra("url"));
        assertEquals(WebViewUrlActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/files/privacy.html", privacy.getStringExtra("url"));
    }

    @Test
    public void signedOutTheMessagesTabAsksForLoginAndOpensAfterIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomViewPager pager = main.findViewById(R.id.view_pager);
        // navigation is a static field on MainActivity. Selecting the dashboard while signed out
        // starts login, records MainActivity in AppConfig.currentClass and leaves the pager on
        // page 0.
        MainActivity.navigation.setSelectedItemId(R.id.navigation_dashboard);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(MainActivity.class, AppConfig.currentClass);
        assertEquals(0, pager.getCurrentItem());

        assertTrue(emailLogin("buyer@example.com", "123456").isFinishing());
        MainActivity.navigation.setSelectedItemId(R.id.navigation_dashboard);
        // After a successful login, the same selection switches the pager to item 2 instead of
        // asking for login again.
        assertEquals(2, pager.getCurrentItem());
    }
}
