/*
 * Shows the accounts that the view model loads and lets the user pick one. The pick is saved to
 * shared preferences, an UpdateWallet event is posted, and the screen closes. The CAN_BACK extra
 * can turn this into a forced choice: the back icon is hidden, system back is ignored, and the
 * chosen name is also stored as the local miner. TokenInvalid events arrive on the main thread and
 * open one of two lazily built dialogs. Both dialogs clear the login state, open the login or
 * password page, then finish this screen.
 */
package com.cyvobex.sparkhub.activity.select_cloud_wallet

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.CommonWebViewActivity
import com.cyvobex.sparkhub.activity.LoginActivity
import com.cyvobex.sparkhub.activity.account_miner.adpter.AccountChildAdapter
import com.cyvobex.sparkhub.base.BaseActivity
import com.cyvobex.sparkhub.constant.ConstantUrl
import com.cyvobex.sparkhub.databinding.ActivitySwitchCloudWalletBinding
import com.cyvobex.sparkhub.eventbus.LoginOrExit
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment
import com.cyvobex.sparkhub.eventbus.TokenInvalid
import com.cyvobex.sparkhub.eventbus.UpdateWallet
import com.cyvobex.sparkhub.model.MineMinerAccountInfo
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SwitchCloudWalletActivity : BaseActivity<ActivitySwitchCloudWalletBinding>() {
    /**
     * Lazy, so the view model is created on first use in initData, and its init block starts the
     * fetch then. Scoped to this activity, it survives configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(SwitchCloudWalletViewModel::class.java) }
    private val adapter by lazy {
        // Starts empty; the observer replaces its rows once the list arrives.
        AccountChildAdapter(listOf())
    }

    /**
     * Built once, on the first 310 event. With cancel, close and outside-dismiss disabled, the
     * confirm button is the only exit.
     */
    private val tokenInvalidConfirmDialog by lazy {
        val languageModle = BaseApplication.getInstance().getmAppLanguageModel()
        ConfirmDialog.Builder(this)
            .setTitle(languageModle.alert_safety_tips)
            .setContent(languageModle.toast_error_310)
            .setCancelVisible(false)
            .setCloseVisible(false)
            .setDialogCancelEnable(false)
            .setConfirm(languageModle.str_login)
            .setOnOkClickListener { dialogInterface ->
                dialogInterface.dismiss()
                // Login state is cleared and LoginActivity started before this screen finishes.
                logoutToLogin()
                this.finish()
            }
            .build()
    }

    /**
     * Offers two ways out: confirm goes to login, cancel goes to the password-change web page.
     */
    private val otherLoginConfirmDialog by lazy {
        val languageModle = BaseApplication.getInstance().getmAppLanguageModel()
        ConfirmDialog.Builder(this@SwitchCloudWalletActivity)
            .setTitle(languageModle.alert_safety_tips)
            .setContent(languageModle.alert_error_701)
            .setConfirm(languageModle.str_login)
            .setCancel(languageModle.str_modify_pwd)
            .setCloseVisible(false)
            .setOnOkClickListener {
                it.dismiss()
                logoutToLogin()
                finish()
            }
            .setOnCancelClickListener {
                it.dismiss()
                // Clears the login state first, then opens the web page with the forget-password
                // URL.
                logoutToModifyPassword()
                finish()
            }
            .build()
    }

    /**
     * Defaults to true and is overwritten from the intent in initData.
     */
    private var canBack = true

    override fun getLayoutId(): Int {
        return R.layout.activity_switch_cloud_wallet
    }

    override fun initData() {
        binding.viewModel = viewModel

        binding.rvChildAccount.layoutManager = LinearLayoutManager(this)
        binding.rvChildAccount.adapter = adapter

        // False means the user must pick an account: the back icon is hidden here, and
        // onBackPressed does nothing.
        canBack = intent.getBooleanExtra("CAN_BACK", true)
        if (!canBack) {
            binding.titleBar.setBackIconVisible(false)
        }
    }

    override fun refreshUi() {
        binding.titleBar.setTitle(BaseApplication.getInstance().getmAppLanguageModel().accountchange_title)
    }

    override fun initObserver() {
        viewModel.accountList.observe(this, Observer { accountInfoList ->
            hideLoading()
            accountInfoList?.let {
                binding.rvChildAccount.visibility = View.VISIBLE
                adapter.setNewData(accountInfoList.accountList)
                // Registered again on each emission, capturing the newest list, so position
                // indexes the rows just set.
                adapter.setOnItemChildClickListener { adapter, view, position ->
                    if (!canBack){
                        // Only in forced-selection mode is the chosen account's name stored as the
                        // local miner, with "ETH" and 3 passed as given.
                        val childWallet = accountInfoList.accountList[position]
                        SharePreferenceUtils.getInstance(this).setLocalMiner("ETH",childWallet.name,3)
                    }
                    val minerAccountInfo = accountInfoList.accountList[position] as MineMinerAccountInfo
                    SharePreferenceUtils.getInstance(this).setLocalWallet(minerAccountInfo)
                    // Subscribers reload the wallet from preferences, which setLocalWallet has
                    // already updated.
                    EventBus.getDefault().post(UpdateWallet())
                    finish()
                }
            }
        })
    }

    override fun onBackPressed() {
        // Back is swallowed when canBack is false.
        if (canBack) {
            super.onBackPressed()
        }
    }

    // 310: login token is no longer valid, 701: account was logged in elsewhere
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenInvalid(tokenInvalid: TokenInvalid) {
        // Codes other than 310 and 701 are ignored.
        if (tokenInvalid.code == 310) {
            tokenInvalidConfirmDialog.show()
        } else if (tokenInvalid.code == 701) {
            otherLoginConfirmDialog.show()
        }
    }

    private fun logoutToLogin(){
        clearLoginState()
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun logoutToModifyPassword(){
        clearLoginState()
        startActivity(Intent(this, CommonWebViewActivity::class.java)
            .putExtra("url", ConstantUrl.forgetPasswordUrl)
            .putExtra(
                "title",
                BaseApplication.getInstance().getmAppLanguageModel().str_modify_pwd
            ))
    }

    private fun clearLoginState(){
        // Both dialog paths share this teardown.
        SharePreferenceUtils.getInstance(this).logout(this)
        // LoginOrExit(2) and ReplaceMinerFragment(1) are broadcast to other subscribers after the
        // preferences are cleared.
        EventBus.getDefault().post(LoginOrExit(2))
        EventBus.getDefault().post(ReplaceMinerFragment(1))
    }
}
