/*
 * Lets the user pick a child, observer or followed account for a chosen token, then either returns
 * the pick to the caller or saves it locally and broadcasts it. Loading is a chain of calls. Each
 * resume calls viewModel.filterCurrencyList. Each change of currencyListData requests
 * getAllAccountList. Each change of accountListData hides the spinner and calls
 * updateAccountViews, which rebuilds the three account adapters for tokenAdapter.selectedToken.
 * The launch extras CAN_BACK and FROM_APP_WIDGET set how back presses, taps and the search button
 * behave. Token-invalid events open dialogs that clear the login state before leaving the screen.
 */
package com.cyvobex.sparkhub.activity.select_child_account

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.CoinSearchActivity
import com.cyvobex.sparkhub.activity.CommonWebViewActivity
import com.cyvobex.sparkhub.activity.LoginActivity
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerActivity
import com.cyvobex.sparkhub.activity.account_miner.adpter.ObserveAccountAdapter
import com.cyvobex.sparkhub.activity.account_miner.fragment.CreateChildAccountFragment
import com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountActivity
import com.cyvobex.sparkhub.app_widget.cyvobex.light.SelectAccount
import com.cyvobex.sparkhub.base.BaseActivity
import com.cyvobex.sparkhub.constant.Constant
import com.cyvobex.sparkhub.constant.ConstantUrl
import com.cyvobex.sparkhub.databinding.ActivitySwitchChildAccountBinding
import com.cyvobex.sparkhub.eventbus.LoginOrExit
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment
import com.cyvobex.sparkhub.eventbus.SwitchMainTab
import com.cyvobex.sparkhub.eventbus.TokenInvalid
import com.cyvobex.sparkhub.eventbus.UpdateWallet
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 切换子账户
 */
class SwitchChildAccountActivity : BaseActivity<ActivitySwitchChildAccountBinding>() {

    /**
     * Read from the FROM_APP_WIDGET extra. When true, a picked account goes back to the caller as
     * an activity result instead of being saved and broadcast, and coin search is started for a
     * result.
     */
    private var fromAppWidget = false

    /**
     * Lazy, so it is created on first use after the activity is attached; ViewModelProvider(this)
     * scopes it to this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(SwitchChildAccountViewModel::class.java)
    }

    /**
     * 子账户列表
     */
    private val childAccountAdapter by lazy {
        // Starts empty; updateAccountViews fills it through setNewData once both LiveData values
        // are loaded.
        SwitchAccountAdapter(listOf())
    }

    /**
     * 观察账户列表
     */
    private val observerAccountAdapter by lazy {
        SwitchAccountAdapter(listOf())
    }

    /**
     * 关注账户列表
     */
    private val followAccountAdapter by lazy {
        SwitchAccountAdapter(listOf())
    }

    /**
     * Read once from the view model on first use. tokenAdapter is built on this same list, and the
     * token click handler indexes it by adapter position, so the two must stay in step.
     */
    private val tokenList: MutableList<ConfigCurrencyItem> by lazy {
        viewModel.getCurrencyConfigList().toMutableList()
    }

    private val tokenAdapter: AccountTokenAdapter by lazy {
        AccountTokenAdapter(tokenList)
    }

    /**
     * Read from the CAN_BACK extra. False hides the title back icon and makes back presses do
     * nothing. It also makes a tapped child account become the local wallet.
     */
    private var canBack = true

    /**
     * Shown for code 310. It has no cancel or close button and cannot be dismissed, so the only
     * way out is login, which clears the login state and finishes this screen.
     */
    private val tokenInvalidConfirmDialog: ConfirmDialog by lazy {
        ConfirmDialog.Builder(this)
            .setTitle(BaseApplication.getInstance().getmAppLanguageModel().alert_safety_tips)
            .setContent(BaseApplication.getInstance().getmAppLanguageModel().toast_error_310)
            .setCancelVisible(false)
            .setCloseVisible(false)
            .setDialogCancelEnable(false)
            .setConfirm(BaseApplication.getInstance().getmAppLanguageModel().str_login)
            .setOnOkClickListener { dialog ->
                dialog.dismiss()
                startLogin()
                finish()
            }
            .build()
    }

