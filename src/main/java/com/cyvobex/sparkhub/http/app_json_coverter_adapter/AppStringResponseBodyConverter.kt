/*
 * Retrofit converter that returns the envelope's data field as a raw string, shared through a
 * lazily created singleton.
 */
package com.cyvobex.sparkhub.http.app_json_coverter_adapter

import okhttp3.ResponseBody
import retrofit2.Converter

class AppStringResponseBodyConverter : Converter<ResponseBody, String> {

    override fun convert(value: ResponseBody): String {
        return readString(value)
    }

    fun readString(value: ResponseBody): String {
        val body = value.string()
        // extractData throws ApiException when the code isn't 200 or the JSON is malformed; blank
        // data comes back as "".
        return value.use {
            val s = AppConverterUtils.extractData(body)
            if (s.isBlank()) "" else s
        }
    }

    companion object {
        val instance: AppStringResponseBodyConverter by lazy { AppStringResponseBodyConverter() }
    }
}
