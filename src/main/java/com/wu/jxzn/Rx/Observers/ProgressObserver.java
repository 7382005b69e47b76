package com.wu.jxzn.Rx.Observers;

import android.content.Context;

import com.wu.jxzn.ui.BaseActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * A BaseObserver bound to the screen that made the request: while the request runs, that screen's
 * progress dialog shows (keeping the text that showProgressDialog gave it, if the screen opened it
 * already), and it closes when the request ends.
 */
public abstract class ProgressObserver<T> extends BaseObserver<T> {

    private final Context mContext;

    public ProgressObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showProgressDialog(null);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        dismissProgress();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismissProgress();
    }

    private void dismissProgress() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).dismissProgressDialog();
        }
    }
}
