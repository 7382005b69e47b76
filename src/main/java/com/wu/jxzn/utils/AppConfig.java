package com.wu.jxzn.utils;

import android.content.Context;

import com.wu.jxzn.ui.engineer.model.EngineerBaseInfo;
import com.wu.jxzn.ui.engineer.model.EngineerInformationSetModel;

/**
 * Values the running app shares between screens.
 */
public class AppConfig {

    /**
     * The application context, kept by BaseActivity; RxHttp reads its settings through it.
     */
    public static Context context;

    /** The signed-in user's id, besides "userID" in SharedPreferencesUtils */
    public static String userID;

    /** The screen that sent the user to sign in (UserAuthentication.recordForwardData) */
    public static Class<?> currentClass;

    /** The last located position; 0 until a location arrives */
    public static double strLat;
    public static double strLong;

    /** The engineer certification being filled in, step by step */
    public static EngineerBaseInfo engineerBaseInfo = new EngineerBaseInfo();
    public static EngineerInformationSetModel setModel = new EngineerInformationSetModel();
}
