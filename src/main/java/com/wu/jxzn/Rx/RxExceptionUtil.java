/*
 * Maps a failed request's throwable to a user-facing message by its class, checking the classes in
 * the order written. An HTTP error keeps its status code, so a 404 gives the message ending in
 * 404.
 */
package com.wu.jxzn.Rx;

import com.alibaba.fastjson.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a transport or parse error into the text shown to the user.
 */
public class RxExceptionUtil {

    public static String exceptionHandler(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请检查您的网络状态";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接异常，请检查您的网络状态";
        } else if (e instanceof HttpException) {
            return "网络异常，错误码 " + ((HttpException) e).code();
        } else if (e instanceof JSONException) {
            return "数据解析错误";
        }
        // Any other throwable, null included, gets the generic unknown-error text.
        return "未知错误";
    }
}
