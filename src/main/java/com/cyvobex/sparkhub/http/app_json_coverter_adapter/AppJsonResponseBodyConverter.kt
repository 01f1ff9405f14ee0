/*
 * Converts a response body to T by unwrapping the envelope's data field with AppConverterUtils and
 * reading the result with a Gson type adapter.
 */
package com.cyvobex.sparkhub.http.app_json_coverter_adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.StringReader

class AppJsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        return parseBody(value)
    }

    fun parseBody(value: ResponseBody): T {
        val body = value.string()
        return value.use { it ->
            val s = AppConverterUtils.extractData(body)
            // A blank data field, as extractData returns for null or absent data, is read as "{}"
            // so the adapter gets an empty object rather than empty input.
            val jsonReader = if (s.isNotBlank()) {
                gson.newJsonReader(StringReader(s))
            } else {
                gson.newJsonReader(StringReader("{}"))
            }
            adapter.read(jsonReader)
        }
    }


}
