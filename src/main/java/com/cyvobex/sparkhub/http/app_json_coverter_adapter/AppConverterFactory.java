/*
 * Plugs into Retrofit to convert HTTP bodies. A response declared as String goes to a separate
 * string converter. Every other response type, and every request type, goes through one shared
 * Gson instance using the adapter for the exact declared type.
 */
package com.cyvobex.sparkhub.http.app_json_coverter_adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class AppConverterFactory extends Converter.Factory {
    public static AppConverterFactory createDefault() {
        return create(new Gson());
    }

    public static AppConverterFactory create(Gson gson) {
        // Failing here at creation means the converters built later never hold a null Gson.
        if (gson == null) throw new NullPointerException("gson == null");
        return new AppConverterFactory(gson);
    }

    private final Gson gson;

    private AppConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The match is exact, so a response declared as CharSequence or Object still goes through
        // Gson.
        if (type == String.class) {
            return AppStringResponseBodyConverter.Companion.getInstance();
        } else {
            // TypeToken keeps generic arguments, so BaseWalletModel<AccountInfoList> gets an
            // adapter that also builds the nested data object.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new AppJsonResponseBodyConverter<>(gson, adapter);
        }
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // There is no String shortcut on this side: a String argument is written as a JSON string,
        // so abc is sent with surrounding quotes.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new AppJsonRequestBodyConverter<>(gson, adapter);
    }
}
