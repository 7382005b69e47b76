/*
 * Retrofit response converter that reads the whole response body into one string and has fastjson
 * parse it into the Type given at construction.
 */
package com.wu.jxzn.Rx.Converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class FastJsonResponseBodyConvert<T> implements Converter<ResponseBody, T> {

    private Type mType;

    public FastJsonResponseBodyConvert(Type type) {
        mType = type;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        //将返回结果直接解析为对象
        return JSON.parseObject(responseBody.string(), mType);
    }
}
