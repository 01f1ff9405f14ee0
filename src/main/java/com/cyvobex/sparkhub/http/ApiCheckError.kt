/*
 * Runs a suspending call so that any failure comes out as a plain Exception with a display
 * message. ApiException codes look up a cached string and fall back to the code text.
 */
package com.cyvobex.sparkhub.http

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.cyvobex.sparkhub.BaseApplication

/**
 * 检查错误
 */
class ApiCheckError {

    suspend fun <T> runSuspending(function: suspend () -> T): T {
        return try {
            function()
        } catch (e: ApiException) {
            val s = BaseApplication.intStringCache[e.exception]
            throw Exception(s?: e.message)
        } catch (e: Exception) {
            // Cancellation is rethrown untouched so that coroutine cancellation still propagates.
            if (e is CancellationException) throw e
            Log.e("exception",e.toString())
            val s = BaseApplication.getInstance().getmAppLanguageModel().toast_request_net_error
            throw Exception(s)
        }
    }

}
