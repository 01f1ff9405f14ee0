/*
 * Builds a Retrofit proxy for the bill endpoints. It uses the main web URL, the application's
 * shared HTTP client and the app JSON converter.
 */
package com.cyvobex.sparkhub.http.multi_chain

import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.constant.ConstantUrl
import com.cyvobex.sparkhub.http.app_json_coverter_adapter.AppConverterFactory
import retrofit2.Retrofit

object MultiChainClient {
    val instance get() = this
    /**
     * Each call builds a new Retrofit instance and proxy, because nothing here is cached.
     */
    fun createStore(): MultiChainStore {
        return Retrofit.Builder()
            .baseUrl(ConstantUrl.mainWebUrl)
            .client(BaseApplication.httpClient)
            .addConverterFactory(AppConverterFactory.createDefault())
            .build()
            .create(MultiChainStore::class.java)
    }
}
