/*
 * Asks the user to confirm changing a bound address: onCreate fills the title, tip, address and
 * button labels, then wires the three controls. The close icon only dismisses, while the cancel
 * and confirm buttons dismiss first and then notify onCancelListener or onConfirmListener with
 * this dialog.
 */
package com.cyvobex.sparkhub.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R

//更换绑定地址弹窗
class BeanBindDialog(
    context: Context,
    val address: String,
    private val onConfirmListener: OnConfirmListener,
    private val onCancelListener: com.cyvobex.sparkhub.widget.dialog.OnCancelListener,
) : Dialog(context, R.style.ProgressDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bean_bind)
        // The language model supplies every text shown except the address passed into the
        // constructor.
        val langModel = BaseApplication.getInstance().getmAppLanguageModel()
        findViewById<TextView>(R.id.tvTitle).text = langModel.alert_exchage_title
        findViewById<TextView>(R.id.tvContent).text =
            langModel.alert_exchage_tip.replace("{0}", "123")
        findViewById<TextView>(R.id.tvConfirm).text = langModel.str_change_binding
        findViewById<TextView>(R.id.tvCancel).text = langModel.str_unbound
        findViewById<TextView>(R.id.tvAddress).text = address

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            onCancelListener.onClick(this)
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            onConfirmListener.onClick(this)
        }
    }
}
