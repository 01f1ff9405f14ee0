/*
 * Builds Retrofit proxies of AppStore for the app API, reusing the application's shared HTTP
 * client and the app JSON converter.
 */
package com.cyvobex.sparkhub.http.app

import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.constant.ConstantUrl
import com.cyvobex.sparkhub.http.app_json_coverter_adapter.AppConverterFactory
import retrofit2.Retrofit

object AppClient {
    val instance get() = this

    /**
     * Builds a new Retrofit instance and proxy on every call; nothing is cached here.
     */
    fun createStore(): AppStore {
        return Retrofit.Builder().apply {
            baseUrl(ConstantUrl.apiAppUrl)
            client(BaseApplication.httpClient)
            addConverterFactory(AppConverterFactory.createDefault())
        }.build().create(AppStore::class.java)
    }
}
