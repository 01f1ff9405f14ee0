/*
 * Lets JavaScript in a WebView ask the app for its login token or send the user to the login
 * screen. JavascriptInterface methods run on a background thread, so each one posts its WebView
 * and activity work to the UI thread.
 */
package com.cyvobex.sparkhub.native_plugin

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.activity.CommonWebViewActivity
import com.cyvobex.sparkhub.activity.LoginActivity
import com.cyvobex.sparkhub.constant.ConstantUrl
import com.cyvobex.sparkhub.utils.JSLoadUtils

open class BaseNativePlugin(private val webView: WebView) {
    private val context = webView.getContext()

    @JavascriptInterface
    fun fetchToken() {
        Log.e("BaseNativePlugin", "fetchToken")
        val token = BaseApplication.instance.loginToken
        // With no token nothing is posted, so the page gets no callback at all.
        if (token != null) {
            webView.post{
                // The URL is read inside the posted block, so the check applies to the page that
                // is loaded when the token is actually delivered.
                if (isAppPage(webView.url)) {
                    JSLoadUtils.callJsFunction(webView, "window.cyvobex.fetchToken", token)
                }
            }
        }
    }

    @JavascriptInterface
    fun login() {
        Log.e("BaseNativePlugin", "login")
        // The hosting context is cast to Activity and finished right after LoginActivity starts; a
        // context that is not an Activity would throw ClassCastException here.
        webView.post {
            context.startActivity(Intent(context, LoginActivity::class.java)
                .putExtra("url", webView.originalUrl)
                .putExtra("fromTag", "common_webview")
                .putExtra(CommonWebViewActivity.OPEN_URL_DIRECT, true
                )
            )
            (context as Activity).finish()
        }
    }

    /** Only the app's own pages, under the server root, may use the bridge. */
    protected fun isAppPage(url: String?) = url != null && url.startsWith(ConstantUrl.serverRoot)

    companion object
}
