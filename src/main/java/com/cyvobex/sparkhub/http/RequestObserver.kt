/*
 * Base RxJava observer whose shared error handling shows a cached short toast when an error
 * message contains "429".
 */
package com.cyvobex.sparkhub.http

import com.blankj.utilcode.util.ToastUtils
import com.cyvobex.sparkhub.BaseApplication
import io.reactivex.Observer

abstract class RequestObserver<T> : Observer<T> {

    override fun onError(e: Throwable) {
        if (e.message?.contains("429") == true) {
            ToastUtils.showShort(BaseApplication.intStringCache.get(429))
        }
    }
}