    /**
     * Shown for code 701. Both buttons clear the login state: one goes to login, the other opens
     * the modify-password page, and either way this screen finishes.
     */
    private val otherLoginConfirmDialog: ConfirmDialog by lazy {
        ConfirmDialog.Builder(this)
            .setTitle(BaseApplication.getInstance().getmAppLanguageModel().alert_safety_tips)
            .setContent(BaseApplication.getInstance().getmAppLanguageModel().alert_error_701)
            .setConfirm(BaseApplication.getInstance().getmAppLanguageModel().str_login)
            .setCancel(BaseApplication.getInstance().getmAppLanguageModel().str_modify_pwd)
            .setCloseVisible(false)
            .setOnOkClickListener { dialog ->
                dialog.dismiss()
                startLogin()
                finish()
            }
            .setOnCancelClickListener { dialog ->
                dialog.dismiss()
                openModifyPassword()
                finish()
            }
            .build()
    }

    override fun getLayoutId() = R.layout.activity_switch_child_account

    override fun initData() {
        // This spinner is hidden only by the accountListData observer, so it stays up until the
        // account list arrives.
        showLoading()
        binding.setViewModel(viewModel)
        binding.rvChildAccount.layoutManager = LinearLayoutManager(this)
        binding.rvChildAccount.adapter = childAccountAdapter
        binding.rvChildAccount.isNestedScrollingEnabled = false

        binding.rvObserverAccount.layoutManager = LinearLayoutManager(this)
        binding.rvObserverAccount.adapter = observerAccountAdapter
        binding.rvObserverAccount.isNestedScrollingEnabled = false

        binding.rvFollowAccount.layoutManager = LinearLayoutManager(this)
        binding.rvFollowAccount.adapter = followAccountAdapter
        binding.rvFollowAccount.isNestedScrollingEnabled = false

        // Defaults when the extras are missing: back is allowed and the screen is not in widget
        // mode.
        canBack = intent.getBooleanExtra("CAN_BACK", true)
        fromAppWidget = intent.getBooleanExtra("FROM_APP_WIDGET", false)

        binding.titleBar.setBackIconVisible(canBack)

        binding.rvToken.layoutManager = LinearLayoutManager(this)
        binding.rvToken.adapter = tokenAdapter
    }

    override fun initView() {
        childAccountAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (position < adapter.data.size) {
                val account = adapter.data[position] as AccountInSwitch
                // Without back navigation, the tapped child account is also stored as the local
                // wallet. It is looked up by id in the loaded account list. If the list is not
                // loaded or the id is missing, nothing is stored and no UpdateWallet event is
                // posted.
                if (!canBack) {
                    // 设置成当前的默认地址
                    val accountList = viewModel.accountListData.value
                    accountList?.let { accountInfo ->
                        accountInfo.accountList.find { it.id == account.id }?.let {
                            SharePreferenceUtils.getInstance(this).setLocalWallet(it)
                            EventBus.getDefault().post(UpdateWallet())
                        }
                    }
                }
                // A row with an empty title opens AccountMinerActivity on the create-child-account
                // page instead of selecting an account.
                if (TextUtils.isEmpty(account.title)) {
                    // 创建子账户
                    val intent = Intent(this, AccountMinerActivity::class.java)
                    intent.putExtra("START_PAGE", CreateChildAccountFragment::class.java.name)
                    startActivity(intent)
                } else {
                    returnSelectedAccount(tokenAdapter.selectedToken, account.title)
                }
            }
        }

