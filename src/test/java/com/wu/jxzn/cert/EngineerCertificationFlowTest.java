/*
 * Drives the engineer certification screens in order for user 4, filling each one the way a user
 * would. Each step taps the control that opens the next screen. The helper next() then rebuilds
 * that screen from the intent it was started with, which is how entries travel from one screen to
 * the next. At the end, the certification state and the stored profile are read back from the
 * server and compared with the entries, and the review screen is checked for how it can be left. A
 * second test opens four of the screens empty and checks that tapping their submit controls only
 * shows a message.
 */
package com.wu.jxzn.cert;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.engineer.authentication.AcademicEducationActivity;
import com.wu.jxzn.ui.engineer.authentication.AuthenticationSubmitReviewActivity;
import com.wu.jxzn.ui.engineer.authentication.FreeTimeActivity;
import com.wu.jxzn.ui.engineer.authentication.IntroductionCertificationActivity;
import com.wu.jxzn.ui.engineer.authentication.PatentsObtainedActivity;
import com.wu.jxzn.ui.engineer.authentication.SalaryExpectationActivity;
import com.wu.jxzn.ui.engineer.authentication.SelectRegionActivity;
import com.wu.jxzn.ui.engineer.authentication.ServiceAreaActivity;
import com.wu.jxzn.ui.engineer.authentication.ServiceAreaCustomActivity;
import com.wu.jxzn.ui.engineer.authentication.SkillsActivity;
import com.wu.jxzn.ui.engineer.authentication.WorkExperienceActivity;
import com.wu.jxzn.utils.flow.FlowTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The engineer certification, step by step from its introduction to the review screen. */
@RunWith(RobolectricTestRunner.class)
public class EngineerCertificationFlowTest {

