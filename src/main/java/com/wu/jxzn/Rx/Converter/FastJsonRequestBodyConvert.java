/*
 * Serialises a Retrofit @Body value with fastjson into a JSON request body, UTF-8 encoded. The
 * media type is parsed once and shared by all bodies.
 */
package com.wu.jxzn.Rx.Converter;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class FastJsonRequestBodyConvert<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) {
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
    }
}
