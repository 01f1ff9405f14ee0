/*
 * Adds an EditText extension that registers a TextWatcher. After each edit it passes the current
 * text, as a String, to the given lambda; the other two callbacks do nothing.
 */
package com.cyvobex.sparkhub.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * EditText 文字变化监听事件的扩展函数
 * @param afterTextChanged Function1<String, Unit> 具体逻辑 lambda
 */
inline fun EditText.addAfterTextChangedListener(crossinline afterTextChanged: (String) -> Unit) {
  addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(s: Editable?) = afterTextChanged.invoke(s.toString())
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
  })
}
