package com.wu.jxzn.Rx;

import android.content.Context;
import android.text.TextUtils;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.ApiService.NewSyncServerService;
import com.wu.jxzn.utils.SharedPreferencesUtils;

/**
 * The client of NewSyncServerService. Its base URL is the http_new_base_url setting of the given
 * context, and every request carries the signed-in user ("userID" in SharedPreferencesUtils) in the
 * userID header, since most of its calls name no user.
 */
public class RxNewHttp {

    private static RxNewHttp instance;
    private String baseUrl;
    private NewSyncServerService syncServerService;
    private Context appContext;

    public static synchronized RxNewHttp getInstance() {
        if (instance == null) {
            instance = new RxNewHttp();
        }
        return instance;
    }

    public synchronized NewSyncServerService getSyncServer(Context context) {
        // The latest caller's application: the header follows the user signed in there.
        appContext = context.getApplicationContext();
        String url = context.getString(R.string.http_new_base_url);
        if (syncServerService == null || !url.equals(baseUrl)) {
            baseUrl = url;
            syncServerService = RxHttp.createRetrofit(url, chain -> {
                String userId = SharedPreferencesUtils.getString(appContext, "userID");
                if (TextUtils.isEmpty(userId)) {
                    return chain.proceed(chain.request());
                }
                return chain.proceed(chain.request().newBuilder().header("userID", userId).build());
            }).create(NewSyncServerService.class);
        }
        return syncServerService;
    }
}
