package com.wu.jxzn.Rx;

import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Runs the request on the IO scheduler and delivers its answer on the main thread.
     */
    public static <T> ObservableTransformer<Response<T>, Response<T>> observableIO2Main(final Context context) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
