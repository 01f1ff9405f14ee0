package com.cyvobex.sparkhub.http.app_json_coverter_adapter

import com.cyvobex.sparkhub.http.ApiException
import org.json.JSONException
import org.json.JSONObject

object AppConverterUtils {
    /**
     * Unwraps the response envelope and returns its "data" field as a string, or "" when that
     * field is absent or null.
     */
    fun extractData(json: String): String {
        val code: Int
        val message: String
        val data: String
        try {
            val jsonObject = JSONObject(json)
            code = jsonObject.getInt("code")
            data = if (jsonObject.isNull("data")) "" else jsonObject.optString("data")
            message = jsonObject.optString("message")
        } catch (e: JSONException) {
            // Malformed JSON or a missing integer "code" is reported as code 0.
            throw ApiException(0)
        }
        // Any code other than 200 fails with the server's message, even if data is present.
        if (code != 200) throw ApiException(code, message)
        return data
    }
}
