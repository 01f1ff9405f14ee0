/*
 * Receives a notification click through UmengNotifyClickActivity, hands off to MainActivity, then
 * closes itself. onMessage parses the JSON in the "body" extra. When its "extra" object has a
 * non-empty action and account, it forwards action, account and currency on an intent with action
 * "app.umeng.notification". With no body or no extra object, it opens MainActivity plainly.
 */
package com.cyvobex.sparkhub.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.cyvobex.sparkhub.MainActivity
import com.cyvobex.sparkhub.R
import com.umeng.message.UmengNotifyClickActivity
import org.json.JSONObject

/**
 *description：Click on the notification bar，Jump to the corresponding page
 */
class HWPushActivity : UmengNotifyClickActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_hw_push)
    }

    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)

        val result = intent?.getStringExtra("body")
        if (result != null) {
            Log.e("UmengNotificationClick", result)
            val jsonObject = JSONObject(result)
            val extraJsonObject = jsonObject.optJSONObject("extra")
            if (extraJsonObject != null) {
                // optString returns an empty string for a missing key, and the check below treats
                // that as absent.
                val action = extraJsonObject.optString("action")
                val currency = extraJsonObject.optString("currency")
                val account = extraJsonObject.optString("account")
                if (action != "" && account != "") {
                    val intent = Intent(this@HWPushActivity, MainActivity::class.java)
                    intent.action = "app.umeng.notification"
                    intent.putExtra("currency", currency)
                    intent.putExtra("action", action)
                    intent.putExtra("account", account)
                    startActivity(intent)
                }
                // When the extra object exists but action or account is empty, the activity just
                // finishes without opening MainActivity.
                finish()
                return
            }
        }
        startActivity(Intent(this@HWPushActivity, MainActivity::class.java))
        finish()
    }
}
