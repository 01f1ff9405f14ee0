/*
 * Fetches the current gas data, creating a new client and store on each call, with the request
 * wrapped by ApiCheckError.
 */
package com.cyvobex.sparkhub.http.gas_now

import com.cyvobex.sparkhub.entity.GasNow
import com.cyvobex.sparkhub.http.ApiCheckError

object GasNowRepository {



    suspend fun getGasNow():GasNow{
        return ApiCheckError().runSuspending {
            return@runSuspending GasNowClient().createStore().getGasNow()
        }
    }
}
