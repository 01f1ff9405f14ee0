/*
 * Supplies the account switch screen with the account list and the supported currency list through
 * LiveData, and opens the account screens reached from it. getAllAccountList fetches on the IO
 * dispatcher and posts either the result or null after a failure, so observers must handle null.
 * filterCurrencyList takes config currency items from memory, or from stored preferences when the
 * in-memory list is empty, and keeps only those whose currency appears in the stored support list.
 */
package com.cyvobex.sparkhub.activity.select_child_account

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerActivity
import com.cyvobex.sparkhub.activity.account_miner.fragment.CreateChildAccountFragment
import com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountActivity
import com.cyvobex.sparkhub.http.repository.AccountRepository
import com.cyvobex.sparkhub.model.AccountInfoList
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SwitchChildAccountViewModel: ViewModel() {

    val  accountListData = MutableLiveData<AccountInfoList>()

    val  currencyListData = MutableLiveData<List<ConfigCurrencyItem>>()

    fun getAllAccountList(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                accountListData.postValue(AccountRepository.getAllAccountList())
            }catch (e:Exception){
                // The error message is shown, then null is posted so observers learn the load
                // ended.
                ToastUtils.showShort(e.message)
                accountListData.postValue(null)
            }
        }
    }

    fun getCurrencyConfigList():List<ConfigCurrencyItem>{
        val currencyList:List<ConfigCurrencyItem>
        // In-memory items win; an empty in-memory list falls back to preferences, and a missing
        // stored list to an empty list.
        if (BaseApplication.currencyItems.size>0){
            currencyList = BaseApplication.currencyItems
        }else{
            currencyList = SharePreferenceUtils.getInstance(BaseApplication.instance).configCurrencyItems?: emptyList()
        }
        return currencyList
    }

    fun filterCurrencyList(){
        val configCurrencyList = getCurrencyConfigList()
        val filteredList = arrayListOf<ConfigCurrencyItem>()
        val supportList = SharePreferenceUtils.getInstance(BaseApplication.instance).supportCurrencyList
        // With no stored support list an empty list is posted, not the full config list.
        if (supportList!=null){
            filteredList.addAll(configCurrencyList.filter { currencyItem -> supportList.find { it == currencyItem.currency } != null })
        }
        currencyListData.postValue(filteredList)
    }

    fun openAccountMiner(view:View){
        view.context.startActivity(Intent(view.context, AccountMinerActivity::class.java))
    }

    fun openCreateChildAccount(view:View){
        val intent = Intent(view.context, AccountMinerActivity::class.java)
        // Passes the fragment's class name under the START_PAGE key for AccountMinerActivity to
        // read.
        intent.putExtra(
            "START_PAGE", CreateChildAccountFragment::class.java.name
        )
        view.context.startActivity(intent)
    }

    fun openAnonymousAccount(view:View){
        view.context.startActivity(Intent(view.context, AnonymousAccountActivity::class.java))
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
