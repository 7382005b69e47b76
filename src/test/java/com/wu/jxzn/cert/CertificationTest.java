/*
 * Drives the company and personal certification forms, the supplier application and its record
 * page, and the laboratory accreditation form as user 1, with camera permission granted before
 * each test. Pictures reach each form through CertSupport.pick, and each upload is awaited through
 * its label or dialog before the form is submitted. A successful submission moves to the results
 * screen or closes the form, and some tests then read the server's record through CertSupport.post
 * or decide. The last test checks which message each form shows for its first bad field.
 */
package com.wu.jxzn.cert;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.main.ui.CertificationApply2Activity;
import com.wu.jxzn.ui.main.ui.CertificationApplyActivity;
import com.wu.jxzn.ui.main.ui.CertificationChoiceActivity;
import com.wu.jxzn.ui.main.ui.CertificationSubmissionResultsActivity;
import com.wu.jxzn.ui.main.ui.LaboratoryAccreditationActivity;
import com.wu.jxzn.ui.main.ui.SupplierApplyActivity;
import com.wu.jxzn.ui.main.ui.SupplierApplyRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.view.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company and personal certification, the supplier application and the laboratory accreditation. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    /**
     * Each test runs in a new application, so signing in also drops the cached RxNewHttp client.
     * Otherwise that client would read preferences from an application that no longer exists.
     */
    @Before
    public void signIn() throws Exception {
        CertSupport.signIn(1);
        CertSupport.grantCamera();
    }

    /**
     * Polls until the activity has started something, then checks it is the expected screen. The
     * one-element array carries the intent out of the lambda, which can only capture effectively
     * final variables.
     */
    private static void waitForStart(android.app.Activity activity, Class<?> screen) {
        Intent[] started = new Intent[1];
        TestUtil.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void companyCertificationUploadsEachPictureThenSubmitsAndClosesTheChoice() throws Exception {
        CertificationChoiceActivity choice = Robolectric.buildActivity(CertificationChoiceActivity.class).setup().get();
        // ll_qy_rz leads from the choice screen to the company form, which is then built
        // separately without that intent.
        choice.findViewById(R.id.ll_qy_rz).performClick();
        waitForStart(choice, CertificationApplyActivity.class);
        CertificationApplyActivity form = Robolectric.buildActivity(CertificationApplyActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_mc)).setText("Acme Labs");
        ((EditText) form.findViewById(R.id.et_xy)).setText("91110000600037341L");
        // Each pair is a picture slot and the label that reports its upload. Each upload is
        // awaited before the next pick, so each label reflects its own picture.
        int[][] slots = {{R.id.iv_zp1, R.id.tv_yyzz}, {R.id.iv_zp2, R.id.tv_sfzm}, {R.id.iv_zp3, R.id.tv_sffm}};
        for (int[] slot : slots) {
            CertSupport.pick(form, form.findViewById(slot[0]));
            TextView label = form.findViewById(slot[1]);
            TestUtil.waitFor(() -> label.getText().toString().contains("上传成功"));
        }
        form.findViewById(R.id.ic_tj_rzxx).performClick();
        // Submitting starts the results screen and closes the form.
        waitForStart(form, CertificationSubmissionResultsActivity.class);
        assertTrue(form.isFinishing());
        // The choice screen that opened the form closes too.
        assertTrue(choice.isFinishing());
        // After submission, the realname record's state on the server reads 3.
        assertEquals(3, CertSupport.post("/api/new/auth/realname", 1, null).getJSONObject("data").getIntValue("state"));
    }

    @Test
    public void personalCertificationSubmitsTheIdCardAndItsPictures() throws Exception {
        CertificationApply2Activity form = Robolectric.buildActivity(CertificationApply2Activity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_mc)).setText("Li Lei");
        ((EditText) form.findViewById(R.id.et_xy)).setText("11010519491231002X");
        // The personal form has only the two ID card slots, iv_zp2 and iv_zp3.
        CertSupport.pick(form, form.findViewById(R.id.iv_zp2));
        TestUtil.waitFor(() -> ((TextView) form.findViewById(R.id.tv_sfzm)).getText().toString().contains("上传成功"));
        CertSupport.pick(form, form.findViewById(R.id.iv_zp3));
        TestUtil.waitFor(() -> ((TextView) form.findViewById(R.id.tv_sffm)).getText().toString().contains("上传成功"));
        form.findViewById(R.id.ic_tj_rzxx).performClick();
        waitForStart(form, CertificationSubmissionResultsActivity.class);
        assertTrue(form.isFinishing());
    }

    @Test
    public void supplierApplicationIsSubmittedAndShownByTheRecord() {
        SupplierApplyActivity form = Robolectric.buildActivity(SupplierApplyActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_gycp)).setText("Centrifuges");
        ((EditText) form.findViewById(R.id.et_ppzzs)).setText("Eppendorf");
        ((EditText) form.findViewById(R.id.et_xm)).setText("Han Mei");
        ((EditText) form.findViewById(R.id.et_dh)).setText("13800000009");
        form.findViewById(R.id.ic_tj).performClick();
        // The form closes only after the server accepts the application.
        TestUtil.waitFor(form::isFinishing);
        assertEquals("申请信息提交成功!", ShadowToast.getTextOfLatestToast());
        SupplierApplyRecordActivity record = Robolectric.buildActivity(SupplierApplyRecordActivity.class).setup().get();
        // The record page shows ll_sqzt2 once it has loaded the submitted application.
        TestUtil.waitFor(() -> record.findViewById(R.id.ll_sqzt2).getVisibility() == View.VISIBLE);
    }

    @Test
    public void laboratoryAccreditationSendsTheUploadedCertificate() throws Exception {
        LaboratoryAccreditationActivity form = Robolectric.buildActivity(LaboratoryAccreditationActivity.class).setup().get();
        // The upload shows a dialog while it runs; it is done once that latest dialog stops
        // showing.
        CertSupport.pick(form, form.findViewById(R.id.ll_add_img));
        TestUtil.waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        ((EditText) form.findViewById(R.id.et_name)).setText("Han Mei");
        ((EditText) form.findViewById(R.id.et_no)).setText("13800000009");
        ((EditText) form.findViewById(R.id.et_Email)).setText("lab@example.com");
        ((EditText) form.findViewById(R.id.et_jj)).setText("Acme Labs");
        form.findViewById(R.id.ll_xyb).performClick();
        TestUtil.waitFor(form::isFinishing);
        // Approving the laboratory record returns its data, which must carry the uploaded picture
        // in authpic. The whole envelope is the failure message.
        JSONObject decided = CertSupport.decide(1, "laboratory", true);
        assertNotNull(decided.toString(), decided.getJSONObject("data").getString("authpic"));
    }

    /** Each form stops at its first missing or malformed field with that field's message. */
    @Test
    public void formsNameTheirFirstMissingField() {
        CertificationApplyActivity company = Robolectric.buildActivity(CertificationApplyActivity.class).setup().get();
        // With nothing filled in, the company form stops at the name. Then it stops at the credit
        // code, and with both filled it stops at the missing licence picture.
        company.findViewById(R.id.ic_tj_rzxx).performClick();
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        ((EditText) company.findViewById(R.id.et_mc)).setText("Acme Labs");
        company.findViewById(R.id.ic_tj_rzxx).performClick();
        assertEquals("请输入统一社会信用代码", ShadowToast.getTextOfLatestToast());
        ((EditText) company.findViewById(R.id.et_xy)).setText("91110000600037341L");
        company.findViewById(R.id.ic_tj_rzxx).performClick();
        assertEquals("请上传公司营业执照", ShadowToast.getTextOfLatestToast());

        CertificationApply2Activity personal = Robolectric.buildActivity(CertificationApply2Activity.class).setup().get();
        ((EditText) personal.findViewById(R.id.et_mc)).setText("Li Lei");
        ((EditText) personal.findViewById(R.id.et_xy)).setText("110105194912310021");
        personal.findViewById(R.id.ic_tj_rzxx).performClick();
        assertEquals("请输入合法身份证", ShadowToast.getTextOfLatestToast());

        SupplierApplyActivity supplier = Robolectric.buildActivity(SupplierApplyActivity.class).setup().get();
        supplier.findViewById(R.id.ic_tj).performClick();
        assertEquals("请输入您的供应产品有哪些", ShadowToast.getTextOfLatestToast());
        ((EditText) supplier.findViewById(R.id.et_gycp)).setText("Centrifuges");
        ((EditText) supplier.findViewById(R.id.et_ppzzs)).setText("Eppendorf");
        ((EditText) supplier.findViewById(R.id.et_xm)).setText("Han Mei");
        ((EditText) supplier.findViewById(R.id.et_dh)).setText("12345");
        supplier.findViewById(R.id.ic_tj).performClick();
        assertEquals("请输入正确电话号码", ShadowToast.getTextOfLatestToast());

        LaboratoryAccreditationActivity lab = Robolectric.buildActivity(LaboratoryAccreditationActivity.class).setup().get();
        ((EditText) lab.findViewById(R.id.et_name)).setText("Han Mei");
        ((EditText) lab.findViewById(R.id.et_no)).setText("13800000009");
        ((EditText) lab.findViewById(R.id.et_Email)).setText("lab.example.com");
        lab.findViewById(R.id.ll_xyb).performClick();
        assertEquals("请输入正确工作邮箱", ShadowToast.getTextOfLatestToast());
        // No failed check closes its form.
        assertTrue(!supplier.isFinishing() && !lab.isFinishing() && !company.isFinishing());
    }
}
