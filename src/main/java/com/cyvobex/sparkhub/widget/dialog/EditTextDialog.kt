/*
 * Shows a modal dialog with one text field, a confirm button and optional title, close icon and
 * cancel button. Callers configure it only through the nested Builder, which writes straight into
 * the dialog's private fields. onCreate reads those fields once to fill and wire up the views, so
 * values must be set before the dialog is first shown. Each button hides the soft keyboard first.
 * A button then either calls its listener, which takes over closing, or dismisses the dialog when
 * no listener is set.
 */
package com.cyvobex.sparkhub.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.util.KeyboardUtils
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithError

/**
 * The constructor is private, so instances come only from Builder.
 */
class EditTextDialog private constructor(context: Context): Dialog(context, R.style.ProgressDialog) {
    private var titleText: String? = null
    private var hintText: String? = null
    private var content: String? = null
    private var maxLength: Int? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var onConfirm: ((dialog: DialogInterface, editText: String) -> Unit)? = null
    private var onCancel: ((dialog: DialogInterface) -> Unit)? = null
    private var onClose: ((dialog: DialogInterface) -> Unit)? = null
    /**
     * Defaults: touching outside does not cancel, the back key does cancel, and both the close
     * icon and the cancel button are shown.
     */
    private var canceledTouchOutside: Boolean = false
    private var isDialogCancelEnable: Boolean = true
    private var isCloseVisible: Boolean = true
    private var isCancelVisible: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edittext)
        // A null title hides the title view instead of leaving it empty.
        if (titleText != null) {
            findViewById<TextView>(R.id.tvTitle).text = titleText
        } else {
            findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        }
        // Hint, length limit and prefilled text are applied only when set; otherwise the layout's
        // own values stay.
        if (hintText != null) {
            findViewById<EditTextWithError>(R.id.etew).setHint(hintText!!)
        }
        if (maxLength != null) {
            findViewById<EditTextWithError>(R.id.etew).setMaxLength(maxLength!!)
        }
        if (content != null) {
            findViewById<EditTextWithError>(R.id.etew).input = content!!
        }
        if (isCloseVisible) {
            findViewById<ImageView>(R.id.ivClose).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                KeyboardUtils.hideSoftInput(findViewById<EditTextWithError>(R.id.etew))
                // A set listener takes over; without one the dialog just closes
                if (onClose?.invoke(this) == Unit) {
                } else {
                    dismiss()
                }
            }
        } else {
            findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
        }
        if (isCancelVisible) {
            findViewById<TextView>(R.id.tvCancel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCancel).text = cancelText ?: BaseApplication.getInstance().getmAppLanguageModel().str_cancel
            findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                KeyboardUtils.hideSoftInput(findViewById<EditTextWithError>(R.id.etew))
                // Like close, a set onCancel stops the automatic dismiss, so the listener must
                // close the dialog itself through the DialogInterface it gets.
                if (onCancel?.invoke(this) == Unit) {
                } else {
                    dismiss()
                }
            }
        } else {
            findViewById<TextView>(R.id.tvCancel).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tvConfirm).text = confirmText ?: BaseApplication.getInstance().getmAppLanguageModel().str_confirm
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            KeyboardUtils.hideSoftInput(findViewById<EditTextWithError>(R.id.etew))
            // The listener gets the field's text at click time. When a listener is set, the dialog
            // stays open until the listener dismisses it, which lets it reject input and keep the
            // dialog up.
            if (onConfirm?.invoke(this, findViewById<EditTextWithError>(R.id.etew).input) == Unit) {
            } else {
                dismiss()
            }
        }
        setCanceledOnTouchOutside(canceledTouchOutside)
        // With this false, the back key no longer closes the dialog; outside touches follow
        // canceledTouchOutside separately.
        setCancelable(isDialogCancelEnable)
        // Open the keyboard once the dialog has been laid out
        findViewById<TextView>(R.id.tvCancel).postDelayed({
            findViewById<EditTextWithError>(R.id.etew).showKeyboard()
        }, 200)
    }

    class Builder(context: Context) {
        private val dialog: EditTextDialog

        /**
         * The dialog is created as soon as the Builder is, and every setter mutates that single
         * instance. build returns it without copying, so calling build twice yields the same
         * dialog.
         */
        init {
            dialog = EditTextDialog(context)
        }

        fun setTitle(title: String): Builder {
            dialog.titleText = title
            return this
        }

        fun setHint(hint: String): Builder {
            dialog.hintText = hint
            return this
        }

        /**
         * Passing null leaves the field unfilled, because onCreate skips a null content.
         */
        fun setContent(content: String?): Builder {
            dialog.content = content
            return this
        }

        fun setMaxLength(maxLength: Int): Builder {
            dialog.maxLength = maxLength
            return this
        }

        fun setCancel(cancel: String): Builder {
            dialog.cancelText = cancel
            return this
        }

        fun setConfirm(confirm: String): Builder {
            dialog.confirmText = confirm
            return this
        }

        fun setOnOkClickListener(onClick: (DialogInterface, String) -> Unit): Builder {
            dialog.onConfirm = onClick
            return this
        }

        fun setOnCancelClickListener(onClick: (DialogInterface) -> Unit): Builder {
            dialog.onCancel = onClick
            return this
        }

        fun setOnCloseClickListener(onClick: (DialogInterface) -> Unit): Builder {
            dialog.onClose = onClick
            return this
        }

        fun setCanceledOnTouchOutside(canceled: Boolean): Builder {
            dialog.canceledTouchOutside = canceled
            return this
        }

        fun setDialogCancelEnable(enable: Boolean): Builder {
            dialog.isDialogCancelEnable = enable
            return this
        }

        fun setCloseVisible(visible: Boolean): Builder {
            // Hiding the close icon also drops its click handler, so onClose is never called.
            dialog.isCloseVisible = visible
            return this
        }

        fun setCancelVisible(visible: Boolean): Builder {
            dialog.isCancelVisible = visible
            return this
        }

        fun build(): EditTextDialog {
            return dialog
        }
    }
}
