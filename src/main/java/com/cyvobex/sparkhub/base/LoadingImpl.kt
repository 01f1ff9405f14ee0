/*
 * Gives implementers show and dismiss helpers over the single loadingDialog they provide.
 */
package com.cyvobex.sparkhub.base

import com.cyvobex.sparkhub.widget.LoadingDialog

interface LoadingImpl {
    val loadingDialog: LoadingDialog

    fun showDialog(){
        loadingDialog.show()
    }

    fun dismissDialog(){
        loadingDialog.dismiss()
    }
}
