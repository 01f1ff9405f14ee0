/*
 * Fetches every account from AccountRepository as soon as the view model is created and publishes
 * the result through accountList. On failure, it shows a toast and publishes null, so observers
 * still get a value.
 */
package com.cyvobex.sparkhub.activity.select_cloud_wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.cyvobex.sparkhub.http.repository.AccountRepository
import com.cyvobex.sparkhub.model.AccountInfoList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SwitchCloudWalletViewModel : ViewModel() {
    val accountList = MutableLiveData<AccountInfoList>()

    init {
        getAllAccountList()
    }

    fun getAllAccountList() {
        // Runs on Main so LiveData.value can be assigned directly, without postValue.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val accountList = AccountRepository.getAllAccountList()
                this@SwitchCloudWalletViewModel.accountList.value = accountList
            } catch (throwable: Exception) {
                ToastUtils.showShort(throwable.message)
                // The null emission lets the activity clear its loading state even when the
                // request fails.
                accountList.value = null
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