    /** The screen that the activity started, built from its Intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The lambda cannot assign a local variable, so the intent it reads is kept in this array.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue. Any intent left over from an
        // earlier click would come out first and fail the class check below.
        TestUtil.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        // Building from the started intent passes its extras, carrying the earlier steps' entries,
        // to the new screen.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** Opens the picker (once its options have come), touches the option in its middle and confirms. */
    private static void pick(View opener) {
        // The opener is clicked again on every check because the popup only appears once its
        // options have arrived.
        TestUtil.waitFor(() -> {
            opener.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        // The content view of the most recent popup is used, so a popup left open by an earlier
        // pick would be confused with this one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View wheel = popup.findViewById(R.id.address);
        // A DOWN and an UP at the same point (10, 10) of the wheel, 50 ms apart, make a tap rather
        // than a fling.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // img_guanbi confirms the option that was touched and closes the popup.
        popup.findViewById(R.id.img_guanbi).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void eachStepCarriesItsEntriesOnAndTheApplicationEndsOnTheReviewScreen() throws Exception {
        // User 4 is the one whose certification state and profile are read back at the end.
        CertSupport.signIn(4);
        // Camera permission is granted ahead of time because the honours step picks an image.
        CertSupport.grantCamera();
        IntroductionCertificationActivity intro = Robolectric.buildActivity(IntroductionCertificationActivity.class).setup().get();
        // The intro is ready only once tv_rz is visible; tapping ll_tz earlier than that would not
        // be tested as a user would see it.
        TestUtil.waitFor(() -> intro.findViewById(R.id.tv_rz).getVisibility() == View.VISIBLE);
        intro.findViewById(R.id.ll_tz).performClick();
        // The intro finishes itself as it opens the first step.
        assertTrue(intro.isFinishing());

        AcademicEducationActivity education = next(intro, AcademicEducationActivity.class);
        type(education, R.id.et_xxmc, "Tsinghua");
        pick(education.findViewById(R.id.tv_xl));
        type(education, R.id.et_sxzy, "Physics");
        type(education, R.id.et_rxsj, "2010-09");
        type(education, R.id.et_bysj, "2014-06");
        // The degree is read from the screen because pick() takes whichever option sits at the
        // touch point. It is compared with the list row below, and the server later returns it as
        // "Bachelor".
        String degree = ((TextView) education.findViewById(R.id.tv_xl)).getText().toString();
        education.findViewById(R.id.ll_tj).performClick();
        ListView entries = education.findViewById(R.id.lv_jxjl);
        // getView builds row 0 straight from the adapter, so no layout pass is needed to read the
        // added entry.
        View entry = entries.getAdapter().getView(0, null, entries);
        assertEquals(degree, ((TextView) entry.findViewById(R.id.tv_xl)).getText().toString());
        education.findViewById(R.id.ll_xyb).performClick();

        ServiceAreaActivity areas = next(education, ServiceAreaActivity.class);
        FlowTagLayout areaTags = areas.findViewById(R.id.size_flow_layout);
        // Four area tags arrive from the server; tapping the first adds one row to the chosen list
        // below.
        TestUtil.waitFor(() -> areaTags.getChildCount() == 4);
        areaTags.getChildAt(0).performClick();
        ListView chosen = areas.findViewById(R.id.lv_jxjl);
        TestUtil.waitFor(() -> chosen.getChildCount() == 1);
        FlowTagLayout fieldTags = chosen.getChildAt(0).findViewById(R.id.size_flow_yj);
        // The last field tag in that row is the one that opens the custom-field screen, as next()
        // checks.
        fieldTags.getChildAt(fieldTags.getChildCount() - 1).performClick();
        ServiceAreaCustomActivity custom = next(areas, ServiceAreaCustomActivity.class);
        type(custom, R.id.et_zdy_zd, "Salt spray");
        custom.findViewById(R.id.ll_tj).performClick();
        assertTrue(custom.isFinishing());
        // ll_xyb stays hidden until the custom field has come back to this screen; the server
        // later returns it inside the service field.
        TestUtil.waitFor(() -> areas.findViewById(R.id.ll_xyb).getVisibility() == View.VISIBLE);
        areas.findViewById(R.id.ll_xyb).performClick();

        SkillsActivity skills = next(areas, SkillsActivity.class);
        type(skills, R.id.et_zwjs, "Calibrates balances");
        type(skills, R.id.et_yynl, "English");
        skills.findViewById(R.id.tv_ny).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 here is March.
        date.updateDate(1990, 2, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FlowTagLayout labels = skills.findViewById(R.id.size_flow_layout);
        // Three labels arrive from the server; the second one is returned later as the feature
        // "Calibration,", trailing comma included.
        TestUtil.waitFor(() -> labels.getChildCount() == 3);
        labels.getChildAt(1).performClick();
        // The sex is chosen last, once the rest of the form is complete.
        ((RadioButton) skills.findViewById(R.id.radioButton2)).setChecked(true);
        skills.findViewById(R.id.ll_xyb).performClick();

        PatentsObtainedActivity honours = next(skills, PatentsObtainedActivity.class);
        // CertSupport.pick attaches a picture through ll_add_img; the wait that follows lets the
        // chooser dialog close first.
        CertSupport.pick(honours, honours.findViewById(R.id.ll_add_img));
        TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(honours, R.id.et_name, "Balance patent");
        // "2019-05" is typed with a dash, and the server returns it as "2019.05".
        type(honours, R.id.et_time, "2019-05");
        pick(honours.findViewById(R.id.tv_sf));
        honours.findViewById(R.id.ll_tj).performClick();
        // Submitting the honour opens a confirmation dialog; qd confirms it, and only then is the
        // entry added.
        ShadowDialog.getLatestDialog().findViewById(R.id.qd).performClick();
        honours.findViewById(R.id.ll_xyb).performClick();

        WorkExperienceActivity work = next(honours, WorkExperienceActivity.class);
        type(work, R.id.tv_name, "LIMS rollout");
        type(work, R.id.et_ks, "2015-01");
        type(work, R.id.et_js, "2018-12");
        type(work, R.id.et_ms, "Set up the laboratory's LIMS");
        work.findViewById(R.id.ll_tj).performClick();
        work.findViewById(R.id.ll_xyb).performClick();

        FreeTimeActivity time = next(work, FreeTimeActivity.class);
        // tv_gccs opens the region chooser, whose chosen value is written back into tv_gccs.
        time.findViewById(R.id.tv_gccs).performClick();
        SelectRegionActivity region = next(time, SelectRegionActivity.class);
        RecyclerView rows = region.findViewById(R.id.refresh_list);
        for (int level = 0; level < 3; level++) { // province, city, district: the first row of each
            // Each tap loads the next level into the same list, so every level waits for its first
            // row to be bound again.
            TestUtil.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        // The chooser closes itself after the third level.
        assertTrue(region.isFinishing());
        TextView city = time.findViewById(R.id.tv_gccs);
        // The joined region reaches time only after the chooser has returned; the server stores it
        // as province, city and area, which are compared joined with "-".
        TestUtil.waitFor(() -> city.getText().length() > 0);
        type(time, R.id.et_gxq, "Chaoyang");
        type(time, R.id.et_drzr, "Service engineer");
        // The two pickers set the start and end of the consulting week; the start is returned as
        // consult_beginweek.
        pick(time.findViewById(R.id.tv_ts_k));
        pick(time.findViewById(R.id.tv_ts_j));
        type(time, R.id.tv_zt_k, "09:00");
        type(time, R.id.tv_zt_j, "18:00");
        time.findViewById(R.id.ll_xyb).performClick();

        SalaryExpectationActivity salary = next(time, SalaryExpectationActivity.class);
        pick(salary.findViewById(R.id.ll_my));
        salary.findViewById(R.id.ll_xyb).performClick();
        AuthenticationSubmitReviewActivity review = next(salary, AuthenticationSubmitReviewActivity.class);

        // A state of 3 is what the server reports for user 4 once the application has been
        // submitted.
        assertEquals(3, CertSupport.post("/api/new/auth/engineer", 4, null).getJSONObject("data").getIntValue("state"));
        JSONObject profile = CertSupport.post("/api/new/engineer/info?userId=4", 4, null).getJSONObject("data");
        JSONObject base = profile.getJSONObject("baseInfo");
        assertEquals(city.getText().toString(), base.getString("province") + "-" + base.getString("city") + "-" + base.getString("area"));
        // The second radio button comes back from the server as this sex value.
        assertEquals("女", base.getString("sex"));
        assertEquals("Calibration,", base.getString("feature"));
        assertEquals("星期一", base.getString("consult_beginweek"));
        assertEquals(1, base.getIntValue("consult_cost_isface"));
        assertTrue(base.getString("service"), base.getString("service").contains("Salt spray"));
        assertEquals("Bachelor", profile.getJSONArray("eduinfo").getJSONObject(0).getString("education"));
        JSONObject honour = profile.getJSONArray("honorinfo").getJSONObject(0);
        assertEquals("2019.05", honour.getString("honor_time"));
        // The honour picture was uploaded, so its stored path lies under /files/.
        assertTrue(honour.getString("honor_path"), honour.getString("honor_path").contains("/files/"));
        assertEquals("LIMS rollout", profile.getJSONArray("expinfo").getJSONObject(0).getString("project_name"));

        // The back key keeps the review screen; its two buttons leave it, one for the home page.
        review.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        review.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(review.isFinishing());
        // ll_fh_sy starts MainActivity and finishes the review screen.
        review.findViewById(R.id.ll_fh_sy).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
        assertTrue(review.isFinishing());
        // A fresh review screen, built without an intent, checks that ll_fh alone finishes it.
        AuthenticationSubmitReviewActivity again = Robolectric.buildActivity(AuthenticationSubmitReviewActivity.class).setup().get();
        again.findViewById(R.id.ll_fh).performClick();
        assertTrue(again.isFinishing());
    }

    /** The steps that check on tapping stop at their first missing entry with its message and open nothing. */
    @Test
    public void eachStepNamesItsFirstMissingEntry() {
        // Each screen is built empty, with no intent, so its first required entry is missing.
        AcademicEducationActivity education = Robolectric.buildActivity(AcademicEducationActivity.class).setup().get();
        education.findViewById(R.id.ll_tj).performClick();
        assertEquals("请输入学校名称", ShadowToast.getTextOfLatestToast());
        education.findViewById(R.id.ll_xyb).performClick();
        assertEquals("没有找到提交教育信息", ShadowToast.getTextOfLatestToast());
        // Nothing is started when there is no entry to carry on.
        assertNull(shadowOf(education).getNextStartedActivity());

        PatentsObtainedActivity honours = Robolectric.buildActivity(PatentsObtainedActivity.class).setup().get();
        honours.findViewById(R.id.ll_tj).performClick();
        assertEquals("添加证书名称", ShadowToast.getTextOfLatestToast());
        // No shown dialog holds qd, so the confirmation was never opened.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.findViewById(R.id.qd) != null));

        WorkExperienceActivity work = Robolectric.buildActivity(WorkExperienceActivity.class).setup().get();
        work.findViewById(R.id.ll_tj).performClick();
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        // ll_xyb stays hidden while no project has been added.
        assertEquals(View.GONE, work.findViewById(R.id.ll_xyb).getVisibility());

        ServiceAreaCustomActivity custom = Robolectric.buildActivity(ServiceAreaCustomActivity.class).setup().get();
        custom.findViewById(R.id.ll_tj).performClick();
        assertEquals("请输入自定义领域", ShadowToast.getTextOfLatestToast());
        // The custom screen stays open without its field.
        assertFalse(custom.isFinishing());
    }
}
