/*
 * One Robolectric test walks the supply tab: a first page of ten rows, a pull-up for more, and a
 * pull-down that returns to ten. It then checks follow and chat while signed out, where both start
 * LoginActivity, and signed in, where chat starts a conversation and follow toggles the heart
 * icon. focusIcon reads that icon's resource id from the first row, and the test waits on it after
 * each reload.
 */
package com.wu.jxzn.supply;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.login.LoginActivity;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.supplydemand.SupplyDemandActivity;
import com.wu.jxzn.ui.supplydemand.fragment.SupplyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The supply and demand lists, their detail dialog, follow and chat. */
@RunWith(RobolectricTestRunner.class)
public class SupplyDemandListTest {

    @Test
    public void supplyListPagesOpensTheDialogAndAsksForLoginBeforeFollowAndChat() {
        SupplyDemandActivity activity = Robolectric.buildActivity(SupplyDemandActivity.class).setup().get();
        Fragment supply = null;
        // Keeps the last SupplyFragment found; if there is none, supply stays null and the next
        // line throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SupplyFragment) {
                supply = f;
            }
        }
        RecyclerView list = supply.getView().findViewById(R.id.rv);
        SmartRefreshLayout refresh = supply.getView().findViewById(R.id.smart);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 10);

        Gestures.pullUp(refresh, list);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() > 10);
        // The larger count is kept and only checked later, after the chat steps.
        int all = list.getAdapter().getItemCount();
        // Pull-down reloads from the start and replaces the rows, so the count drops back to
        // exactly ten.
        Gestures.pullDown(refresh, list);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 10);

        // signed out: follow opens the login screen and changes nothing
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_c_isfocus).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The row's title is read so the dialog can be shown to describe the same post.
        String title = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.c_title)).getText().toString();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.c_title)).getText().toString());
        dialog.findViewById(R.id.ivkf).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Signing in while the dialog is open makes the same chat click start a conversation
        // instead of the login screen; the start is asynchronous, so the test waits for it.
        TestUtil.signIn(1);
        dialog.findViewById(R.id.ivkf).performClick();
        TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ConversationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(all > 10);

        // signed in: follow, reload from the server, unfollow
        dialog.dismiss();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_c_isfocus).performClick();
        // Each follow click shows a dialog while its request runs; waiting for it to close lets
        // the request finish before reloading.
        TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Reloading from the server makes the icon show the stored follow state rather than a
        // local toggle.
        Gestures.pullDown(refresh, list);
        TestUtil.waitFor(() -> focusIcon(list) == R.mipmap.ic_xin_diy_xh_xz);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_c_isfocus).performClick();
        TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Gestures.pullDown(refresh, list);
        TestUtil.waitFor(() -> focusIcon(list) == R.mipmap.ic_xin_diy_xh_wxz);
    }

    private static int focusIcon(RecyclerView list) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Returns 0 when the first row is not bound, so the waiting condition stays false instead
        // of throwing NullPointerException.
        return holder == null ? 0 : shadowOf(((ImageView) holder.itemView.findViewById(R.id.c_isfocus)).getDrawable()).getCreatedFromResId();
    }
}
