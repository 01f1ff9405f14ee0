/*
 * Holds the LiveData state for the mining-account screen: the user's own sub-accounts, the
 * observer accounts they may watch, and the settings of whichever account is selected. Each server
 * action runs in viewModelScope on Dispatchers.IO. It raises loading, shows a toast with the
 * exception message on failure, and then refreshes through loadAccountList or getListUnderAccount.
 * The selectedAccount and selectedObserver values are read as inputs by most actions and are
 * re-matched by name after each reload. When the account saved as the local wallet is removed,
 * selectNextAccount writes a replacement into shared preferences and posts EventBus events so
 * other screens switch to it.
 */
package com.cyvobex.sparkhub.activity.account_miner

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.activity.account_miner.adpter.ObserveAccountAdapter
import com.cyvobex.sparkhub.activity.account_miner.fragment.ChildAccountFragment
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment
import com.cyvobex.sparkhub.eventbus.SwitchMainTab
import com.cyvobex.sparkhub.eventbus.UpdateWallet
import com.cyvobex.sparkhub.http.repository.AccountRepository
import com.cyvobex.sparkhub.model.AccountInfoList
import com.cyvobex.sparkhub.model.AccountObserver
import com.cyvobex.sparkhub.model.AttentionMinerAccountInfo
import com.cyvobex.sparkhub.model.MineMinerAccountInfo
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.widget.dialog.EditTextDialog
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class AccountMinerViewModel : ViewModel() {

    var initialized = false

    // 账户列表数据
    val accountInfoList = MutableLiveData<AccountInfoList?>()

    /**
     * Shared busy flag for every action. It is posted true before each network call and false
     * after success or failure, so overlapping calls each clear it on their own.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * Gets a fresh ChildAccountFragment after exiting an observer or deleting a sub-account, which
     * sends the screen back to the account list.
     */
    val currentFragment = MutableLiveData<Fragment>()

    /**
     * Holds the name without its prefix; both checkUserName and createChildAccount prepend "sp_"
     * before talking to the server.
     */
    val childAccountName = MutableLiveData<String?>()  //子账号名字
    /**
     * Stays false until checkUserName gets a positive answer, so the create button should not be
     * enabled before a check completes.
     */
    val nameAvailable = MutableLiveData(false)  // 默认不可用
    val childMemo = MutableLiveData<String?>()  //备注
    /**
     * Set when the name is taken or the check throws; a successful check does not reset it.
     */
    val nameErrorMessage = MutableLiveData<String?>()

    /**
     * Null until a creation attempt finishes, then true on success or false on failure.
     */
    val childCreated = MutableLiveData<Boolean?>()

    /**
     * Observer account currently opened; loadAccountList replaces it with the freshly loaded entry
     * that has the same accountName, or null if it is gone.
     */
    val selectedObserver = MutableLiveData<AttentionMinerAccountInfo?>()
    /**
     * Own sub-account currently opened; input to the permission, observer and delete methods, each
     * of which does nothing while it is null.
     */
    val selectedAccount = MutableLiveData<MineMinerAccountInfo?>()

    /**
     * Filled by getAccountMiningPermissionConfigs; updatePrivacyConfig posts the inverse back here
     * when the server rejects a change.
     */
    val privateView = MutableLiveData<Boolean?>()//隐私设置 true:隐私
    val hideBill = MutableLiveData<Boolean?>()//true:隐藏

    /**
     * Only cleared here, to null, when the memo dialog is closed without saving.
     */
    val pendingId = MutableLiveData<Int?>()
    val editingMemoId = MutableLiveData<Int?>()

    /**
     * Observers attached to selectedAccount, replaced wholesale by getListUnderAccount.
     */
    val observerList = MutableLiveData<List<AccountObserver>>(emptyList())

    val remarkText = MutableLiveData<String?>()

    // 协程
    private var checkNameJob: Job? = null   // 用于检查账户名称的协程任务

    /**
     * 加载账户列表数据
     */
    fun loadAccountList() {
        // Runs off the main thread, so every LiveData write below uses postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val accountList = AccountRepository.getAllAccountList()
                accountInfoList.postValue(accountList)

                // 返回后判断是否有选中的帐号，有的去重新匹配数据，没有不用处理
                val observerInfo = selectedObserver.value
                // Re-matches by name, not by object identity, because the reload creates new
                // instances. Example: selected "obs1" is still in the new list, so the new "obs1"
                // object is posted; if it was removed, null is posted and the selection clears.
                if (observerInfo != null) {
                    val observerAccount =
                        accountList.observerList.firstOrNull { it.accountName == observerInfo.accountName }
                    selectedObserver.postValue(observerAccount)
                }

                val selectedMineAccountInfo = selectedAccount.value
                if (selectedMineAccountInfo != null){
                    val selectAccount = accountList.accountList.firstOrNull { it.name == selectedMineAccountInfo.name }
                    selectedAccount.postValue(selectAccount)
                }
            } catch (e: Exception) {
                // Rethrowing keeps coroutine cancellation working; every catch block below does
                // the same, except the one in getAccountMiningPermissionConfigs.
                if (e is CancellationException) throw e
                ToastUtils.showShort(e.message)
                // A null list tells observers the load failed, as opposed to an empty result.
                accountInfoList.postValue(null)
            }
        }
    }

    // 检查名称是否可用
    fun checkUserName(userName: String) {
        // Debounce: each keystroke cancels the previous job, which is usually still inside
        // delay(300). Typing "a", "ab", "abc" within 300 ms sends one request, for "sp_abc".
        checkNameJob?.cancel()
        checkNameJob = viewModelScope.launch(Dispatchers.IO) {
            // The delay sits outside try, so a cancellation here ends the job without touching
            // nameAvailable.
            delay(300) // 防抖300ms
            try {
                // The prefix must match the one used in createChildAccount, or the checked name
                // and the created name would differ.
                val checkName = "sp_" + userName
                val checkSuccess = AccountRepository.checkAccountCreateable(checkName)
                when (checkSuccess) {
                    //名称重复
                    false -> {
                        nameAvailable.postValue(false)
                        nameErrorMessage.postValue(BaseApplication.instance.mAppLanguageModel.toast_account_exist)
                    }

                    //名称可用
                    true -> {
                        nameAvailable.postValue(true)
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace() // 打印错误日志
                nameAvailable.postValue(false)
                nameErrorMessage.postValue(e.message)
            }
        }
    }

    //创建子账号
    fun createChildAccount() {
        // Posted before launching, so the spinner shows immediately.
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Reads the current name and memo when the coroutine runs; a null memo is sent as
                // an empty string.
                val accountName = "sp_" + childAccountName.value
                val memo = childMemo.value ?: ""
                AccountRepository.createAccountMining(accountName, memo)
                // loadAccountList starts its own coroutine and is not awaited, so loading and
                // childCreated are posted before the refreshed list arrives.
                loadAccountList()
                loading.postValue(false)
                childCreated.postValue(true)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ToastUtils.showShort(e.message)
                loading.postValue(false)
                childCreated.postValue(false)
            }
        }

    }

    // 接收/拒绝观察者邀请
    fun acceptObserver(
        context: WeakReference<Context>,
        position: Int,
        status: ObserveAccountAdapter.ObserveAccountStatus
    ) {
        loading.postValue(true)
        // Captures the list held now, so position must index the same observerList the adapter
        // displayed.
        accountInfoList.value?.let { list ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // A stale position throws IndexOutOfBoundsException, which the catch below
                    // turns into a toast.
                    val id = list.observerList[position].id

                    // The enum's ordinal is sent as the status code, so the order of
                    // ObserveAccountStatus constants must match what the server expects.
                    AccountRepository.acceptObserver(id, status.ordinal)
                    loading.postValue(false)
                    loadAccountList()

                    //添加观察者成功，进行设置备注业务
                    if (
                        status == ObserveAccountAdapter.ObserveAccountStatus.ACCEPT
                    ) {
                        ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.toast_observer_add)
                        // The dialog must be built on the main thread; editMemo is called with
                        // isOwner false, so the memo goes to updateObserverMemo for the
                        // just-accepted id.
                        withContext(Dispatchers.Main) { editMemo(context, false, id) }
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    loading.postValue(false)
                    ToastUtils.showShort(e.message)
                }
            }
        }
    }

    /**
     * 设置备注
     * @param isOwner true->设置子账户的备注 false->设置观察者备注
     */
    fun editMemo(
        context: WeakReference<Context>,
        isOwner: Boolean,
        accountId: Int,
        memo: String = ""
    ) {

        // If the activity has been collected, no dialog is shown and nothing is sent.
        val activity = context.get() ?: return

        EditTextDialog.Builder(activity)
            .setTitle(BaseApplication.instance.mAppLanguageModel.alert_remark_title)
            .setHint(BaseApplication.instance.mAppLanguageModel.alert_remark_tip)
            .setMaxLength(20)
            .setContent(memo)
            .setOnOkClickListener { dialog, content ->
                //代码角度判断备注的内容，空字符串不提交
                if (content.isNotBlank()) {
                    dialog.dismiss()
                    loading.postValue(true)
                    //在IO线程中提交数据
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            if (isOwner) {
                                AccountRepository.updateOwnerMemo(accountId, content)
                            } else {
                                AccountRepository.updateObserverMemo(accountId, content)
                            }
                            ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.toast_set_success)
                            loadAccountList()
                            loading.postValue(false)
                        } catch (e: Exception) {
                            if (e is CancellationException) throw e
                            ToastUtils.showShort(e.message)
                            loading.postValue(false)
                        }
                    }
                } else {//弹toast提示
                    ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.alert_remark_pl)
                }
            }
            .setOnCloseClickListener { dialog ->
                pendingId.postValue(null)
                dialog.dismiss()
            }
            .build()
            .show()
    }

    fun exitObserve(contextReference: WeakReference<Context>) {
        // Does nothing unless an observer is selected.
        selectedObserver.value?.let { observer ->
            viewModelScope.launch(Dispatchers.IO) {
                //调接口:退出观察者
                try {
                    loading.postValue(true)
                    AccountRepository.deleteObserver(observer.id)

                    val context = contextReference.get()
                    if (context != null) {
                        val sp = SharePreferenceUtils.getInstance(context)
                        // Only when the saved wallet is this observer's account does a replacement
                        // get chosen. This runs before loadAccountList, so selectNextAccount still
                        // sees the list loaded earlier.
                        if (sp.selectAddressInfo.wallet == observer.accountName)
                            selectNextAccount(context, null, observer)
                    }

                    loadAccountList()
                    loading.postValue(false)
                    // 跳转到主页
                    currentFragment.postValue(ChildAccountFragment())
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    ToastUtils.showShort(e.message)
                    loading.postValue(false)
                }
            }
        }
    }

    /**
     * 获取可用币种
     */
    fun getAvailableCurrencies(): List<ConfigCurrencyItem> {
        // Prefers the in-memory currency config and falls back to the copy saved in preferences,
        // then to an empty list.
        val totalConfigCurrencyItems = if (BaseApplication.currencyItems.size > 0) {
            BaseApplication.currencyItems
        } else {
            SharePreferenceUtils.getInstance(BaseApplication.instance).configCurrencyItems ?: emptyList()
        }
        val tokenConfigCurrencyItems = ArrayList<ConfigCurrencyItem>()
        // Keeps only configured currencies listed as supported, in the order of the config list.
        // Example: config [BTC, ETH, LTC] and supported [ETH, BTC] give [BTC, ETH]; a null
        // supported list gives an empty result.
        SharePreferenceUtils.getInstance(BaseApplication.instance).supportCurrencyList?.let {
            tokenConfigCurrencyItems.addAll(
                totalConfigCurrencyItems.filter { p1 -> it.firstOrNull { p2 -> p2 == p1.currency } != null })
        }
        return tokenConfigCurrencyItems
    }

    //观察者权限配置信息
    fun getAccountMiningPermissionConfigs() {
        // Loads the privacy and bill-hiding switches for the selected sub-account; failures are
        // only printed, with no toast.
        selectedAccount.value?.let { account ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val permissionConfig =
                        AccountRepository.getAccountMiningPermissionConfigs(account.name)
                    Log.e("permissionConfig", Gson().toJson(permissionConfig))
                    privateView.postValue(permissionConfig.privateView)
                    hideBill.postValue(permissionConfig.hideBill)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    //修改隐私设置配置
    fun updatePrivacyConfig(privateView: Boolean) {
        selectedAccount.value?.let { account ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    Log.e("permissionConfig", "updatePrivateView >>${privateView}")
                    AccountRepository.updatePrivateView(account.name, privateView)
                    ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.toast_set_success)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    ToastUtils.showShort(e.message)
                    // On failure the inverse of the requested value is posted, putting the switch
                    // back; the qualified name is needed because the parameter shadows the
                    // property.
                    this@AccountMinerViewModel.privateView.postValue(!privateView)
                }
            }
        }
    }

    //修改隐藏账单设置
    fun updateHideBill(hideBill: Boolean) {
        selectedAccount.value?.let { account ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    AccountRepository.updateHideBill(account.name, hideBill)
                    ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.toast_set_success)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    ToastUtils.showShort(e.message)
                    // Same rollback as updatePrivacyConfig, for the bill-hiding switch.
                    this@AccountMinerViewModel.hideBill.postValue(!hideBill)
                }
            }
        }
    }

    //获取子账户下的观察者
    fun getListUnderAccount() {
        selectedAccount.value?.let { account ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val list = AccountRepository.getListUnderAccount(account.name)
                    observerList.postValue(list)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    ToastUtils.showShort(e.message)
                }
            }
        }
    }

    //添加观察者
    fun createObserver(email: String) {
        // The new observer is invited by email under the selected sub-account's name.
        selectedAccount.value?.let { parent ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    loading.postValue(true)
                    AccountRepository.createObserver(parent.name, email)
                    loading.postValue(false)
                    ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.toast_set_success)
                    // Refreshes observerList in a separate coroutine, which also requires
                    // selectedAccount to be non-null.
                    getListUnderAccount()
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    loading.postValue(false)
                    ToastUtils.showShort(e.message)
                }
            }
        }
    }

    //删除观察者
    fun deleteObserve(id: Int) {
        // Deletes by id alone with no selection check; the follow-up refresh does nothing if no
        // sub-account is selected.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loading.postValue(true)
                AccountRepository.deleteObserver(id)
                getListUnderAccount()
                loading.postValue(false)
                ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.toast_set_success)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ToastUtils.showShort(e.message)
                loading.postValue(false)
            }
        }
    }

    // 删除子账户
    fun deleteAccountMining(view: View) {
        selectedAccount.value?.let { deleteAccount ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    loading.postValue(true)
                    // Both the id and the name are sent to the server.
                    AccountRepository.deleteAccountMining(deleteAccount.id, deleteAccount.name)
                    ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.toast_delete_success)
                    // Preferences are read through the view's context, so the wallet switch
                    // depends on the view still being attached to a context.
                    val sp = SharePreferenceUtils.getInstance(view.context)
                    if (sp.selectAddressInfo.wallet == deleteAccount.name)
                        selectNextAccount(view.context, deleteAccount, null)

                    loadAccountList()
                    loading.postValue(false)
                    // 跳转到主页
                    currentFragment.postValue(ChildAccountFragment())
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    ToastUtils.showShort(e.message)
                    loading.postValue(false)
                }
            }
        }
    }

    // 当前选中的账户被移除后，切换到剩余的子账户或已接受的观察者账户
    private fun selectNextAccount(
        sender: Context,
        deleteAccount: MineMinerAccountInfo?,
        attentionAccount: AttentionMinerAccountInfo?
    ) {

        // Works on the list currently held in accountInfoList and removes the deleted entry from
        // it in place, before the reload replaces it.
        val nextAccountInfoList = accountInfoList.value

        // Nothing is switched unless at least one own sub-account is in the list on entry, even if
        // observer accounts exist.
        if (nextAccountInfoList != null && nextAccountInfoList.accountList != null && nextAccountInfoList.accountList.isNotEmpty()) {
            if (deleteAccount != null)
                // Removal relies on the equality of MineMinerAccountInfo; if no equal entry is
                // found, the deleted account could be picked as the next one.
                nextAccountInfoList.accountList.remove(deleteAccount)

            if (nextAccountInfoList.accountList.isNotEmpty()) {
                // The first remaining sub-account becomes the local miner and the local wallet,
                // and events tell other screens to reload and switch to the first tab.
                val nextAccount = nextAccountInfoList.accountList[0]

                val spa = SharePreferenceUtils.getInstance(sender)
                spa.setLocalMiner("ETH", nextAccount.name, 3)
                EventBus.getDefault().post(ReplaceMinerFragment(2))
                EventBus.getDefault().post(SwitchMainTab(0))

                spa.setLocalWallet(nextAccount)
                EventBus.getDefault().post(UpdateWallet())
            } else if (nextAccountInfoList.observerList != null && nextAccountInfoList.observerList.isNotEmpty()
            ) {
                // Reached only when no own sub-account remains after the removal.
                if (attentionAccount != null)
                    nextAccountInfoList.observerList.remove(attentionAccount)

                // Only an observer whose status equals the ACCEPT ordinal can become the next
                // account; if none exists, nothing is saved or posted.
                val nextAccount =
                    nextAccountInfoList.observerList.firstOrNull { it.status == ObserveAccountAdapter.ObserveAccountStatus.ACCEPT.ordinal }

                if (nextAccount != null) {
                    val spa = SharePreferenceUtils.getInstance(sender)
                    // Unlike the sub-account branch, this branch neither calls setLocalWallet nor
                    // posts UpdateWallet.
                    spa.setLocalMiner("ETH", nextAccount.accountName, 3)
                    EventBus.getDefault().post(ReplaceMinerFragment(2))
                    EventBus.getDefault().post(SwitchMainTab(0))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any requests still running for this model when it is discarded.
        viewModelScope.cancel()
    }
}
