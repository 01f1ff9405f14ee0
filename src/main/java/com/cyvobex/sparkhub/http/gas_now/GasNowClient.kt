/*
 * Builds a GasNowStore on the gas-now base URL with the default app converter factory, without
 * setting a custom HTTP client.
 */
package com.cyvobex.sparkhub.http.gas_now

import com.cyvobex.sparkhub.constant.ConstantUrl
import com.cyvobex.sparkhub.http.app_json_coverter_adapter.AppConverterFactory
import retrofit2.Retrofit

class GasNowClient {


    fun createStore(): GasNowStore {
        return Retrofit.Builder().baseUrl(ConstantUrl.gasNowApiUrl)
            .addConverterFactory(AppConverterFactory.createDefault())
            .build()
            .create(GasNowStore::class.java)
    }

}
