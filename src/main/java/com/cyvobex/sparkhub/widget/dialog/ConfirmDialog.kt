/*
 * Shows a configurable confirm dialog whose options are collected by a nested Builder before it is
 * shown. Because the constructor is private, instances come only from Builder, which writes
 * straight into the dialog's private fields and returns that same instance from build(). onCreate
 * then reads those fields: a null title or content hides that view, the icon appears only when
 * set, and the close and cancel controls are shown or hidden by their flags. On every button
 * click, the dialog dismisses first when isClickDismiss is true and then invokes that button's
 * optional callback with this dialog.
 */
package com.cyvobex.sparkhub.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R

class ConfirmDialog private constructor(context: Context) :
    Dialog(context, R.style.ProgressDialog) {

    private var titleText: String? = null
    private var contentText: String? = null
    private var confirmText: String? = null
    private var cancelText: String? = null
    private var icon: Int? = null

    /**
     * When false, button clicks leave the dialog open, and the callbacks must dismiss it
     * themselves through the DialogInterface they receive.
     */
    private var isClickDismiss: Boolean = true
    /**
     * Passed to setCancelable at the end of onCreate; false also stops the back key from closing
     * the dialog.
     */
    private var isDialogCancelEnable: Boolean = true
    private var canceledTouchOutside: Boolean = false
    private var isCloseVisible: Boolean = true
    private var isCancelVisible: Boolean = true

    private var onConfirm: ((dialog: DialogInterface) -> Unit)? = null
    private var onCancel: ((dialog: DialogInterface) -> Unit)? = null
    private var onClose: ((dialog: DialogInterface) -> Unit)? = null


    /**
     * Runs when the dialog is first shown, so builder setters called after that change the fields
     * but not the views already bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm)

        if (titleText != null) {
            findViewById<TextView>(R.id.tvTitle).text = titleText
        } else {
            findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        }

        if (contentText != null) {
            findViewById<TextView>(R.id.tvContent).text = contentText
        } else {
            findViewById<TextView>(R.id.tvContent).visibility = View.GONE
        }

        if (isCloseVisible) {
            findViewById<ImageView>(R.id.ivClose).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                if (isClickDismiss) {
                    dismiss()
                }
                onClose?.invoke(this)
            }
        } else {
            findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
        }

        if (icon != null) {
            // icon is a mutable property, so Kotlin cannot smart-cast it after the null check and
            // the assertion is needed.
            findViewById<ImageView>(R.id.ivIcon).setImageResource(icon!!)
            findViewById<ImageView>(R.id.ivIcon).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.ivIcon).visibility = View.GONE
        }


        if (isCancelVisible) {
            findViewById<TextView>(R.id.tvCancel).visibility = View.VISIBLE
            // Falls back to the language model's cancel string when no text was set.
            findViewById<TextView>(R.id.tvCancel).text =
                cancelText ?: BaseApplication.getInstance().getmAppLanguageModel().str_cancel
            findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                if (isClickDismiss) {
                    dismiss()
                }
                onCancel?.invoke(this)
            }
        } else {
            findViewById<TextView>(R.id.tvCancel).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tvConfirm).text =
            confirmText ?: BaseApplication.getInstance().getmAppLanguageModel().str_confirm
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            if (isClickDismiss) {
                dismiss()
            }
            onConfirm?.invoke(this)
        }

        // The order matters: setCanceledOnTouchOutside(true) also turns cancelable on, so calling
        // setCancelable afterwards lets isDialogCancelEnable = false win over an outside-tap
        // setting of true.
        setCanceledOnTouchOutside(canceledTouchOutside)
        setCancelable(isDialogCancelEnable)
    }

    class Builder constructor(context: Context) {

        /**
         * The builder holds one dialog for its lifetime, so build() called twice returns the same
         * instance, and setters called after build still change it.
         */
        private val dialog = ConfirmDialog(context)

        fun setIcon(icon: Int) = apply {
            dialog.icon = icon
        }

        fun setTitle(title: String) = apply {
            dialog.titleText = title
        }

        fun setContent(content: String) = apply {
            dialog.contentText = content
        }

        fun setCancel(cancel: String) = apply {
            dialog.cancelText = cancel
        }

        fun setConfirm(confirm: String) = apply {
            dialog.confirmText = confirm
        }

        fun setOnOkClickListener(onClick: (dialog: DialogInterface) -> Unit) = apply {
            dialog.onConfirm = onClick
        }

        fun setOnCancelClickListener(onClick: (dialog: DialogInterface) -> Unit) = apply {
            dialog.onCancel = onClick
        }

        fun setOnCloseClickListener(onClick: (dialog: DialogInterface) -> Unit) = apply {
            dialog.onClose = onClick
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) = apply {
            dialog.canceledTouchOutside = canceledOnTouchOutside
        }

        fun setDialogCancelEnable(enable: Boolean) = apply {
            dialog.isDialogCancelEnable = enable
        }

        fun setCloseVisible(visible: Boolean) = apply {
            dialog.isCloseVisible = visible
        }

        fun setCancelVisible(visible: Boolean) = apply {
            dialog.isCancelVisible = visible
        }

        fun setClickDismiss(clickDismiss: Boolean) = apply {
            dialog.isClickDismiss = clickDismiss
        }

        fun build(): ConfirmDialog = dialog
    }
}
