/*
 * Wraps each OathStore call in ApiCheckError().runSuspending and creates a new store for every
 * request. The getters pass back what runSuspending yields, so their results are nullable.
 */
package com.cyvobex.sparkhub.http.oath

import com.blankj.utilcode.util.DeviceUtils
import com.cyvobex.sparkhub.http.ApiCheckError
import com.cyvobex.sparkhub.model.NullRsp
import com.cyvobex.sparkhub.model.UserSettingInfo
import com.cyvobex.sparkhub.utils.LanguageUtils

object OathRepository {
    val instance get() = this
    suspend fun getUserInfo(): UserSettingInfo? {
        return ApiCheckError().runSuspending {
            OathClient.createStore().getUserInfo()
        }
    }

    /**
     * The result of runSuspending is dropped, so callers get nothing back.
     */
    suspend fun mergeWechat(code: String) {
        ApiCheckError().runSuspending {
            OathClient.createStore().mergeWechat(code)
        }
    }

    suspend fun bindDevice() {
        ApiCheckError().runSuspending {
            // Maps the default language to the server's codes. "zh" becomes "cn", and any other
            // value becomes "en".
            val lang = when(LanguageUtils.getDefaultLanguage(null)){
                "zh" -> "cn"
                else -> {
                    "en"
                }
            }
            // Registers this device for notifications, with the platform fixed to "android".
            OathClient.createStore().bindDevice(DeviceUtils.getUniqueDeviceId(), "android", lang)
        }
    }

    suspend fun bindWechat(code: String): NullRsp? {
        return ApiCheckError().runSuspending {
            OathClient.createStore().bindWechat(code)
        }
    }

    /**
     * The POST sends no fields and returns whatever runSuspending yields.
     */
    suspend fun updateWechatSubscribe(): NullRsp? {
        return ApiCheckError().runSuspending {
            OathClient.createStore().updateWechatSubscribe()
        }
    }
}
