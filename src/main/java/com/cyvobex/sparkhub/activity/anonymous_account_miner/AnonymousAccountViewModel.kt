/*
 * Backs a screen that lists followed anonymous accounts and lets the user add or delete follows
 * and edit their memos through AccountRepository. Each action launches a coroutine on
 * Dispatchers.IO in viewModelScope and reports back through LiveData with postValue, because the
 * work runs off the main thread. Memo edits and deletes refresh the list by calling
 * getAnonymousAccountList, which starts its own coroutine, so the success toast does not wait for
 * the reload. The initial load is triggered from init, so accountList and loading must stay
 * declared above the init block.
 */
package com.cyvobex.sparkhub.activity.anonymous_account_miner

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.http.repository.AccountRepository
import com.cyvobex.sparkhub.model.AnonymousAttentionAccountInfo
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.widget.dialog.EditTextDialog
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AnonymousAccountViewModel : ViewModel() {
    val accountList = MutableLiveData<List<AnonymousAttentionAccountInfo>?>()

    /**
     * Sets loading to true, fetches the list, then posts it. On failure it shows the exception
     * message, posts null in place of the list and clears loading, so the spinner stops in both
     * cases.
     */
    fun getAnonymousAccountList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loading.postValue(true)
                accountList.postValue(AccountRepository.instance.getAnonymousAttentionAccountList())
                loading.postValue(false)
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled load ends the coroutine quietly
                // instead of showing a toast and posting null.
                if (e is CancellationException) throw e
                ToastUtils.showShort(e.message)
                accountList.postValue(null)
                loading.postValue(false)
            }
        }
    }

    /**
     * If the Context has already been collected, no dialog is shown. The dialog opens prefilled
     * with the current memo and accepts at most 20 characters.
     */
    fun editMemo(context: WeakReference<Context>, id: Int, memo: String?) {
        context.get()?.let { ctx ->
            EditTextDialog.Builder(ctx)
                .setTitle(BaseApplication.instance.mAppLanguageModel.alert_remark_title)
                .setHint(BaseApplication.instance.mAppLanguageModel.alert_remark_tip)
                .setMaxLength(20)
                .setContent(memo)
                .setOnOkClickListener { dialogInterface, updatedMemo ->
                    if (TextUtils.isEmpty(updatedMemo)) {
                        // The dialog is dismissed only in the else branch, so an empty entry
                        // leaves it open with a prompt.
                        ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.alert_remark_pl)
                    } else {
                        dialogInterface.dismiss()
                        viewModelScope.launch(Dispatchers.IO) {
                            try {
                                // An empty or null memo never reaches this call, so the fallback
                                // to "" is not reached by the branch above.
                                AccountRepository.instance.updateFollowMemo(
                                    id.toString(),
                                    updatedMemo ?: ""
                                )
                                getAnonymousAccountList()
                                ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.toast_set_success)
                            } catch (e: Exception) {
                                if (e is CancellationException) throw e
                                ToastUtils.showShort(e.message)
                            }
                        }
                    }
                }
                .build()
                .show()
        }
    }

    /**
     * On success the list is reloaded and followLoading is posted false. On failure only the error
     * message is shown.
     */
    fun deleteFollow(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                AccountRepository.instance.deleteFollow(id)
                getAnonymousAccountList()
                followLoading.postValue(false)
                ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.toast_set_success)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ToastUtils.showShort(e.message)
            }
        }
    }

    val fragment = MutableLiveData<Fragment>()
    val followLoading = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    
    /**
     * Preferences are read once, on first access of currencyItems; a missing value becomes an
     * empty list.
     */
    private val currencyItemsLazy: Lazy<List<ConfigCurrencyItem>> = lazy {
        SharePreferenceUtils.getInstance(BaseApplication.instance).configCurrencyItems ?: emptyList()
    }

    val currencyItems: List<ConfigCurrencyItem> by currencyItemsLazy

    init {
        // Asynchronously load the account list on initialization
        getAnonymousAccountList()
    }

    /**
     * walletAddress and memo are inputs that addFollow reads. followResult carries the outcome:
     * true after the repository call succeeds, false otherwise.
     */
    val walletAddress = MutableLiveData<String>()
    val memo = MutableLiveData<String>()
    val followResult = MutableLiveData<Boolean>()


    fun addFollow(currency: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val wallet = walletAddress.value
                // Only null is rejected here, without calling the repository. Any non-null string
                // is sent to addFollow unchanged.
                if (wallet == null) {
                    ToastUtils.showLong(BaseApplication.instance.mAppLanguageModel.error_invalid_address)
                    followResult.postValue(false)
                    return@launch
                }
                // A memo that was never set is sent as an empty string.
                val memoValue = memo.value ?: ""
                AccountRepository.instance.addFollow(currency, wallet, memoValue)
                followResult.postValue(true)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ToastUtils.showShort(e.message)
                followResult.postValue(false)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancel all coroutines when the ViewModel is cleared
        viewModelScope.cancel()
    }

}
