/*
 * A compound view that inflates an input field with an optional prefix label and an error line.
 * XML attributes configure the hint, input type, length limit, lines, allowed digits, prefix
 * visibility and dialog styling once, at construction. setError swaps the input background between
 * a normal or dialog drawable and an error drawable. isDialogStyle records which non-error
 * drawable to restore. Text changes are forwarded through a single replaceable callback, which the
 * binding adapters use for two-way binding.
 */
package com.cyvobex.sparkhub.widget.edit_text_with_error

import android.content.Context
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.utils.addAfterTextChangedListener
import kotlinx.android.synthetic.main.view_edit_text_error.view.*

class EditTextWithError @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Set only from attribute 7 in init; setError reads it to restore the right non-error
    // background.
    private var isDialogStyle = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_edit_text_error, this, true)
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.EditTextWithError).apply {
                // attribute indices within R.styleable.EditTextWithError
                val hint = this.getResourceId(4, -1)
                // Each default marks an unset attribute. A value of -1 leaves the EditText's own
                // setting, while maxLines defaults to 1, so leaving it unset makes the field
                // single-line.
                val inputType = this.getInt(3, -1)
                val maxLength = this.getInt(1, -1)
                val maxLines = this.getInt(0, 1)
                val digits = this.getString(2)
                val showPrefix = this.getBoolean(6, false)
                val isStyleInDialog = this.getBoolean(7, false)
                isDialogStyle = isStyleInDialog
                if(isStyleInDialog) clInput.background = ContextCompat.getDrawable(context, R.drawable.bg_edit_text_error_dialog)
                else clInput.background = ContextCompat.getDrawable(context, R.drawable.bg_edit_text_error_normal)

                if(showPrefix) tvPrefix.visibility = VISIBLE
                else tvPrefix.visibility = GONE

                // A value of 1 switches the field to single-line mode; any other value, including
                // 0, is passed straight to maxLines.
                if(maxLines == 1) et.isSingleLine = true
                else et.maxLines = maxLines

                if(hint != -1) et.hint = resources.getText(hint)

                if(inputType != -1) et.inputType = inputType

                // Replaces all existing filters with just this length filter, as setMaxLength also
                // does later.
                if(maxLength != -1) et.filters = arrayOf(InputFilter.LengthFilter(maxLength))

                if(digits != null) et.keyListener = DigitsKeyListener.getInstance(digits)

                // Must come after all attribute reads, since the typed array is not usable once
                // recycled.
                recycle()
            }
        }

        // Registered once; it reads afterTextChanged on every change. A callback set later takes
        // effect without re-registering, and changes made before one is set are ignored.
        et.addAfterTextChangedListener {
            afterTextChanged?.invoke(it)
        }
    }

    // This null initializer runs after init because of declaration order. That is harmless, since
    // init only registers the listener and never assigns this property.
    private var afterTextChanged: ((String) -> Unit)? = null

    var input: String
        get() {
            return et.text.toString()
        }
        set(value) {
            // setText fires the after-text-changed listener, so setting input also invokes the
            // callback; the cursor is then placed at the end.
            et.setText(value)
            et.setSelection(value.length)
        }

    fun setPrefix(prefix: String) {
        tvPrefix.text = prefix
    }

    fun setHint(hint: String) {
        et.hint = hint
    }

    // null hides tvError and restores the dialog or normal background. Any non-null string, even
    // an empty one, is shown with a prefix; for example "Required" becomes "* Required".
    fun setError(s: String?) {
        if (s == null) {
            tvError.visibility = GONE
            clInput.background = ContextCompat.getDrawable(context, if (isDialogStyle) R.drawable.bg_edit_text_error_dialog else R.drawable.bg_edit_text_error_normal)
        } else {
            tvError.visibility = VISIBLE
            clInput.background = ContextCompat.getDrawable(context, R.drawable.bg_edit_text_error_error)
            tvError.text = "* $s"
        }
    }

    // Only one callback is kept, so a second call replaces the first.
    fun afterTextChanged(afterTextChanged: (String) -> Unit) {
        this.afterTextChanged = afterTextChanged
    }

    fun setMaxLength(maxLength: Int) {
        et.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun showKeyboard() {
        et.requestFocus()
        KeyboardUtils.showSoftInput(et)
    }
}
