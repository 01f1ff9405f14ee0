package com.cyvobex.sparkhub.utils

import android.text.TextUtils
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.kf5.sdk.system.utils.SPUtils

/**
 * The customer-service (KF5) identity of the logged-in user: the token the support screens are
 * opened with, the user's id and e-mail. Support needs a logged-in user with an e-mail; the
 * session token of the app's own login stands for the KF5 user token, and the account name
 * for the user id. The token is handed to the KF5 SDK, which acts for that user.
 */
class KF5Manager private constructor() {

    private var currentToken: String = ""
    private var currentUserId: String = ""
    private var currentEmail: String = ""

    /**
     * Calls back with the token, or with null and the reason when there is no logged-in user
     * with an e-mail. The values are read again on each call, so a new login is picked up.
     */
    fun getToken(callback: (token: String?, error: String?) -> Unit) {
        val app = BaseApplication.instance
        val token = app.loginToken
        val info = SharePreferenceUtils.getUserInfo(app)
        when {
            TextUtils.isEmpty(token) -> callback(null, "not logged in")
            info == null || TextUtils.isEmpty(info.email) -> callback(null, "no e-mail bound")
            else -> {
                currentToken = token
                currentUserId = info.name ?: ""
                currentEmail = info.email
                SPUtils.saveUserToken(token)
                callback(token, null)
            }
        }
    }

    fun getUserToken(): String = currentToken

    fun getUserId(): String = currentUserId

    fun getUserEmail(): String = currentEmail

    companion object {
        private val holder: KF5Manager by lazy { KF5Manager() }

        @JvmStatic
        fun getInstance(): KF5Manager = holder
    }
}
