/*
 * Data binding adapters that make EditTextWithError's text two-way bindable through setEditInput,
 * with setEditInputListeners as the change event, and bind its error message one way.
 */
package com.cyvobex.sparkhub.widget.edit_text_with_error

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

object EditTextWithErrorBinding {
    @BindingAdapter("setEditInput")
    @JvmStatic
    fun setEditInput(view: EditTextWithError, s: String?) {
        // A null value leaves the text as it is. Skipping equal values avoids a setText that would
        // move the cursor and fire the inverse listener again, looping.
        val newValue = s ?: return
        if(view.input != newValue)
            view.input = newValue
    }

    @InverseBindingAdapter(attribute = "setEditInput", event = "setEditInputListeners")
    @JvmStatic
    fun getEditInput(view: EditTextWithError): String {
        return view.input
    }

    @BindingAdapter("setEditInputListeners")
    @JvmStatic
    fun setEditInputListeners(view: EditTextWithError, listener: InverseBindingListener?) {
        // Replaces any callback set earlier on the view.
        view.afterTextChanged(afterTextChanged = {
            listener?.onChange()
        })
    }

    @BindingAdapter("setErrorMsg")
    @JvmStatic
    fun setErrorMsg(view: EditTextWithError, s: String?) {
        view.setError(s)
    }
}
