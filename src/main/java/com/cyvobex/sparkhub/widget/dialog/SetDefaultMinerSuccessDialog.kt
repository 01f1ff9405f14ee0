/*
 * Modal notice that the default miner was set. Its title, message and confirm label come from the
 * app's language model, and confirming only dismisses it.
 */
package com.cyvobex.sparkhub.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R

class SetDefaultMinerSuccessDialog(context: Context) : Dialog(context, R.style.ProgressDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_set_default_miner_success)
        val languageModel = BaseApplication.instance.getmAppLanguageModel()
        findViewById<TextView>(R.id.tvTitle).text = languageModel.alert_defaultminer_title
        findViewById<TextView>(R.id.tvContent).text = languageModel.alert_defaultminer_msg
        findViewById<TextView>(R.id.tvConfirm).text = languageModel.str_confirm
        // Confirming does nothing beyond closing; nothing is reported back to the caller.
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { dismiss() }
    }
}
