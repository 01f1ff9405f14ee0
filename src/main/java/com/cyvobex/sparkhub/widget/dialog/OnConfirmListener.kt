/*
 * Callback type with one click method that receives a possibly null dialog.
 */
package com.cyvobex.sparkhub.widget.dialog

import android.content.DialogInterface

interface OnConfirmListener {
    fun onClick(dialog: DialogInterface?)
}
