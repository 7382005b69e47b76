/*
 * Runs ConversationActivity under Robolectric as user 1, in the conversation with customer service
 * opened through the helpers in Chats. Before each test, the camera, storage and microphone
 * permissions are granted. Most tests call open(), which builds the activity from the session
 * intent and waits for the history to load. Each test then sends a text, an expression, a picture,
 * a file or a voice note through the screen's own controls, and reads the rows back through the
 * adapter. To check what comes from the other side, the tests have user 2 send through the API, or
 * rely on received history rows. The recorder shadow registered for this class writes a file
 * wherever recording goes, so a voice note has something to upload.
 */
package com.wu.jxzn.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.session.ConversationActivity;
import com.wu.jxzn.ui.session.adapter.SessionNewsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import wx.com.filepicker.activity.ImagePickActivity;
import wx.com.filepicker.activity.NormalFilePickActivity;
import wx.com.filepicker.filter.entity.ImageFile;
import wx.com.filepicker.filter.entity.NormalFile;

import static com.wu.jxzn.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Config annotation puts WritingMediaRecorder in place of MediaRecorder's shadow for every
 * test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConversationTest.WritingMediaRecorder.class)
public class ConversationTest {

    /** Android's recorder as Robolectric shadows it, which also leaves a file where the recording goes. */
    @Implements(MediaRecorder.class)
    public static class WritingMediaRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void start() {
            // The parent's start runs first, so the recorder's state changes as usual before the
            // file is written.
            super.start();
            // getOutputPath is the file the activity chose for the recording. Writing four bytes
            // there leaves a non-empty file that can be sent.
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[]{0, 0, 0, 24});
            } catch (IOException e) {
                // Wrapped in an unchecked exception because this start() override declares no
                // IOException.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Both fields are set by open(), so the tests that read them call open() first.
     */
    private ConversationActivity activity;
    private RecyclerView list;

    @Before
    public void grant() {
        // Granted before each test, so the screen's permission checks for the camera, storage and
        // microphone pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /** User 1 opens the conversation; its card and history show. */
    private void open() {
        activity = Robolectric.buildActivity(ConversationActivity.class, Chats.intent(Chats.open(1))).setup().get();
        list = activity.findViewById(R.id.rv);
        // More than four items means the history has been loaded into the list.
        waitFor(() -> list.getAdapter().getItemCount() > 4);
    }

    private static TextView text(RecyclerView.ViewHolder row, int id) {
        return row.itemView.findViewById(id);
    }

    @Test
    public void ownMessagesShowOnTheRightAndReceivedOnesOnTheLeft() {
        open();
        // Rows are bound from position 1 onward; only the two known texts are checked, and any
        // other row passes.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = Chats.row(list, i);
            String shown = text(row, R.id.tv_nr).getText().toString();
            if (shown.equals("Welcome, how can we help?")) {
                assertTrue(row instanceof SessionNewsAdapter.LeftHolder);
            } else if (shown.equals("Do you sell spectrometers?")) {
                assertTrue(row instanceof SessionNewsAdapter.RightHolder);
            }
        }
        // The row that shows the customer service name is a received row.
        assertTrue(Chats.rowShowing(list, R.id.tv_kf_name) instanceof SessionNewsAdapter.LeftHolder);
    }

    @Test
    public void openingAConversationClearsItsUnreadCount() {
        // Chats.open creates the conversation first, so that user 2's send can find it through
        // Chats.chat.
        Chats.open(1);
        Chats.send(2, "Are you there?");
        // The unread count is a string, so a message from user 2 must make it something other than
        // "0".
        assertNotEquals("0", Chats.chat(1).getIntChatMessNoReadCount());
        open();
        // Only opening the screen is done between the two reads, so the screen itself cleared the
        // count.
        assertEquals("0", Chats.chat(1).getIntChatMessNoReadCount());
    }

    @Test
    public void aTextWithAnExpressionIsSentAndShown() {
        open();
        activity.findViewById(R.id.iv_fj).performClick();
        activity.findViewById(R.id.ll_bq).performClick();
        // Gives the pager 100 ms on the main looper to build its pages before the first grid is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        GridView expressions = (GridView) ((android.view.ViewGroup) activity.findViewById(R.id.viewpager)).getChildAt(0);
        // Clicking position 0 inserts the first expression into the input.
        expressions.performItemClick(null, 0, 0);
        EditText input = activity.findViewById(R.id.et_srk);
        input.append("hello");
        activity.findViewById(R.id.iv_fs).performClick();

        // The text keeps its expression tag; the assert below shows one ImageSpan laid over it, so
        // the expression shows as a picture.
        waitFor(() -> text(Chats.lastRow(list), R.id.tv_nr).getText().toString().equals("<emt>1</emt>hello"));
        RecyclerView.ViewHolder row = Chats.lastRow(list);
        assertTrue(row instanceof SessionNewsAdapter.RightHolder);
        Spanned shown = (Spanned) text(row, R.id.tv_nr).getText();
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
        // Sending clears the input.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aPictureAndAFileAreSentAndAReceivedFileDownloads() throws Exception {
        open();
        File picture = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A small 40×30 PNG is written to the cache for the picker's result.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.ll_xc).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePickActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<ImageFile> images = new ArrayList<>(List.of(new ImageFile(picture.getPath())));
        // The picked picture is fed back under the extra key "ResultPickImage", as the picker
        // would return it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", images));
        // The bubble counts as sent once the picture shows and the progress bar is gone.
        waitFor(() -> Chats.lastRow(list).itemView.findViewById(R.id.iv_tp).getVisibility() == View.VISIBLE
                && Chats.lastRow(list).itemView.findViewById(R.id.pb_bar).getVisibility() == View.GONE);

        File document = new File(activity.getCacheDir(), "quote.pdf");
        Files.write(document.toPath(), "%PDF-1.4".getBytes());
        activity.findViewById(R.id.ll_fj).performClick();
        pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(NormalFilePickActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<NormalFile> files = new ArrayList<>(List.of(new NormalFile(document)));
        // Files come back under the key "ResultPickFILE".
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", files));
        waitFor(() -> "quote.pdf".equals(text(Chats.lastRow(list), R.id.tv_wj_mc).getText().toString())
                && Chats.lastRow(list).itemView.findViewById(R.id.pb_bar).getVisibility() == View.GONE);

        // rowShowing returns the first row with a file view. Here that is a received file in the
        // history, before the two just sent.
        RecyclerView.ViewHolder received = Chats.rowShowing(list, R.id.ll_wj);
        assertEquals("price-list.txt", text(received, R.id.tv_wj_mc).getText().toString());
        received.itemView.findViewById(R.id.ll_wj).performClick();
        // String.valueOf keeps the check from failing on a null toast before any toast has been
        // shown.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("price-list.txt"));
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast ends with the saved path after its first ':', and the file at that path holds
        // the downloaded text.
        assertEquals("Price list\n", new String(Files.readAllBytes(new File(toast.substring(toast.indexOf(':') + 1)).toPath())));
    }

    /** A reply that reaches the server before a picked picture takes the bubble's place, shown on its own side. */
    @Test
    public void aReplyTakingABubblesPlaceShowsOnTheLeft() throws Exception {
        open();
        // end is the position where the next row will be added.
        int end = list.getAdapter().getItemCount();
        File picture = new File(activity.getCacheDir(), "reply.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The reply is stored on the server before the picture is picked.
        Chats.send(2, "One moment please");
        activity.findViewById(R.id.ll_xc).performClick();
        ArrayList<ImageFile> images = new ArrayList<>(List.of(new ImageFile(picture.getPath())));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickImage", images));
        // Right after picking, the new bubble at end belongs to the user.
        assertTrue(laidOut(end) instanceof SessionNewsAdapter.RightHolder);

        // The count reaches end + 2 once both the reply and the picture are in the list.
        waitFor(() -> list.getAdapter().getItemCount() == end + 2);
        // The reply now holds position end, so the picture's bubble has moved down one place.
        RecyclerView.ViewHolder reply = laidOut(end);
        assertEquals("One moment please", text(reply, R.id.tv_nr).getText().toString());
        assertTrue(reply instanceof SessionNewsAdapter.LeftHolder);
    }

    /** The row that the list itself shows at the position, after a layout pass. */
    private RecyclerView.ViewHolder laidOut(int position) {
        // Measures and lays out the list at its current size, because
        // findViewHolderForAdapterPosition only returns holders bound in a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aVoiceIsRecordedAndSentAndAReceivedVoicePlays() throws InterruptedException {
        open();
        // iv_et_long swaps the input for the hold-to-talk button tv_yy.
        activity.findViewById(R.id.iv_et_long).performClick();
        View talk = activity.findViewById(R.id.tv_yy);
        assertEquals(View.VISIBLE, talk.getVisibility());
        // Pressing shows the recording popup and starts the recorder, which writes its file.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Sleeps 1.1 s of real time and idles the looper for 1 s, so the recording lasts over a
        // second.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The UP event is timed 1000 ms after the DOWN; releasing hides the popup and sends the
        // voice note.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        waitFor(() -> Chats.lastRow(list).itemView.findViewById(R.id.ll_yy).getVisibility() == View.VISIBLE
                && Chats.lastRow(list) instanceof SessionNewsAdapter.RightHolder);
        // The recording was held for about a second, and the row shows 1.
        assertEquals("1", text(Chats.lastRow(list), R.id.tv_apv).getText().toString());

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each MediaPlayer created from now on has its shadow collected here.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Gives the received voice's source a 3000 ms length, so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:8089/files/greeting.mp4"),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        RecyclerView.ViewHolder received = Chats.rowShowing(list, R.id.ll_yy);
        assertTrue(received instanceof SessionNewsAdapter.LeftHolder);
        received.itemView.findViewById(R.id.ll_yy).performClick();
        // Idling runs the preparation and start that the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        // The first player created is the one the received voice started.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }
}
