/*
 * Drives the "me" screens under Robolectric: settings, binding an e-mail, feedback, the three
 * information pages, the homepage and certification details, all against the local server on port
 * 8089. Each test picks a user through TestUtil.signIn, builds its screen, and then polls with
 * waitFor, because the screens fill in from asynchronous server answers. The call helper talks to
 * the server directly, both to seed data (an approved real-name application) and to read back what
 * a screen saved (the cover address). AccountTest.emailLogin is reused to show that an e-mail
 * bound on the settings screen can log in.
 */
package com.wu.jxzn.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.model.WhetherAuthenticationModel;
import com.wu.jxzn.ui.login.LoginActivity;
import com.wu.jxzn.ui.main.ui.BecomeAnExpertActivity;
import com.wu.jxzn.ui.main.ui.BindEmailActivity;
import com.wu.jxzn.ui.main.ui.CertificationChoiceActivity;
import com.wu.jxzn.ui.main.ui.DetailsCertificationActivity;
import com.wu.jxzn.ui.main.ui.DynamicActivity;
import com.wu.jxzn.ui.main.ui.LaboratoryAccreditationActivity;
import com.wu.jxzn.ui.main.ui.PersonalInformation2Activity;
import com.wu.jxzn.ui.main.ui.PersonalInformation3Activity;
import com.wu.jxzn.ui.main.ui.PersonalInformationActivity;
import com.wu.jxzn.ui.main.ui.SetUpActivity;
import com.wu.jxzn.ui.main.ui.SuggestionFeedbackActivity;
import com.wu.jxzn.ui.main.ui.WebViewUrlActivity;
import com.wu.jxzn.utils.SharedPreferencesHttpUtils;
import com.wu.jxzn.utils.SharedPreferencesUtils;
import com.wu.jxzn.utils.ObservableScrollView;
import com.wu.jxzn.utils.UserAuthentication;
import com.wu.jxzn.view.NestedListView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import wx.com.filepicker.filter.entity.ImageFile;

import static com.wu.jxzn.TestUtil.signIn;
import static com.wu.jxzn.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, bind e-mail, feedback, my homepage and the information pages. */
@RunWith(RobolectricTestRunner.class)
public class MePagesTest {

