/*
 * Runs real RxHttp and RxNewHttp calls under Robolectric and checks which ProgressObserver
 * callback each one reaches. Each test subscribes an observer that writes into the shared result
 * array. It then polls until the first slot is filled, idling the main looper so that work posted
 * to the main thread runs. The tests check a successful answer's fields and its progress dialog, a
 * failure carrying the server's message, and a connection to a port with no listener.
 */
package com.wu.jxzn.Rx;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.Observers.ProgressObserver;
import com.wu.jxzn.ui.BaseActivity;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.login.model.VerificationSetModel;
import com.wu.jxzn.ui.main.model.UserInformationModel;
import com.wu.jxzn.ui.main.ui.model.VersionUpdateGetModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ConnectException;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The HTTP layer against the server stand-in (scripts/services.sh start): the envelope's code decides
 * between onSuccess and onFailure, and a server that does not answer ends in onFailure too.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /**
     * Slot 0 takes the data on success or the Throwable on failure, and slot 1 takes the message
     * on failure; JUnit makes a new instance for each test, so each test starts with an empty
     * array.
     */
    private final Object[] result = new Object[2];

    private <T> ProgressObserver<T> observer(Context context) {
        return new ProgressObserver<T>(context) {
            @Override
            public void onSuccess(T data) {
                result[0] = data;
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                result[0] = e;
                result[1] = errorMsg;
            }
        };
    }

    private void await() throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds; when time runs out it returns without
        // failing, and the checks after it fail instead.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(50);
            // Idling runs the tasks posted to the main looper, so callbacks delivered there happen
            // during the wait.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void codeOneReachesOnSuccessWithTheData() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RxHttp.getInstance().getSyncServer().getappnewFix()
                .compose(RxSchedulers.observableIO2Main(activity))
                .subscribe(this.<VersionUpdateGetModel>observer(activity));
        // The dialog is read right after subscribe, before any wait; it is expected to show then
        // and to be hidden once the answer has arrived.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        await();
        VersionUpdateGetModel model = (VersionUpdateGetModel) result[0];
        assertEquals("1", model.getAppCompare());
        assertEquals("1.0", model.getAppEditionShow());
        assertFalse(progress.isShowing());
    }

    @Test
    public void otherCodeReachesOnFailureWithTheServersMessage() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RxHttp.getInstance().getSyncServer().getVerifcation(new VerificationSetModel())
                .compose(RxSchedulers.observableIO2Main(activity))
                .subscribe(this.<VerificationGetModel>observer(activity));
        await();
        // Both the Throwable's message and errorMsg are expected to carry the same text.
        assertEquals("the phone number is missing", ((Throwable) result[0]).getMessage());
        assertEquals("the phone number is missing", result[1]);
    }

    @Test
    public void serverThatDoesNotAnswerReachesOnFailureWithRxExceptionUtilsText() throws Exception {
        int port;
        // Binding port 0 gets a free port from the system; closing the socket at once leaves
        // nothing listening there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String closed = "http://127.0.0.1:" + port + "/";
        Context app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        // This context hands out Resources whose getString returns the closed address for
        // http_new_base_url, so the RxNewHttp server built with it points at that port; other ids
        // go to the real resources.
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.http_new_base_url ? closed : super.getString(id);
                    }
                };
            }
        };
        RxNewHttp.getInstance().getSyncServer(context).getGetMyInfo()
                .compose(RxSchedulers.observableIO2Main(context))
                .subscribe(this.<UserInformationModel>observer(context));
        await();
        // A refused connection comes back as ConnectException, with the observer's message set to
        // the fixed network error text checked below.
        assertTrue(result[0] instanceof ConnectException);
        assertEquals("网络连接异常，请检查您的网络状态", result[1]);
    }
}
