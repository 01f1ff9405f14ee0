/*
 * Builds OathStore proxies the same way MultiChainClient does, but against the OAuth app URL. A
 * fresh Retrofit instance is created on every createStore call.
 */
package com.cyvobex.sparkhub.http.oath

import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.constant.ConstantUrl
import com.cyvobex.sparkhub.http.app_json_coverter_adapter.AppConverterFactory
import retrofit2.Retrofit

object OathClient {
    val instance get() = this
    fun createStore(): OathStore {
        return Retrofit.Builder()
            .baseUrl(ConstantUrl.oauthAppUrl)
            .client(BaseApplication.httpClient)
            .addConverterFactory(AppConverterFactory.createDefault())
            .build()
            .create(OathStore::class.java)
    }
}
