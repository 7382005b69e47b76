/*
 * Robolectric tests of the publish form. form(choice) signs in, opens the chooser dialog from the
 * lists screen, clicks the given choice and builds SupplyDemandAddActivity from the intent that
 * starts. The first test fills every field, picks a region through three levels of
 * SelectRegionActivity, adds requirements through SpecificActivity and a picture through a faked
 * picker result, then submits and finds the post first in the demand list. The second test submits
 * an almost empty form again and again to check that each toast names the first empty field, in
 * form order.
 */
package com.wu.jxzn.supply;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.event.SpecificEvent;
import com.wu.jxzn.rxjava.RxBus;
import com.wu.jxzn.ui.engineer.authentication.SelectRegionActivity;
import com.wu.jxzn.ui.engineer.model.SelectRegionModel;
import com.wu.jxzn.ui.supplydemand.SpecificActivity;
import com.wu.jxzn.ui.supplydemand.SupplyDemandActivity;
import com.wu.jxzn.ui.supplydemand.SupplyDemandAddActivity;
import com.wu.jxzn.ui.supplydemand.fragment.DemandFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import wx.com.filepicker.activity.ImagePickActivity;
import wx.com.filepicker.filter.entity.ImageFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a supply or demand post, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class SupplyDemandPublishTest {

    /**
     * The choice id decides the kind of post: R.id.ic_gx_wyzr gives the "我要找人" form with the
     * people-count row ll_rs, and R.id.wyjjs gives "我要解决事情" without it.
     */
    private SupplyDemandAddActivity form(int choice) {
        TestUtil.signIn(1);
        SupplyDemandActivity lists = Robolectric.buildActivity(SupplyDemandActivity.class).setup().get();
        lists.findViewById(R.id.ll_fb).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        Intent intent = shadowOf(lists).getNextStartedActivity();
        assertEquals(SupplyDemandAddActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SupplyDemandAddActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * DatePicker months count from zero, so updateDate(2027, 0, 20) is January 20 and the field
     * reads "2027.1.20"; idling the main looper runs the posted work so the field is set before
     * the caller reads it.
     */
    private static void pickDate(Activity activity, int id, int day) {
        activity.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2027, 0, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aDemandForPeopleIsPublishedWithRegionRequirementsAndPictureAndListed() throws Exception {
        SupplyDemandAddActivity add = form(R.id.ic_gx_wyzr);
        // Camera and storage permissions are granted before the picture is picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals("我要找人", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_rs).getVisibility());
        // nanoTime makes the title unique, so the first demand row can be matched to this run's
        // post and not to an earlier one.
        String title = "Need two testers " + System.nanoTime();
        type(add, R.id.c_title_et, title);
        type(add, R.id.c_company_et, "Buyer Labs");
        type(add, R.id.c_contact_et, "Wang");
        type(add, R.id.c_contact_phone_et, "13800000001");
        type(add, R.id.c_cost_et, "800");
        type(add, R.id.c_peopleNum_et, "2");
        pickDate(add, R.id.c_begintime_tv2, 5);
        pickDate(add, R.id.c_endtime_tv3, 20);
        assertEquals("2027.1.20", ((TextView) add.findViewById(R.id.c_endtime_tv3)).getText().toString());
        // Opened again, the date dialog starts on the date chosen before.
        add.findViewById(R.id.c_begintime_tv2).performClick();
        DatePickerDialog again = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker shown = again.getDatePicker();
        assertEquals("2027.1.5", shown.getYear() + "." + (shown.getMonth() + 1) + "." + shown.getDayOfMonth());
        // Dismissed so the next ShadowDialog.getLatestDialog() call sees later dialogs, not this
        // one.
        again.dismiss();

        add.findViewById(R.id.c_city_tv2).performClick();
        Intent regionIntent = shadowOf(add).getNextStartedActivity();
        assertEquals(SelectRegionActivity.class.getName(), regionIntent.getComponent().getClassName());
        SelectRegionActivity region = Robolectric.buildActivity(SelectRegionActivity.class, regionIntent).setup().get();
        RecyclerView regions = region.findViewById(R.id.refresh_list);
        // Waits for the five entries at the top level before drilling down.
        TestUtil.waitFor(() -> regions.getAdapter() != null && regions.getAdapter().getItemCount() == 5);
        // Three clicks on the first row go down three levels; each level reloads the list, so
        // every click first waits for a bound first row.
        for (int level = 0; level < 3; level++) {
            TestUtil.waitFor(() -> regions.findViewHolderForAdapterPosition(0) != null);
            regions.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        // The chosen city comes back to the form asynchronously, so the field is waited on.
        TestUtil.waitFor(() -> "北京市".equals(((TextView) add.findViewById(R.id.c_city_tv2)).getText().toString()));

        add.findViewById(R.id.c_detailDesc_add).performClick();
        SpecificActivity specific = Robolectric.buildActivity(SpecificActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        // Each tv_tj click on the requirement screen sends one requirement back, so the form's
        // list reaches two rows.
        for (String requirement : new String[]{"Sample preparation", "Titration"}) {
            type(specific, R.id.c_xq, requirement);
            specific.findViewById(R.id.tv_tj).performClick();
        }
        TestUtil.waitFor(() -> ((ListView) add.findViewById(R.id.nl_xq)).getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_tj).getVisibility());

        // A 40×30 PNG is written to the cache so that the picked ImageFile points at a real file.
        File picture = new File(add.getCacheDir(), "site.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        add.findViewById(R.id.fj).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(ImagePickActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<ImageFile> images = new ArrayList<>(List.of(new ImageFile(picture.getPath())));
        // receiveResult delivers the picker's result list under the "ResultPickImage" key, and the
        // form then shows one picture row.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", images));
        TestUtil.waitFor(() -> ((ListView) add.findViewById(R.id.nl_tu)).getAdapter().getCount() == 1);

        add.findViewById(R.id.tv_tj).performClick();
        // A successful submit finishes the form, so the test waits for isFinishing before it
        // checks the toast.
        TestUtil.waitFor(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        SupplyDemandActivity lists = Robolectric.buildActivity(SupplyDemandActivity.class).setup().get();
        // The post is found in a newly built lists screen; the title check needs the newest post
        // to be in row 0.
        Fragment demand = lists.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DemandFragment).findFirst().get();
        RecyclerView list = demand.getView().findViewById(R.id.rv);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(title, ((TextView) first.findViewById(R.id.c_title)).getText().toString());
        // The row summary c_detailDesc2 shows "Titration", the last requirement added.
        assertEquals("Titration", ((TextView) first.findViewById(R.id.c_detailDesc2)).getText().toString());
        first.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("北京市", ((TextView) dialog.findViewById(R.id.c_city)).getText().toString());
        assertEquals("2", ((TextView) dialog.findViewById(R.id.c_peopleNum)).getText().toString());
        // The row's dialog shows the region, the people count, the ll_rw row and the one picture
        // from the form.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_rw).getVisibility());
        assertEquals(1, ((ListView) dialog.findViewById(R.id.nl_tu)).getAdapter().getCount());
    }

    @Test
    public void theFormStopsAtTheFirstEmptyFieldInFormOrder() {
        SupplyDemandAddActivity add = form(R.id.wyjjs);
        assertEquals("我要解决事情", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, add.findViewById(R.id.ll_rs).getVisibility());
        // Posting a SpecificEvent on RxBus adds a requirement without opening SpecificActivity;
        // idling the looper delivers it, and the submit button then shows.
        SpecificEvent requirement = new SpecificEvent();
        requirement.setSpecific("Electrode diagnosis");
        RxBus.getInstance().post(requirement);
        ShadowLooper.idleMainLooper();
        View submit = add.findViewById(R.id.tv_tj);
        assertEquals(View.VISIBLE, submit.getVisibility());

        // Expected toast and a field key for each step, in form order; each submit must stop at
        // the first empty field, so a field is filled only after its toast is seen.
        String[][] steps = {
                {"请输入如：需要解决什么问题", "title"}, {"选择所在地区", "region"}, {"请输入所在公司", "company"},
                {"请输入联系人", "contact"}, {"请输入联系电话", "phone"}, {"请输入开始时间", "begin"},
                {"请输入结束时间", "end"}, {"请输入薪资价格", "cost"}};
        for (String[] step : steps) {
            submit.performClick();
            // The field key is the assertion message, so a failure names the step.
            assertEquals(step[1], step[0], ShadowToast.getTextOfLatestToast());
            switch (step[1]) {
                case "title": type(add, R.id.c_title_et, "pH drift"); break;
                // The region is set by posting a SelectRegionModel on RxBus rather than by opening
                // SelectRegionActivity.
                case "region":
                    SelectRegionModel region = new SelectRegionModel();
                    region.setCity("杭州市");
                    RxBus.getInstance().post(region);
                    ShadowLooper.idleMainLooper();
                    break;
                case "company": type(add, R.id.c_company_et, "Buyer Labs"); break;
                case "contact": type(add, R.id.c_contact_et, "Wang"); break;
                case "phone": type(add, R.id.c_contact_phone_et, "13800000001"); break;
                case "begin": pickDate(add, R.id.c_begintime_tv2, 1); break;
                case "end": pickDate(add, R.id.c_endtime_tv3, 9); break;
                // The default branch handles the last key, "cost".
                default: type(add, R.id.c_cost_et, "500"); break;
            }
        }
        // the last requirement is deleted: the submit button hides again
        ((ListView) add.findViewById(R.id.nl_xq)).getAdapter().getView(0, null, null).findViewById(R.id.tvsc).performClick();
        assertEquals(View.GONE, submit.getVisibility());
        // The form never finished, because every submit in the loop stopped at a toast.
        assertTrue(!add.isFinishing());
    }
}
