/*
 * Binds the device on the server after a language choice and does nothing when the login token is
 * null or blank. The call runs in viewModelScope, and any exception is only printed, so the screen
 * never learns whether binding succeeded.
 */
package com.cyvobex.sparkhub.activity.language_switch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.http.oath.OathRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LanguageSwitchViewModel : ViewModel() {

    fun bindDevice() {
        if (BaseApplication.instance.loginToken.isNullOrBlank()) {
            return
        }

        viewModelScope.launch {
            try {
                OathRepository.instance.bindDevice()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
