/*
 * A Robolectric test in which user 2 edits the own expert profile on BecomeAnExpertActivity. It
 * changes the introduction on the skills screen, renames an existing project, and adds a new one.
 * Each edit screen is built from the intent the profile started, so it begins from the profile's
 * stored entry. Saving finishes that screen and the profile reloads. The test therefore waits for
 * both before reading the profile's fields or project list again.
 */
package com.wu.jxzn.expert;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.authentication.Skills2Activity;
import com.wu.jxzn.ui.engineer.authentication.WorkExperience2Activity;
import com.wu.jxzn.ui.main.ui.BecomeAnExpertActivity;
import com.wu.jxzn.utils.flow.FlowTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.wu.jxzn.TestUtil.signIn;
import static com.wu.jxzn.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The certified engineer (user 2) edits the own expert profile. Runs after the engineer package's tests, which
 * count user 2's seeded entries (test classes run in alphabetical order against one server).
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertProfileEditTest {

    @Test
    public void editScreensStartFromTheStoredEntriesAndTheProfileShowsWhatTheySave() {
        signIn(2);
        BecomeAnExpertActivity expert = Robolectric.buildActivity(BecomeAnExpertActivity.class).setup().get();
        ListView projects = expert.findViewById(R.id.lv_jl);
        // The adapter is set only after the load answers, and three projects show before the list
        // is expanded.
        waitFor(() -> projects.getAdapter() != null && projects.getAdapter().getCount() == 3);
        // The first project's title is kept so the edit screen's prefilled name can be compared
        // with it.
        String seeded = title(projects, 0);

        // Base information: the skills screen starts from the stored bean; the introduction is changed.
        expert.findViewById(R.id.iv_bj_top3).performClick();
        Skills2Activity skills = Robolectric.buildActivity(Skills2Activity.class, started(expert)).setup().get();
        EditText introduction = skills.findViewById(R.id.et_zwjs);
        // The introduction field must start from the text the profile shows in mark.
        assertEquals(text(expert, R.id.mark), introduction.getText().toString());
        FlowTagLayout labels = skills.findViewById(R.id.size_flow_layout);
        waitFor(() -> labels.getChildCount() == 3);
        introduction.setText("Climate and vibration testing");
        skills.findViewById(R.id.ll_xyb).performClick();
        // Both conditions are awaited because the profile reloads only after the skills screen has
        // saved and finished.
        waitFor(() -> skills.isFinishing() && "Climate and vibration testing".equals(text(expert, R.id.mark)));

        // An existing project: its screen starts from the entry, and the new name replaces the old one.
        projects.getAdapter().getView(0, null, projects).findViewById(R.id.iv_bj).performClick();
        WorkExperience2Activity project = Robolectric.buildActivity(WorkExperience2Activity.class, started(expert)).setup().get();
        EditText name = project.findViewById(R.id.tv_name);
        // The project screen starts with the name of the entry whose edit button was clicked.
        assertEquals(seeded, name.getText().toString());
        name.setText("Climate chamber recommissioning");
        project.findViewById(R.id.ll_tj).performClick();
        // title renders a fresh row view, so it reflects the reloaded data.
        waitFor(() -> project.isFinishing() && "Climate chamber recommissioning".equals(title(projects, 0)));

        // A new project is added after the others.
        expert.findViewById(R.id.ll_tj_xm).performClick();
        WorkExperience2Activity added = Robolectric.buildActivity(WorkExperience2Activity.class, started(expert)).setup().get();
        ((EditText) added.findViewById(R.id.tv_name)).setText("Salt spray chamber");
        ((EditText) added.findViewById(R.id.et_ks)).setText("2020-01");
        ((EditText) added.findViewById(R.id.et_js)).setText("2021-06");
        ((EditText) added.findViewById(R.id.et_ms)).setText("Installation");
        // The current adapter is kept so the reload can be detected: the profile installs a new
        // adapter object after the save.
        Object shown = projects.getAdapter();
        added.findViewById(R.id.ll_tj).performClick();
        waitFor(() -> added.isFinishing() && projects.getAdapter() != shown);
        expert.findViewById(R.id.xmjy).performClick();
        // Expanding shows the four stored projects plus the new one, so the new project sits at
        // index 4.
        assertEquals(5, projects.getAdapter().getCount());
        assertEquals("Salt spray chamber", title(projects, 4));
        // The entered months appear with dots and are joined by "--".
        assertEquals("2020.01--2021.06", text(projects.getAdapter().getView(4, null, projects), R.id.tv_time));
    }

    private static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        // The one-element array holds the intent the lambda found. That intent is removed from the
        // queue, so it is not seen twice.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String title(ListView list, int position) {
        // Passing null as the convertView builds a new row each call, so no layout of the ListView
        // is needed.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_title)).getText().toString();
    }

    private static String text(Object parent, int id) {
        // The parent may be an Activity or a View. Any other object fails the cast to View.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
