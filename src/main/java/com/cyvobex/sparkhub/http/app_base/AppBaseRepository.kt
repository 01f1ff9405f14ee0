/*
 * Fetches the app config, choosing the stable or the regular endpoint from a stored environment
 * setting, and runs the request through ApiCheckError.
 */
package com.cyvobex.sparkhub.http.app_base

import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.http.ApiCheckError
import com.cyvobex.sparkhub.model.config.AppConfigData
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils

object AppBaseRepository {


    suspend fun getAppConfigModel(): AppConfigData {
        return ApiCheckError().runSuspending {
            val sharePreferenceUtils =
                SharePreferenceUtils.getInstance(BaseApplication.instance)
            val evnFlag = sharePreferenceUtils.getEvnSwitchSetting("evn_flag")
            // Only the stored values "0" and "1" select the stable endpoint; any other value goes
            // to getAppConfig.
            if ("0" == evnFlag || "1" == evnFlag) {
                AppBaseClient.createStore().getAppStableConfig()
            } else {
                AppBaseClient.createStore().getAppConfig()
            }
        }
    }
}
