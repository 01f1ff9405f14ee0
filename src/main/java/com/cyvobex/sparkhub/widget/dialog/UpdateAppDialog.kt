/*
 * Prompts for an app update. It fills the version and size into the language model's {0} templates
 * and shows the given content text as passed, without localising it. Cancel and the close icon
 * only dismiss. Confirm dismisses and then runs the updateApp callback.
 */
package com.cyvobex.sparkhub.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R

class UpdateAppDialog(context: Context,
                      val version: String,
                      val size: String,
                      val content: String,
                      val updateApp: () -> Unit
) : Dialog(context, R.style.ProgressDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_update_app)
        val languageModel = BaseApplication.instance.mAppLanguageModel
        findViewById<TextView>(R.id.tvTitle).text = languageModel.alert_appupdate_title
        findViewById<TextView>(R.id.tvConfirm).text = languageModel.str_update
        // Every {0} in the template is replaced; e.g. a template Version {0} with version 2.3
        // reads Version 2.3, and a template without {0} shows unchanged.
        findViewById<TextView>(R.id.tvAppVersion).text = languageModel.str_appversioin.replace("{0}", version)
        findViewById<TextView>(R.id.tvAppSize).text = languageModel.str_filesize.replace("{0}", size)
        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<TextView>(R.id.tvCancel).text = languageModel.str_cancel
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Dismissal comes first, so updateApp runs after the dialog has started closing.
            dismiss()
            updateApp()
        }
    }
}
