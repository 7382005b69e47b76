/*
 * Seeds an expert profile for user 1 through the apply endpoint and signs in with
 * CertSupport.signIn, which also drops the cached RxNewHttp client. It then opens the expert
 * screen, waits for its lists and name to load from the server, and checks the honour, education
 * and experience lists and the remark. Finally it deletes entries by long-pressing and confirming
 * the dialog. The deletions depend on the seeded counts: one honour and two education entries.
 */
package com.wu.jxzn.cert;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.main.ui.BecomeAnExpertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Become an expert: the signed-in user's expert profile with its entries, one deleted after confirming. */
@RunWith(RobolectricTestRunner.class)
public class BecomeAnExpertTest {

    /**
     * A JSON object holding one field, as each profile list entry needs.
     */
    private static JSONObject entry(String field, String value) {
        JSONObject entry = new JSONObject();
        entry.put(field, value);
        return entry;
    }

    @Test
    public void profileShowsItsEntriesAndAConfirmedDeleteRemovesOne() throws Exception {
        JSONObject profile = new JSONObject();
        JSONObject base = entry("mark", "Calibrates balances");
        base.put("consult_cost_isface", 0);
        base.put("consult_cost", 300);
        profile.put("baseInfo", base);
        // Two education entries, so deleting one later leaves a count of 1.
        profile.put("eduinfo", new JSONArray(java.util.List.of(entry("school_name", "Tsinghua"), entry("school_name", "Fudan"))));
        profile.put("expinfo", new JSONArray(java.util.List.of(entry("project_name", "LIMS"), entry("project_name", "HPLC"))));
        JSONObject honour = entry("honor_name", "Patent");
        honour.put("honor_type", 1);
        honour.put("honor_ishide", 0);
        profile.put("honorinfo", new JSONArray(java.util.List.of(honour)));
        // A code of 1 in the envelope means the server accepted the profile.
        assertEquals(1, CertSupport.post("/api/new/engineer/apply", 1, profile).getIntValue("code"));
        CertSupport.signIn(1);

        BecomeAnExpertActivity expert = Robolectric.buildActivity(BecomeAnExpertActivity.class).setup().get();
        ListView honours = expert.findViewById(R.id.lv_shzl);
        ListView education = expert.findViewById(R.id.lv_jxjl);
        // The honour list is set only after the profile loads, so the wait first checks that an
        // adapter exists.
        TestUtil.waitFor(() -> honours.getAdapter() != null && honours.getAdapter().getCount() == 1);
        TestUtil.waitFor(() -> "Buyer".equals(((TextView) expert.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(2, education.getAdapter().getCount());
        assertEquals(2, ((ListView) expert.findViewById(R.id.lv_jl)).getAdapter().getCount());
        assertEquals("Calibrates balances", ((TextView) expert.findViewById(R.id.mark)).getText().toString());

        // Calls the long-click listener directly for position 0 with a null row view; this opens a
        // confirmation dialog and deletes nothing yet.
        honours.getOnItemLongClickListener().onItemLongClick(honours, null, 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_positive).performClick();
        // The deletion goes through the server, and the list shrinks only after it answers, hence
        // the wait.
        TestUtil.waitFor(() -> honours.getAdapter().getCount() == 0);

        // Position 1 removes the second education entry, leaving one.
        education.getOnItemLongClickListener().onItemLongClick(education, null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        TestUtil.waitFor(() -> education.getAdapter().getCount() == 1);
    }
}