    /**
     * Sets the text directly; the id must be an EditText or the cast fails.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Runs the view's click listener at once; server work it starts completes later.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Reads the current text; the id must be a TextView, which includes EditText and Button.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Removes and returns the class name of the next intent the activity started; if none was
     * started, getNextStartedActivity returns null and this throws.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Acts on the most recently created dialog only, so it must be called right after the click
     * that opened that dialog.
     */
    private static void clickDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    @Test
    public void settingsShowTheAccountCheckTheVersionAndLogOut() {
        signIn(1);
        // The package info Robolectric reports for the app itself; it is changed in place, so the
        // settings screen sees the change.
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // With versionCode 0, the version the server reports counts as newer, so the update check
        // shows tv_gxbs and its dialog.
        installed.versionCode = 0;
        SharedPreferencesHttpUtils.putString(RuntimeEnvironment.getApplication(), "privacypolicy", "http://127.0.0.1:8089/files/privacy.html");
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // Both the account fields and the update marker fill in from separate server answers, so
        // the wait covers both.
        waitFor(() -> text(setUp, R.id.tv_no).length() > 0 && setUp.findViewById(R.id.tv_gxbs).getVisibility() == View.VISIBLE);
        // The eleven-digit phone number is shown with its middle four digits starred: three kept,
        // four stars, last four kept.
        assertEquals("138****0001", text(setUp, R.id.tv_no));
        assertEquals("buyer@example.com", text(setUp, R.id.tv_emil));
        // User 1 already has an e-mail address, so the bind row stays hidden.
        assertEquals(View.GONE, setUp.findViewById(R.id.ll_emil_bd).getVisibility());

        // ll_grsmrz opens the privacy policy page with the address stored under privacypolicy.
        click(setUp, R.id.ll_grsmrz);
        Intent privacy = shadowOf(setUp).getNextStartedActivity();
        assertEquals(WebViewUrlActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/files/privacy.html", privacy.getStringExtra("url"));

        click(setUp, R.id.ll_versionUpdate);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null);
        assertEquals("发现新版本1.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
        // The negative button dismisses the update offer so the logout dialog that follows becomes
        // the latest dialog.
        clickDialog(R.id.dialog_negative);

        // Logging out takes two taps, bt_tc and then the dialog's positive button. It sets userID
        // to "-1", ends authentication, finishes settings and starts login.
        click(setUp, R.id.bt_tc);
        clickDialog(R.id.dialog_positive);
        assertEquals("-1", SharedPreferencesUtils.getString(setUp, "userID"));
        assertFalse(UserAuthentication.authentication(setUp));
        assertTrue(setUp.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(setUp));
    }

    @Test
    public void boundEmailLogsInAndReachesTheSettings() {
        // User 3 has no e-mail address yet, which is why the wait expects ll_emil_bd to be
        // visible.
        signIn(3);
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        waitFor(() -> setUp.findViewById(R.id.ll_emil_bd).getVisibility() == View.VISIBLE && text(setUp, R.id.tv_no).length() > 0);
        click(setUp, R.id.ll_emil_bd);
        // Built from the intent settings started, so the bind screen gets the extras settings
        // passed.
        BindEmailActivity bind = Robolectric.buildActivity(BindEmailActivity.class, shadowOf(setUp).getNextStartedActivity()).setup().get();
        type(bind, R.id.et_email, "phone3@example.com");
        type(bind, R.id.et_mm, "bound12");
        type(bind, R.id.et_mm2, "bound12");
        click(bind, R.id.ic_tj);
        waitFor(bind::isFinishing);
        // After the bind screen closes, settings shows the new address, but only once its
        // refreshed data arrives, hence the wait.
        waitFor(() -> "phone3@example.com".equals(text(setUp, R.id.tv_emil)));
        assertEquals(View.GONE, setUp.findViewById(R.id.ll_emil_bd).getVisibility());

        // Logging in with the bound address and password stores user 3 again, showing the e-mail
        // was attached to the same account.
        assertTrue(AccountTest.emailLogin("phone3@example.com", "bound12").isFinishing());
        assertEquals("3", SharedPreferencesUtils.getString(setUp, "userID"));
    }

    @Test
    public void feedbackClosesOnlyWhenSent() {
        SuggestionFeedbackActivity feedback = Robolectric.buildActivity(SuggestionFeedbackActivity.class).setup().get();
        // tv_jyyh chooses a feedback type, which the form requires before it checks content.
        click(feedback, R.id.tv_jyyh);
        type(feedback, R.id.et_jy, "The order list loads slowly");
        type(feedback, R.id.et_dh, "13800000001");
        click(feedback, R.id.ic_tj);
        waitFor(() -> "please sign in first".equals(ShadowToast.getTextOfLatestToast()));
        // Submitting while signed out leaves the screen open with the server's refusal.
        assertFalse(feedback.isFinishing());

        // Signing in between attempts changes the stored user, and the already-open form picks it
        // up at the next submit without being rebuilt.
        signIn(1);
        click(feedback, R.id.ic_tj);
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功,谢谢你的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formChecksAnswerWithTheirMessages() {
        signIn(1);
        BindEmailActivity bind = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
        // Rows are e-mail, password, confirmation and expected toast, in the order the bind form
        // checks them: empty e-mail, malformed e-mail, empty password, password under six
        // characters, empty confirmation, then mismatch.
        String[][] bindCases = {
                {"", "123456", "123456", "请输入登录邮箱地址"},
                {"a@b", "123456", "123456", "请输入正确登录邮箱地址"},
                {"a@example.com", "", "123456", "请设置邮箱登录密码"},
                {"a@example.com", "12345", "12345", "邮箱登录密码不得少于6位"},
                {"a@example.com", "123456", "", "请输入确认密码"},
                {"a@example.com", "123456", "654321", "两次密码不一致"},
        };
        for (String[] c : bindCases) {
            type(bind, R.id.et_email, c[0]);
            type(bind, R.id.et_mm, c[1]);
            type(bind, R.id.et_mm2, c[2]);
            click(bind, R.id.ic_tj);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }

        SuggestionFeedbackActivity feedback = Robolectric.buildActivity(SuggestionFeedbackActivity.class).setup().get();
        // With no type chosen, the type check comes before any content check.
        click(feedback, R.id.ic_tj);
        assertEquals("请选择问题反馈类型", ShadowToast.getTextOfLatestToast());
        // tv_qtfk chooses a type so the rows below reach the content and phone checks.
        click(feedback, R.id.tv_qtfk);
        // Content must be longer than five characters: "12345" fails and "123456" passes.
        // "23800000001" has eleven digits but is refused, so the phone check looks at more than
        // length.
        String[][] feedbackCases = {
                {"", "13800000001", "请输入反馈内容"},
                {"12345", "13800000001", "请输入反馈内容5字以上"},
                {"123456", "", "请输入手机号"},
                {"123456", "23800000001", "请输入正确手机号"},
        };
        for (String[] c : feedbackCases) {
            type(feedback, R.id.et_jy, c[0]);
            type(feedback, R.id.et_dh, c[1]);
            click(feedback, R.id.ic_tj);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the failed checks closes either screen.
        assertFalse(bind.isFinishing() || feedback.isFinishing());
    }

    /**
     * Every information page reads its state and reason from a WhetherAuthenticationModel extra
     * named whetherAuthenticationModel, so each page is built with that intent.
     */
    private static Activity information(Class<? extends Activity> page, int state) {
        WhetherAuthenticationModel model = new WhetherAuthenticationModel();
        model.setState(state);
        model.setReason("blurred photo");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("whetherAuthenticationModel", model);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void informationPagesShowTheStateAndLeadOn() {
        // State 2 shows the failure title, and tvnr starts with the reason set by information().
        Activity expert = information(PersonalInformationActivity.class, 2);
        assertEquals("审核失败", text(expert, R.id.tv_title));
        assertTrue(text(expert, R.id.tvnr).startsWith("原因:blurred photo"));
        // ll_fh_sy leads each page to its own application screen: expert, real-name choice and
        // laboratory accreditation.
        click(expert, R.id.ll_fh_sy);
        assertEquals(BecomeAnExpertActivity.class.getName(), nextStarted(expert));

        Activity realName = information(PersonalInformation2Activity.class, 0);
        assertEquals("你还没有实名", text(realName, R.id.tv_title));
        click(realName, R.id.ll_fh_sy);
        assertEquals(CertificationChoiceActivity.class.getName(), nextStarted(realName));

        Activity lab = information(PersonalInformation3Activity.class, 1);
        assertEquals("实验室认证已上传", text(lab, R.id.tv_title));
        click(lab, R.id.ll_fh_sy);
        assertEquals(LaboratoryAccreditationActivity.class.getName(), nextStarted(lab));
    }

    /** A call to the server stand-in as the given user (POST with a JSON body when one is given); the answer's data. */
    private static Object call(String path, int userId, Object body) throws IOException {
        // Connects as a GET. Once a body is given, setDoOutput and writing to the output stream
        // turn the request into a POST.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:8089" + path).openConnection();
        // The server reads the acting user from this userID header.
        http.setRequestProperty("userID", String.valueOf(userId));
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = http.getInputStream()) {
            // Returns the envelope's data as whatever type fastjson parsed, so the caller casts
            // it.
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).get("data");
        }
    }

    @Test
    public void homepageShowsTheUserAndArticlesAndTakesANewCover() throws IOException {
        signIn(2);
        DynamicActivity homepage = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        NestedListView2 articles = homepage.findViewById(R.id.rv);
        // User 2's name and seven articles arrive from the server separately, so the wait checks
        // both.
        waitFor(() -> articles.getAdapter().getCount() == 7 && "Supplier".equals(text(homepage, R.id.tv_name)));
        // tvdt shows the article count, matching the seven rows of the list.
        assertEquals("7", text(homepage, R.id.tvdt));
        assertEquals("专家", text(homepage, R.id.tvpj));

        ObservableScrollView scrollView = homepage.findViewById(R.id.scrollView);
        // scrollTo triggers the scroll view's listener, which the page uses to recolour the title
        // bar text in llbjtp. At offset 275 the expected colour is 128,128,128.
        scrollView.scrollTo(0, 275);
        assertEquals(Color.rgb(128, 128, 128), ((TextView) homepage.findViewById(R.id.llbjtp).findViewById(R.id.tvbt)).getCurrentTextColor());

        // Granting both permissions in advance lets ll_bj go straight to the picker instead of
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(homepage, R.id.ll_bj);
        // The picker is started for a result, and its intent is needed to deliver the result back.
        Intent picker = shadowOf(homepage).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("cover", ".png");
        // A real 8x8 PNG, so the upload has a file that decodes as an image.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(new ImageFile(picture.getPath()));
        // The picker's answer: a list of ImageFile under ResultPickImage, which the page uploads
        // as the new cover.
        shadowOf(homepage).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
        waitFor(() -> "封面设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The homepage info data is the stored cover address, which now points under the server's
        // files path.
        assertTrue(((String) call("/api/new/homepage/info", 2, null)).startsWith("http://127.0.0.1:8089/files/"));
    }

    @Test
    public void certificationDetailsAreStarredOut() throws IOException {
        // The real-name application fields are posted straight to the server as user 3, then
        // approved through the decide endpoint, so the details screen has a passed record to show.
        JSONObject application = new JSONObject();
        application.put("quserId", "3");
        application.put("qRenZhengType", "1");
        application.put("qRenzhengName", "Zhang San");
        application.put("qRenzhengNumber", "110101199003074514");
        application.put("qRenzhengZhengPic", "front.png");
        application.put("qRenzhengFanPic", "back.png");
        call("/ashx/user/saveuserShenQingRenZheng.ashx", 3, application);
        // The empty JSONObject body makes call send a POST.
        call("/stand-in/certification/decide?userID=3&kind=realname&pass=1", 3, new JSONObject());

        signIn(3);
        DetailsCertificationActivity details = Robolectric.buildActivity(DetailsCertificationActivity.class).setup().get();
        waitFor(() -> text(details, R.id.tv_name).length() > 0);
        assertEquals("个人实名认证", text(details, R.id.tv_include_name));
        // The nine-character name keeps its first character and shows eight stars.
        assertEquals("Z********", text(details, R.id.tv_name));
        // The 18-character ID number keeps its first three and last four characters, with the 11
        // between them starred.
        assertEquals("110***********4514", text(details, R.id.tv_sfz));
    }
}
