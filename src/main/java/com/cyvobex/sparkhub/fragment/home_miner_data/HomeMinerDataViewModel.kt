/*
 * Asks the account repository on an IO coroutine whether a miner account name exists and publishes
 * the answer through accountExit; a null name posts nothing.
 */
package com.cyvobex.sparkhub.fragment.home_miner_data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvobex.sparkhub.http.repository.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class HomeMinerDataViewModel : ViewModel() {
    val accountExit = MutableLiveData<Boolean?>()
    fun checkMinerAccountExit(name: String?) {
        name ?: return
        viewModelScope.launch (Dispatchers.IO) {
            try {
                val result = AccountRepository.instance.checkUserNameExist(name)
                accountExit.postValue(result)
            } catch (e: Exception) {
                e.printStackTrace()
                // Null marks a failed lookup, so observers can tell an error apart from a false
                // answer.
                accountExit.postValue(null)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
