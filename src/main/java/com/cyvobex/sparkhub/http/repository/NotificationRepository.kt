/*
 * Sends notification-setting requests through the store returned by
 * AppClient.instance.createStore(), running each call inside a new ApiCheckError's runSuspending
 * block. The object keeps no state of its own, so the calls can be made in any order.
 * getNotification returns the block's result as a NotificationType, while the three setters
 * discard whatever the block returns.
 */
package com.cyvobex.sparkhub.http.repository

import com.google.gson.Gson
import com.cyvobex.sparkhub.http.ApiCheckError
import com.cyvobex.sparkhub.http.app.AppClient
import com.cyvobex.sparkhub.model.NotificationType
import com.cyvobex.sparkhub.model.SetNotificationChannel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object NotificationRepository {
    /**
     * The getter returns the object itself, so NotificationRepository.instance and
     * NotificationRepository name the same singleton.
     */
    val instance get() = this
    suspend fun getNotification(): NotificationType = ApiCheckError().runSuspending {
        AppClient.instance.createStore().getNotificationSettings()
    }

    suspend fun setNotificationChannel(setNotificationChannel: SetNotificationChannel) {
        ApiCheckError().runSuspending {
            // A new Gson serializes the whole channel object to JSON, which is sent as an
            // application/json request body rather than as separate parameters.
            AppClient.instance.createStore()
                .setNotificationChannel(Gson().toJson(setNotificationChannel).toString().toRequestBody("application/json".toMediaType()))
        }
    }

    suspend fun saveOfflineSetting(offlineDelay: Int, offlineInterval: Int) {
        ApiCheckError().runSuspending {
            AppClient.instance.createStore().saveOfflineSetting(offlineDelay, offlineInterval)
        }
    }

    /**
     * Both time bounds may be null and are forwarded as given, with no check here against
     * customTime.
     */
    suspend fun saveCustomTime(customTime: Int, customTimeFrom: String?, customTimeTo: String?) {
        ApiCheckError().runSuspending {
            AppClient.instance.createStore().saveCustomTime(customTime, customTimeFrom, customTimeTo)
        }
    }
}
