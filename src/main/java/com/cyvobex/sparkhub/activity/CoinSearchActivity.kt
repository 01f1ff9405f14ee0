/*
 * Lets the user enter a wallet address or account name, pick a currency and open it as the miner
 * to view, or hand it back to a caller that asked for a result. Input from the keyboard search
 * action, the search icon or a history row goes through verifyAddress and searchOrCheck. Names
 * with the "sp_" prefix are resolved by the presenter, which answers through the contract
 * callbacks below; other addresses are accepted at once. Search history lives in
 * SharePreferenceUtils and is copied into the adapter's list. The companion fields keep one search
 * pending across a login.
 */
package com.cyvobex.sparkhub.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerActivity
import com.cyvobex.sparkhub.activity.account_miner.fragment.CreateChildAccountFragment
import com.cyvobex.sparkhub.adapter.SearchHistoryAdapter
import com.cyvobex.sparkhub.app_widget.cyvobex.light.SelectAccount
import com.cyvobex.sparkhub.eventbus.LoginOrExit
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment
import com.cyvobex.sparkhub.eventbus.SwitchMainTab
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity
import com.cyvobex.sparkhub.mvp.contract.CoinSearchContract
import com.cyvobex.sparkhub.mvp.presenter.CoinSearchPresenter
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.utils.CoinsAddressVerfityUtil
import com.cyvobex.sparkhub.utils.CommonUtils
import com.cyvobex.sparkhub.utils.TransInformation
import com.cyvobex.sparkhub.widget.LoadingDialog
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog
import com.cyvobex.sparkhub.widget.popup.BelowViewPartPopupWindow

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter reports back only through the overridden contract methods, and each of them first
 * dismisses the loading dialog that searchOrCheck may have shown.
 */
class CoinSearchActivity : BaseMvpActivity<CoinSearchContract.View, CoinSearchPresenter>(), CoinSearchContract.View {
    @BindView(R.id.et_search)
    lateinit var etSearch: EditText

    @BindView(R.id.iv_clear)
    lateinit var ivClear: ImageView

    @BindView(R.id.iv_arrow)
    lateinit var ivArrow: ImageView

    @BindView(R.id.layout_search_coins)
    lateinit var layoutSearchCoins: LinearLayout

    @BindView(R.id.tv_least_search)
    lateinit var tvLeastSearch: TextView

    @BindView(R.id.tv_clear_empty)
    lateinit var tvClearEmpty: TextView

    @BindView(R.id.layout_search)
    lateinit var layoutSearch: LinearLayout

    @BindView(R.id.tv_search_coins)
    lateinit var tvSearchCoins: TextView

    @BindView(R.id.tv_cancle)
    lateinit var tvCancel: TextView

    @BindView(R.id.rv_search_list)
    lateinit var rvSearchList: RecyclerView

    @BindView(R.id.iv_search)
    lateinit var ivSearch: ImageView

    private var searchHistoryAdapter: SearchHistoryAdapter? = null
    private var basePopupView: BasePopupView? = null
    /**
     * The same instance is handed to the adapter, so getSearchHistory refills it in place instead
     * of replacing it; the adapter would not see a new list.
     */
    private var list: MutableList<RNSeachHistoryEntity>? = null
    /**
     * Read only in initView, to ask for a login when the screen is opened from the miner section
     * without a token.
     */
    private var isFromMiner = false
    /**
     * Selects the result path: a widget caller gets a SelectAccount back, and any other caller
     * gets the miner saved and the main tab switched.
     */
    private var isFromAppWidget = false
    private var dialog: LoadingDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_coin_search

    override fun initPresenter(): CoinSearchPresenter = CoinSearchPresenter()

