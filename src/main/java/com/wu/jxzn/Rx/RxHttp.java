/*
 * Keeps one lazily built client per process for the first API, with its base URL read from
 * resources through AppConfig.context, which BaseActivity.onCreate sets. createRetrofit is shared
 * with RxNewHttp, which passes its user-header interceptor; both therefore get the same timeouts,
 * fastjson converter and RxJava 2 call adapter. Both getters are synchronized, so concurrent first
 * calls build one instance and one service.
 */
package com.wu.jxzn.Rx;

import com.wu.jxzn.R;
import com.wu.jxzn.Rx.ApiService.SyncServerService;
import com.wu.jxzn.Rx.Converter.FastJsonConverterFactory;
import com.wu.jxzn.utils.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The client of SyncServerService. Its base URL is the http_base_url setting, read through the
 * application context that BaseActivity keeps in AppConfig.
 */
public class RxHttp {

    private static RxHttp instance;
    private SyncServerService syncServerService;

    public static synchronized RxHttp getInstance() {
        if (instance == null) {
            instance = new RxHttp();
        }
        return instance;
    }

    public synchronized SyncServerService getSyncServer() {
        if (syncServerService == null) {
            // The service is cached after the first call, so the base URL string is read only
            // once.
            syncServerService = createRetrofit(AppConfig.context.getString(R.string.http_base_url))
                    .create(SyncServerService.class);
        }
        return syncServerService;
    }

    /**
     * Connects within 15 s and allows 30 s for each read and write. Interceptors are added as
     * application interceptors in the order given; with none, the client is plain.
     */
    static Retrofit createRetrofit(String baseUrl, okhttp3.Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        for (okhttp3.Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
