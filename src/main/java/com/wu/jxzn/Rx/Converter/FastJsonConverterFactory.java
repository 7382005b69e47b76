/*
 * Plugs fastjson into Retrofit for both directions. Every response body and every @Body parameter
 * goes through these converters, whatever its declared type, because both methods return a
 * converter and never null. Retrofit therefore stops at this factory for those types, and a
 * converter factory added after it is not consulted.
 */
package com.wu.jxzn.Rx.Converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands Retrofit the fastjson converters: FastJsonResponseBodyConvert for answers and
 * FastJsonRequestBodyConvert for @Body parameters.
 */
public class FastJsonConverterFactory extends Converter.Factory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastJsonResponseBodyConvert<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The declared body type is not passed on, so fastjson serialises the value by its runtime
        // class.
        return new FastJsonRequestBodyConvert<>();
    }
}