    override fun initView() {
        initLanguageValue()
        isFromMiner = intent.getBooleanExtra("isFromMiner", false)
        isFromAppWidget = intent.getBooleanExtra("FROM_APP_WIDGET", false)
        if (isFromMiner) {
            val token = BaseApplication.getInstance().loginToken
            if (TextUtils.isEmpty(token)) {
                // With null arguments, confirming the dialog clears the pending address and
                // currency, so loginOrExit has nothing to resume.
                needLogin(null, null)
            }
        }
        ivArrow.setBackgroundResource(R.mipmap.icon_arrow_down_primary)
        list = ArrayList<RNSeachHistoryEntity>()
        // The cast is safe because list was set to an ArrayList just above.
        searchHistoryAdapter = SearchHistoryAdapter(R.layout.item_coin_search_history, list as ArrayList<RNSeachHistoryEntity>)
        rvSearchList.layoutManager = LinearLayoutManager(this)
        rvSearchList.adapter = searchHistoryAdapter
        searchHistoryAdapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_delete) {
                // Deletes the entry matching both wallet and currency, then reloads so the list
                // and the clear-all button stay in step with storage.
                SharePreferenceUtils.getInstance(this@CoinSearchActivity).removeCoinAddress(list?.get(position)?.wallet, list?.get(position)?.currency)
                getSearchHistory()
            } else if (view.id == R.id.tv_coins_value) {
                // Tapping a history entry skips verifyAddress, so a stored "sp_" name goes
                // straight back to the presenter and any other value is accepted as it stands.
                searchOrCheck(list?.get(position)?.wallet!!, list?.get(position)?.currency)
            }
        }
        getSearchHistory()
        etSearch.transformationMethod = TransInformation()
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trim removes every character up to and including space from both ends,
                // control characters too. The currency is whatever label the popup last put in
                // tvSearchCoins.
                verifyAddress(etSearch.text.toString().trim { it <= ' ' }, tvSearchCoins.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the field does not
                // change width as text comes and goes.
                if (s.toString().isNotEmpty()) {
                    ivClear.visibility = View.VISIBLE
                    KeyboardUtils.showSoftInput(etSearch)
                } else {
                    ivClear.visibility = View.INVISIBLE
                }
            }
        })
        dialog = LoadingDialog(this)
        // Focus and the keyboard request are delayed 300 ms instead of being issued directly while
        // the screen is still being set up.
        etSearch.postDelayed({
            showKeyboard()
        }, 300)
    }

    override fun languageSwitch() {
        initLanguageValue()
    }

    /**
     * Labels come from the runtime language model rather than string resources, so languageSwitch
     * can call this again to relabel the screen in place.
     */
    private fun initLanguageValue() {
        tvCancel.text = BaseApplication.getInstance().getmAppLanguageModel().str_cancel
        tvClearEmpty.text = BaseApplication.getInstance().getmAppLanguageModel().str_clear
        tvLeastSearch.text = BaseApplication.getInstance().getmAppLanguageModel().str_searchlatest
        etSearch.hint = BaseApplication.getInstance().getmAppLanguageModel().pl_miner_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every @BindView field is lateinit and throws if read before this bind fills it.
        ButterKnife.bind(this)
    }

    @OnClick(R.id.iv_clear, R.id.layout_search_coins, R.id.tv_cancle, R.id.iv_search, R.id.tv_clear_empty)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_clear -> {
                ivClear.visibility = View.INVISIBLE
                etSearch.setText("")
            }
            R.id.iv_search -> {
                verifyAddress(etSearch.text.toString().trim { it <= ' ' }, tvSearchCoins.text.toString())
            }
            R.id.layout_search_coins -> {
                showPopBottom()
            }
            R.id.tv_cancle -> {
                close()
            }
            R.id.tv_clear_empty -> {
                SharePreferenceUtils.getInstance(this).clearCoinAddressHistory()
                getSearchHistory()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Dropping the pending search means a later LoginOrExit event will not resume it after the
        // user has left.
        mCurrency = null
        mAddress = null
        close()
    }

    /**
     * The address is checked against the validator of the configured currency whose name matches.
     * Failing input is treated as an account name: "alice" under a supported currency becomes
     * "sp_alice" and is sent to the presenter. An unprefixed string longer than 17 characters is
     * passed through unchanged and accepted directly. If no configured item matches the currency,
     * nothing happens.
     */
    private fun verifyAddress(address: String, currency: String) {
        val list = SharePreferenceUtils.getInstance(this).configCurrencyItems
        if (!CommonUtils.isEmpty(list)) {
            for (item in list) {
                if (item.currency == currency) {
                    if (CoinsAddressVerfityUtil.verify(item.validator, address)) {
                        searchOrCheck(address, currency)
                        return
                    } else {
                        // 用户名不支持账户挖矿的币种禁止添加
                        if (!checkSupportAccountMining(currency)) {
                            currencyNoSupportAccountMining()
                            return
                        }
                        if (!(address.startsWith("sp_")) && address.length <= 17) {
                            searchOrCheck("sp_$address", currency)
                            return
                        } else {
                            searchOrCheck(address, currency)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * The setting holds a JSON array of currency names. For example, '["ETH","ETC"]' with "ETH"
     * gives true, while a missing or empty setting gives false.
     */
    private fun checkSupportAccountMining(currency: String): Boolean {
        var isSupport = false
        val currencys = SharePreferenceUtils.getInstance(this).getOtherSetting("support_currency_list")
        if (!TextUtils.isEmpty(currencys)) {
            val type = object : TypeToken<List<String>>() {}.type
            val result: List<String> = Gson().fromJson(currencys, type)
            val containsCurrency = result.contains(currency)
            if (containsCurrency) {
                isSupport = true
            }
        }
        return isSupport
    }

    /**
     * The "sp_" prefix alone decides the path. Prefixed names need a server lookup, so the loader
     * is shown, and the result arrives through getSearchSuccess, getSearchFail, noPermissionVisit
     * or needLogin.
     */
    private fun searchOrCheck(address: String, currency: String?) {
        if (address.startsWith("sp_")) {
            dialog?.show()
            mPresenter!!.searchAddress(address, currency)
        } else {
            getSearchSuccess(currency, address)
        }
    }

    /**
     * Rebuilds the list from storage each time. The clear-all button is shown only when at least
     * one entry exists.
     */
    private fun getSearchHistory() {
        list!!.clear()
        if (!CommonUtils.isEmpty(SharePreferenceUtils.getInstance(this).coinAddressHistory)) {
            list!!.addAll(SharePreferenceUtils.getInstance(this).coinAddressHistory)
            tvClearEmpty.visibility = View.VISIBLE
        } else {
            tvClearEmpty.visibility = View.GONE
        }
        searchHistoryAdapter!!.notifyDataSetChanged()
    }


    /**
     * Acts as a toggle: a second tap while the popup is showing dismisses it instead of stacking a
     * new one. The currencies come from the in-memory BaseApplication.currencyItems, or from the
     * stored config list when that is empty.
     */
    private fun showPopBottom() {
        if (basePopupView == null || !basePopupView!!.isShow()) {
            val keys = ArrayList<String>()
            if (BaseApplication.currencyItems.size > 0) {
                for (item in BaseApplication.currencyItems) {
                    keys.add(item.currency)
                }
            } else {
                val currencyList = SharePreferenceUtils.getInstance(this).configCurrencyItems
                if (!CommonUtils.isEmpty(currencyList)) {
                    for (item in currencyList) {
                        keys.add(item.currency)
                    }
                }
            }
            val partPopupWindow = BelowViewPartPopupWindow(this, keys, "coins_type_key")
            partPopupWindow.setOnSelectAndDismissListener(object : BelowViewPartPopupWindow.OnSelectAndDismissListener {
                override fun onSelectValue(values: String) {
                    run {
                        // This label is the currency read by both verifyAddress calls, so the
                        // choice takes effect on the next search.
                        tvSearchCoins.text = values
                    }
                }

                override fun onDismiss() {

                }
            })
            basePopupView = XPopup.Builder(this)
                    .atView(layoutSearch)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(partPopupWindow)
            basePopupView?.show()
        } else {
            basePopupView!!.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending search lives in static fields, so it is cleared here, or it would outlive
        // this screen.
        mCurrency = null
        mAddress = null
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * A null currency falls back to "ETH" on both paths.
     */
    override fun getSearchSuccess(currency: String?, wallet: String) {
        dialog?.dismiss()
        if(isFromAppWidget) {
            val resultIntent = Intent().apply { putExtra("BACK_TO_APP_WIDGET", SelectAccount(currency ?: "ETH", wallet)) }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            BaseApplication.isCacheCleared = false
            BaseApplication.isProcessChecked = false
            // The miner is saved as the local one and also added to history, both with type 3,
            // before the other screens are told to change.
            SharePreferenceUtils.getInstance(this).setLocalMiner(currency ?: "ETH", wallet, 3)
            SharePreferenceUtils.getInstance(this).saveCoinAddress(wallet, currency ?: "ETH", 3)
            KeyboardUtils.hideSoftInput(this)
            // ReplaceMinerFragment goes out at once; SwitchMainTab follows 200 ms later on a new
            // Handler, after finish has been called.
            EventBus.getDefault().post(ReplaceMinerFragment(2))
            Handler().postDelayed({
                EventBus.getDefault().post(SwitchMainTab(0))
            }, 200)
            finish()
        }
    }

    /**
     * Offered when the "sp_" name does not exist. Confirming leads to login when no token is
     * stored, or else opens AccountMinerActivity on the child-account creation page.
     */
    override fun getSearchFail() {
        dialog?.dismiss()
        ConfirmDialog.Builder(this)
                .setTitle(BaseApplication.getInstance().getmAppLanguageModel().alert_accountnotexist_title)
                .setContent(BaseApplication.getInstance().getmAppLanguageModel().alert_accountnotexist_msg)
                .setConfirm(BaseApplication.getInstance().getmAppLanguageModel().str_create)
                .setCancel(BaseApplication.getInstance().getmAppLanguageModel().str_close)
                .setOnOkClickListener {
                    KeyboardUtils.hideSoftInput(this@CoinSearchActivity)
                    val token = BaseApplication.getInstance().loginToken
                    if (TextUtils.isEmpty(token)) {
                        startActivity(Intent(this@CoinSearchActivity, LoginActivity::class.java).putExtra("fromTag", "search"))
                    } else {
                        val intent = Intent(this@CoinSearchActivity, AccountMinerActivity::class.java)
                        intent.putExtra("START_PAGE", CreateChildAccountFragment::class.java.name)
                        startActivity(intent)
                    }
                }
                .setOnCancelClickListener { KeyboardUtils.hideSoftInput(this@CoinSearchActivity) }
                .build().show()
    }

    /**
     * Only the loader is closed; no message is shown for this failure.
     */
    override fun getAddressFail() {
        dialog?.dismiss()
    }

    /**
     * A single-button notice; it is reached before any lookup, so dismissing the loader here may
     * have no effect.
     */
    fun currencyNoSupportAccountMining() {
        dialog?.dismiss()
        ConfirmDialog.Builder(this)
                .setCancelVisible(false)
                .setTitle(BaseApplication.getInstance().getmAppLanguageModel().alert_supportcurrency_msg)
                .build()
                .show()
    }

    override fun noPermissionVisit() {
        dialog?.dismiss()
        ConfirmDialog.Builder(this)
                .setTitle(BaseApplication.getInstance().getmAppLanguageModel().alert_no_visit_permission)
                .setContent(BaseApplication.getInstance().getmAppLanguageModel().alert_ower_set_visitor_permission)
                .setCancelVisible(false)
                .build()
                .show()
    }

    /**
     * Confirming stores address and currency in the companion fields so loginOrExit can repeat the
     * check once the login finishes.
     */
    override fun needLogin(address: String?, currency: String?) {
        dialog?.dismiss()
        ConfirmDialog.Builder(this)
                .setTitle(BaseApplication.getInstance().getmAppLanguageModel().alert_login_title)
                .setContent(BaseApplication.getInstance().getmAppLanguageModel().alert_login_action_msg)
                .setConfirm(BaseApplication.getInstance().getmAppLanguageModel().str_login)
                .setOnOkClickListener {
                    startActivity(Intent(this, LoginActivity::class.java).putExtra("isNeedSetUserAccount", false))
                    mAddress = address
                    mCurrency = currency
                }
                .build()
                .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOrExit(loginOrExit: LoginOrExit) {
        // Only an event of type 1 with a pending currency resumes the check. Clearing both fields
        // afterwards makes it run once per login prompt.
        if (loginOrExit.type == 1 && !TextUtils.isEmpty(mCurrency)) {
            mPresenter!!.checkViewPermission(mAddress, mCurrency)
            mCurrency = null
            mAddress = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchMainTab(switchMainTab: SwitchMainTab) {
        finish()
    }

    /**
     * The keyboard is hidden first, and finish waits 200 ms. A widget caller receives
     * RESULT_CANCELED so it can tell a cancel from a selection.
     */
    private fun close() {
        etSearch.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
        Handler().postDelayed({
            if(isFromAppWidget) {
                setResult(RESULT_CANCELED)
            }
            finish()
        }, 200)
    }

    private fun showKeyboard() {
        etSearch.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etSearch, 0)
    }

    companion object {
        @JvmField
        var mAddress: String? = null
        private var mCurrency: String? = null

        fun setCurrency(currency: String?) {
            mCurrency = currency
        }
    }
}
