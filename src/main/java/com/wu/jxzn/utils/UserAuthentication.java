package com.wu.jxzn.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wu.jxzn.ui.login.LoginActivity;

/**
 * Whether a user is signed in ("userID" in SharedPreferencesUtils; "-1" once signed out), and the
 * way to sign in: the login screen opens over the current one, which the user comes back to when
 * login finishes.
 */
public class UserAuthentication {

    /** The screen to open after login, and the "type" it is opened with */
    public static Class<?> forwardClass;
    public static int forwardType;

    public static boolean authentication(Context context) {
        String userId = SharedPreferencesUtils.getString(context, "userID");
        return !TextUtils.isEmpty(userId) && !"-1".equals(userId);
    }

    public static void authenticationLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Records where the user started a job that needs a login: the screen that asked (kept in
     * AppConfig.currentClass), the screen the job leads to (null when it stays there) and the
     * "type" that screen is opened with.
     */
    public static void recordForwardData(Class<?> currentClass, Class<?> forward, int type) {
        AppConfig.currentClass = currentClass;
        forwardClass = forward;
        forwardType = type;
    }
}
