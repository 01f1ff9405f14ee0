package com.cyvobex.sparkhub.utils

import android.webkit.WebView
import org.json.JSONObject

object JSLoadUtils {
    @JvmStatic
    fun callJsFunction(webView: WebView, func: String, arg1: String) {
        // quote() escapes the argument so it stays a single JS string literal
        webView.loadUrl("javascript:${func}(${JSONObject.quote(arg1)})")
    }
}
