/*
 * Base RxJava observer for responses wrapped in Response. onNext sends code 1 to onSuccess with
 * the payload, and any other code to onFailure with the server message. onError turns the
 * throwable into a message through RxExceptionUtil before calling onFailure.
 */
package com.wu.jxzn.Rx.Observers;

import com.wu.jxzn.Rx.Response;
import com.wu.jxzn.Rx.RxExceptionUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<Response<T>> {


    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    /**
     * Final, so subclasses cannot bypass the code check.
     */
    @Override
    public final void onNext(@NonNull Response<T> response) {
        if (response.getCode() == 1) { //请求成功
            onSuccess(response.getData());
        } else {
            onFailure(new Exception(response.getMessage()), response.getMessage());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onFailure(e, RxExceptionUtil.exceptionHandler(e));
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, String errorMsg);

}
