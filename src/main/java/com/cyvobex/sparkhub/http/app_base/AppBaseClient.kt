/*
 * Builds an AppBaseStore proxy on the master API base URL, using the application-wide HTTP client
 * and the default app converter factory.
 */
package com.cyvobex.sparkhub.http.app_base

import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.constant.ConstantUrl
import com.cyvobex.sparkhub.http.app_json_coverter_adapter.AppConverterFactory
import retrofit2.Retrofit

object AppBaseClient {


    /**
     * Each call builds a fresh Retrofit instance and service proxy.
     */
    fun createStore(): AppBaseStore {
        return Retrofit.Builder().baseUrl(ConstantUrl.apiMasterUrl)
            .client(BaseApplication.httpClient)
            .addConverterFactory(AppConverterFactory.createDefault())
            .build()
            .create(AppBaseStore::class.java)
    }

}
