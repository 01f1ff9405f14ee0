/*
 * Holds the ETH reward distribution for observers: getRewardDistributeData fetches it in
 * viewModelScope and publishes it through distributeLiveData. Any exception is only printed, so
 * observers keep the last value they got.
 */
package com.cyvobex.sparkhub.fragment.pool_all_net_data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvobex.sparkhub.http.repository.ProfitRepository
import com.cyvobex.sparkhub.model.profit.RewardDistribute
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PoolAllNetDataViewModel : ViewModel() {

    val distributeLiveData = MutableLiveData<RewardDistribute>()


    fun getRewardDistributeData() {
        viewModelScope.launch {
            try {
                val data = ProfitRepository.getRewardDistributeList("ETH")
                // Setting value directly requires the main thread, which viewModelScope launches
                // on.
                distributeLiveData.value = data
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
