/*
 * Serializes a value with its Gson adapter into UTF-8 JSON held in an in-memory okio buffer. It
 * then wraps those bytes as a request body labelled application/json.
 */
package com.cyvobex.sparkhub.http.app_json_coverter_adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * describe :对象转化为 JSON 请求体
 */

final class AppJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType mediaType
            = MediaType.get("application/json; charset=UTF-8");
    private static final Charset charset = StandardCharsets.UTF_8;

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    AppJsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    public RequestBody toRequestBody(T value) throws IOException {
        Buffer buffer = new Buffer();

        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), charset);
        // newJsonWriter carries over this Gson instance's output settings, such as null handling
        // and pretty printing.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the JSON writer and the OutputStreamWriter beneath it; otherwise
        // characters still held in the writer would never reach the buffer.
        jsonWriter.close();
        // readByteString drains the buffer, so the body holds the full encoded bytes before the
        // request is sent.
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
