/*
 * Shows a loading dialog with the ProgressDialog style and dialog_loading layout, and puts the
 * optional msg into its tv text view when the dialog is created.
 */
package com.cyvobex.sparkhub.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cyvobex.sparkhub.R

class LoadingDialog(context: Context, val msg: String? = null) :
    Dialog(context, R.style.ProgressDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        msg?.let { setMsg(it) }

    }

    /**
     * @param msg 要显示的文字文字
     * */
    fun setMsg(msg: String) {
        // The tv view exists only after onCreate sets the layout, which is why the constructor's
        // msg is applied there.
        val tv = findViewById<TextView>(R.id.tv)
        tv.text = msg
        findViewById<TextView>(R.id.tv).visibility = View.VISIBLE
    }
}
