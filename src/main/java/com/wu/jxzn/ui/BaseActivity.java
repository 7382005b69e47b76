package com.wu.jxzn.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.wu.jxzn.R;
import com.wu.jxzn.utils.ActivityManagerUtil;
import com.wu.jxzn.utils.AppConfig;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The base of every screen: the status bar mode the screen asks for, its progress dialog and
 * toasts, the RxBus subscriptions it adds (unsubscribed when it is destroyed), and the stack of
 * open screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Whether the screen is on, kept by the receiver of the screen on/off broadcasts.
     */
    private static boolean screenOn = true;

    protected BaseActivity mActivity;
    protected ActivityManagerUtil activityManagerUtil;
    private ProgressDialog progressDialog;
    private Toast toast;
    private CompositeSubscription compositeSubscription;

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            screenOn = !Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppConfig.context = getApplicationContext();
        activityManagerUtil = ActivityManagerUtil.getInstance();
        activityManagerUtil.addActivity(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
        setStatusBar();
    }

    /**
     * Binds the screen's views after its layout is set, for the screens that do not bind them themselves.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    private void setStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = 0;
        if (isUseFullScreenMode()) {
            // The content is drawn under a transparent status bar; screens pad their top bar with
            // ScreenUtil.getStatusBarHeight.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        }
        if (isUseBlackFontWithStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Whether the screen is drawn under a transparent status bar.
     */
    protected boolean isUseFullScreenMode() {
        return false;
    }

    /**
     * Whether the status bar's text and icons are dark.
     */
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }

    /**
     * The status bar's colour resource when the screen is not in full screen mode.
     */
    protected int getStatusBarColor() {
        return R.color.colorPrimaryDark;
    }

    /**
     * Whether the screen is on.
     */
    public boolean getBroadcastReceiver() {
        return screenOn;
    }

    public void toastShow(String message) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * Shows the screen's progress dialog with the message; a null message keeps the text of a
     * dialog that is showing already.
     */
    public void showProgressDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (message != null || !progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Keeps the subscription until the screen is destroyed.
     */
    public void addSubscription(Subscription subscription) {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
        unregisterReceiver(screenReceiver);
        activityManagerUtil.removeActivity(this);
        super.onDestroy();
    }
}
