/*
 * Holds Android update details; Gson fills versionAndroid from the JSON key version_android.
 */
package com.cyvobex.sparkhub.model.config

import com.google.gson.annotations.SerializedName

data class AppUpdateData(
    @SerializedName("version_android")
    val versionAndroid: String,
    val android: Int,
    val size: String,
    val desc_zh: String?,
    val desc_en: String?
)