        // Unlike the child list, the observer and follow lists ignore taps until accountListData
        // has a value.
        observerAccountAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (viewModel.accountListData.value == null) {
                // 数据未加载完成
                return@setOnItemChildClickListener
            }
            if (position < adapter.data.size) {
                val account = adapter.data[position] as AccountInSwitch
                returnSelectedAccount(tokenAdapter.selectedToken, account.title)
            }
        }

        followAccountAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (viewModel.accountListData.value == null) {
                // 数据未加载完成
                return@setOnItemChildClickListener
            }
            if (position < adapter.data.size) {
                val account = adapter.data[position] as AccountInSwitch
                // In the follow list, an empty title opens AnonymousAccountActivity instead of
                // selecting.
                if (TextUtils.isEmpty(account.title)) {
                    startActivity(Intent(this, AnonymousAccountActivity::class.java))
                } else {
                    returnSelectedAccount(tokenAdapter.selectedToken, account.title)
                }
            }
        }

        binding.titleBar.setOnRightClickListener {
            // In widget mode, search is started with request code 1, so its result can be relayed
            // by onActivityResult. Otherwise search is opened and this screen closes.
            if (fromAppWidget) {
                val intent = Intent(this, CoinSearchActivity::class.java)
                intent.putExtra("FROM_APP_WIDGET", true)
                startActivityForResult(intent, 1)
            } else {
                startActivity(Intent(this, CoinSearchActivity::class.java))
                finish()
            }
        }

        // Stores the tapped token's currency, redraws every token row so the selection mark moves,
        // then rebuilds the account sections for the new token.
        tokenAdapter.setOnItemChildClickListener { adapter, view, position ->
            tokenAdapter.selectedToken = tokenList[position].currency
            tokenAdapter.notifyDataSetChanged()
            updateAccountViews()
        }
    }

    override fun initObserver() {
        // Second step of the load chain: hide the spinner and redraw from the fresh account data.
        viewModel.accountListData.observe(this, Observer {
            hideLoading()
            updateAccountViews()
        })

        viewModel.currencyListData.observe(this, Observer {
            // First step of the load chain: each currency list emission asks for the accounts.
            viewModel.getAllAccountList()
        })
    }

    /**
     * Does nothing until accountListData is set. The child and observer sections also need
     * currencyListData and are left untouched while it is null. If the selected token is not in
     * that list, for example a token the list lacks, both sections are hidden. The follow section
     * is still rebuilt for any token.
     */
    private fun updateAccountViews() {
        viewModel.accountListData.value?.let { accountList ->
            viewModel.currencyListData.value?.let { supportTokenList ->
                supportTokenList.find { it.currency == tokenAdapter.selectedToken }?.let {
                    // 当前币种在支持列表中才显示子账户和观察账户
                    binding.clChildAccount.visibility = View.VISIBLE
                    // With no child accounts, the create link replaces the list and the manage
                    // link.
                    if (accountList.accountList.isEmpty()) {
                        binding.rvChildAccount.visibility = View.GONE
                        binding.tvChildAccountManage.visibility = View.GONE
                        binding.tvCreateAccount.visibility = View.VISIBLE
                    } else {
                        binding.tvCreateAccount.visibility = View.GONE
                        binding.rvChildAccount.visibility = View.VISIBLE
                        binding.tvChildAccountManage.visibility = View.VISIBLE
                        val selectedToken = tokenAdapter.selectedToken
                        // Each child account gets the currently selected token and the
                        // CHILD_ACCOUNT type.
                        val childAccountData = accountList.accountList.map { account ->
                            AccountInSwitch(
                                account.imgUrl, account.name, account.memo, account.id,
                                selectedToken, AccountInSwitchType.CHILD_ACCOUNT
                            )
                        }
                        childAccountAdapter.setNewData(childAccountData)
                    }
                    // 观察账号过滤
                    val observerList = mutableListOf<AccountInSwitch>()
                    accountList.observerList.forEach {
                        // Keeps only observers whose status equals the ACCEPT ordinal. For
                        // example, statuses [ACCEPT, any other] produce one row.
                        val account = when (it.status) {
                            ObserveAccountAdapter.ObserveAccountStatus.ACCEPT.ordinal -> {
                                AccountInSwitch(
                                    it.imgUrl, it.accountName, it.memo, it.id,
                                    tokenAdapter.selectedToken, AccountInSwitchType.OBSERVER
                                )
                            }
                            else -> {
                                null
                            }
                        }
                        account?.let {
                            observerList.add(it)
                        }
                    }
                    // If no observer is accepted, the whole observer section is hidden; otherwise
                    // it is shown and its adapter replaced.
                    if (observerList.isEmpty()) {
                        binding.clObserverAccount.visibility = View.GONE
                    } else {
                        binding.clObserverAccount.visibility = View.VISIBLE
                        observerAccountAdapter.setNewData(observerList)
                    }
                } ?: run {
                    binding.clChildAccount.visibility = View.GONE
                    binding.clObserverAccount.visibility = View.GONE
                }
            }
            // 关注列表无需判断是否支持该币种
            val followList = mutableListOf<AccountInSwitch>()
            accountList.followList.forEach {
                // Follow entries are matched on their own currency field against the selected
                // token.
                val account = if (it.currency == tokenAdapter.selectedToken) {
                    AccountInSwitch(
                        icon = when (it.currency) {
                            Constant.TokenSymbol.BEAM.name -> {
                                R.mipmap.currency_beam
                            }
                            Constant.TokenSymbol.GRIN_29.name -> {
                                R.mipmap.currency_grin29
                            }
                            Constant.TokenSymbol.GRIN_32.name -> {
                                R.mipmap.currency_grin32
                            }
                            Constant.TokenSymbol.CKB.name -> {
                                R.mipmap.currency_ckb
                            }
                            else -> {
                                R.mipmap.currency_eth
                            }
                        },
                        name = it.wallet,
                        memo = it.name,
                        id = it.id,
                        currency = it.currency,
                        type = AccountInSwitchType.FOLLOW
                    )
                } else {
                    null
                }
                account?.let {
                    followList.add(it)
                }
            }
            // Replaced on every call, even with an empty list, so rows from the previous token
            // never linger.
            followAccountAdapter.setNewData(followList)
            if (followList.isEmpty()) {
                binding.rvFollowAccount.visibility = View.GONE
                binding.tvFollowAccountManage.visibility = View.GONE
                binding.tvFollow.visibility = View.VISIBLE
            } else {
                binding.rvFollowAccount.visibility = View.VISIBLE
                binding.tvFollowAccountManage.visibility = View.VISIBLE
                binding.tvFollow.visibility = View.GONE
            }
        }
    }

    /**
     * The currency is the token selected at tap time. In widget mode, a SelectAccount(currency,
     * name) is returned under BACK_TO_APP_WIDGET with RESULT_OK. Otherwise the miner is saved
     * through setLocalMiner with mode 3, ReplaceMinerFragment(2) and SwitchMainTab(0) are posted,
     * and the screen finishes.
     */
    private fun returnSelectedAccount(currency: String, name: String) {
        if (fromAppWidget) {
            val intent = Intent()
            intent.putExtra(
                "BACK_TO_APP_WIDGET",
                SelectAccount(currency, name)
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            SharePreferenceUtils.getInstance(this).setLocalMiner(currency, name, 3)
            EventBus.getDefault().post(ReplaceMinerFragment(2))
            EventBus.getDefault().post(SwitchMainTab(0))
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the widget-mode coin search. An OK result's data is passed on
        // unchanged as this screen's result, closing the widget flow. Any other outcome leaves
        // this screen open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun refreshUi() {
        // All labels come from the app language model; the create and follow links get a "+ "
        // prefix.
        val languageModel = BaseApplication.instance.mAppLanguageModel
        binding.tvChildAccountTitle.text = languageModel.accountchange_subaccount
        binding.titleBar.setTitle(languageModel.widget_choose_account)
        binding.tvChildAccountManage.text = languageModel.str_manage
        binding.tvCreateAccount.text = "+ ${languageModel.btn_wallet_subaccount}"
        binding.tvObserverAccountTitle.text = languageModel.accountchange_observer
        binding.tvFollowAccountTitle.text = languageModel.accountchange_follow
        binding.tvFollowAccountManage.text = languageModel.str_manage
        binding.tvFollow.text = "+ ${languageModel.accountchange_type_follow}"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from create or follow screens; the account
        // reload follows through the currencyListData observer.
        viewModel.filterCurrencyList()
    }

    override fun onBackPressed() {
        // With canBack false, the press is swallowed. In widget mode, RESULT_CANCELED is set so
        // the caller sees no account chosen.
        if (canBack) {
            super.onBackPressed()
            if (fromAppWidget) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * Delivered on the main thread because it shows dialogs. Codes other than 310 and 701 are
     * ignored. The dialogs are lazy, so each is built on first use and reused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenInvalid(tokenInvalid: TokenInvalid) {
        if (tokenInvalid.code == 310) {
            tokenInvalidConfirmDialog.show()
        } else if (tokenInvalid.code == 701) {
            otherLoginConfirmDialog.show()
        }
    }

    private fun startLogin() {
        // The login state is cleared before login starts, so the new screen begins logged out.
        clearLoginState()
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun openModifyPassword() {
        clearLoginState()
        startActivity(
            Intent(this, CommonWebViewActivity::class.java)
                .putExtra("url", ConstantUrl.forgetPasswordUrl)
                .putExtra(
                    "title",
                    BaseApplication.getInstance().getmAppLanguageModel().str_modify_pwd
                )
        )
    }

    private fun clearLoginState() {
        // Logs out through SharePreferenceUtils, then posts LoginOrExit(2) and
        // ReplaceMinerFragment(1) so other subscribers can react to the logout.
        SharePreferenceUtils.getInstance(this).logout(this)
        EventBus.getDefault().post(LoginOrExit(2))
        EventBus.getDefault().post(ReplaceMinerFragment(1))
    }

    companion object
}
