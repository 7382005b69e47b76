/*
 * Checks the press-and-hold recording button on TestActivity. Pressing it shows a popup, and
 * releasing it ends the recording with a toast that names the saved file. With the
 * ConversationTest.WritingMediaRecorder shadow installed, that file must exist under a "record"
 * directory with an ".mp4" ending.
 */
package com.wu.jxzn.chat;

import android.Manifest;
import android.view.MotionEvent;
import android.widget.Button;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConversationTest.WritingMediaRecorder.class)
public class VoiceRecordingScreenTest {

    @Test
    public void holdingTheButtonRecordsAndReportsWhereTheRecordingIsSaved() throws InterruptedException {
        // Both permissions are granted before the activity starts, so the press runs with storage
        // and recording access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        Button button = activity.findViewById(R.id.button);

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The 50 ms sleep sits between the down event stamped at time 0 and the up event stamped
        // at 50.
        Thread.sleep(50);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 0, 0, 0));

        String toast = ShadowToast.getTextOfLatestToast();
        // The path is cut from the toast at its first file separator, so any words before the path
        // are dropped.
        String path = toast.substring(toast.indexOf(File.separatorChar));
        assertTrue(path.contains("/record/") && path.endsWith(".mp4"));
        assertTrue(new File(path).exists());
    }
}
