/*
 * Retrofit service with one endpoint returning the current GasNow data.
 */
package com.cyvobex.sparkhub.http.gas_now

import com.cyvobex.sparkhub.entity.GasNow
import retrofit2.http.GET

interface GasNowStore {


    @GET("api/v3/gas/data")
    suspend fun getGasNow():GasNow



}
