/*
 * Retrofit service declaring the two app-config endpoints, regular and stable, both returning
 * AppConfigData.
 */
package com.cyvobex.sparkhub.http.app_base

import com.cyvobex.sparkhub.model.config.AppConfigData
import retrofit2.http.GET

interface AppBaseStore {

    @GET("api/cosmos/ship/app-config")
    suspend fun getAppConfig(): AppConfigData

    @GET("api/app-stable/ship/app-config")
    suspend fun getAppStableConfig(): AppConfigData

}
