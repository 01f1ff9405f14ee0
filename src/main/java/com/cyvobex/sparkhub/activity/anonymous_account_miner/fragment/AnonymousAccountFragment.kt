/*
 * Shows the user's followed anonymous accounts as a list that can be filtered by currency. It
 * observes the view model's account list and loading flag. An empty list makes it ask the host to
 * switch to NoAnonymousAccountFragment through viewModel.fragment; otherwise the list is filtered
 * by the selected currency and handed to the adapter. A tip banner stays visible until it is
 * closed, and that choice is stored in shared preferences. Tapping an item's more icon opens a
 * bottom dialog for opening the account in the main screen, editing its memo or unfollowing it.
 */
package com.cyvobex.sparkhub.activity.anonymous_account_miner.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.AppMainActivity
import com.cyvobex.sparkhub.BR
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel
import com.cyvobex.sparkhub.base.ActivityOnBackPressedListener
import com.cyvobex.sparkhub.base.BaseFragment
import com.cyvobex.sparkhub.constant.Constant
import com.cyvobex.sparkhub.databinding.FragmentAnonymousAccountBinding
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment
import com.cyvobex.sparkhub.eventbus.SwitchMainTab
import com.cyvobex.sparkhub.model.AnonymousAttentionAccountInfo
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.utils.shared_preferences.SPUtil
import com.cyvobex.sparkhub.widget.dialog.AnonymousBottomDialog
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

class AnonymousAccountFragment :
    BaseFragment<FragmentAnonymousAccountBinding, AnonymousAccountViewModel>(BR.viewModel, AnonymousAccountViewModel::class.java),
    ActivityOnBackPressedListener {
    override fun getLayoutId() = R.layout.fragment_anonymous_account

    private val allCurrencyLabel = BaseApplication.instance.mAppLanguageModel.segment_all
    /**
     * The all label is always first, so index 0 means no filter. The list is built once on first
     * use, so later changes to currencyItems are not picked up.
     */
    private val currencyList by lazy {
        listOf(allCurrencyLabel) + viewModel.currencyItems.map { it.currency }
    }
    private var selectedCurrency = allCurrencyLabel
    private val adapter by lazy { Adapter(emptyList()) }

    override fun initData() {
        // Resets the selection to index 0, which is the all label.
        selectedCurrency = currencyList[0]
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.rvAccount.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAccount.adapter = adapter
        binding.clTip.visibility = View.GONE
        // The first callback stores the picked currency and refilters. The second reports the
        // current index to the selector, for example 0 while the all label is selected.
        binding.currencySelector.initData(currencyList,
            { selectedCurrency = it; filterAccounts() },
            { currencyList.indexOf(selectedCurrency) })

        // Reads true when the key was never written, so the tip shows until the user closes it
        // once. This overrides the GONE set above.
        val isFirst = SPUtil<Boolean>("cyvobex_other_setting", "anonymous_account_setting_tip").get(true)
        binding.clTip.visibility = if (isFirst) View.VISIBLE else View.GONE
    }

    override fun initView() {
        // A null value is ignored. An empty list replaces this fragment rather than showing an
        // empty list.
        viewModel.accountList.observe(this, Observer { list ->
            list?.let {
                if (it.isEmpty()) {
                    viewModel.fragment.value = NoAnonymousAccountFragment()
                } else {
                    filterAccounts()
                }
            }
        })
        viewModel.loading.observe(this, Observer { binding.refreshLayout.isRefreshing = it })
    }

    override fun initListener() {
        binding.closeTipIcon.setOnClickListener {
            binding.clTip.visibility = View.GONE
            SPUtil<Boolean>("cyvobex_other_setting", "anonymous_account_setting_tip").put(false)
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.getAnonymousAccountList() }
        binding.titleBar.setOnRightClickListener { viewModel.fragment.value = AddAnonymousObserverFragment() }
        // The only child view registered is ivMore in convert. The position indexes adapter.data,
        // which holds the filtered list, not the full account list.
        adapter.setOnItemChildClickListener { adapter, _, position ->
            val info = adapter.data[position] as AnonymousAttentionAccountInfo
            AnonymousBottomDialog(requireContext(), info) { type ->
                when (type) {
                    AnonymousBottomDialog.AnonymousAccountBottomDialogType.DETAIL -> {
                        // Stores the account's currency and wallet with the value 3, then posts
                        // both events before starting AppMainActivity and finishing the host
                        // activity.
                        SharePreferenceUtils.getInstance(requireContext())
                            .setLocalMiner(info.currency, info.wallet, 3)
                        EventBus.getDefault().post(ReplaceMinerFragment(2))
                        EventBus.getDefault().post(SwitchMainTab(0))
                        startActivity(Intent(requireContext(), AppMainActivity::class.java))
                        hostActivity.finish()
                    }
                    AnonymousBottomDialog.AnonymousAccountBottomDialogType.SET_MARK -> viewModel.editMemo(WeakReference(requireContext()), info.id, info.name)
                    AnonymousBottomDialog.AnonymousAccountBottomDialogType.CANCEL_FOLLOW -> {
                        // The confirm button reuses the title text. On confirm the dialog is
                        // dismissed and loading is shown before deleteFollow is called with the
                        // account id.
                        ConfirmDialog.Builder(requireContext())
                            .setTitle(BaseApplication.getInstance().getmAppLanguageModel().alert_unfollow_title)
                            .setContent(BaseApplication.getInstance().getmAppLanguageModel().alert_unfollow_msg)
                            .setConfirm(BaseApplication.getInstance().getmAppLanguageModel().alert_unfollow_title)
                            .setOnOkClickListener { it.dismiss(); showLoading(); viewModel.deleteFollow(info.id) }
                            .build().show()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Does nothing while the account list is null. With BEAM selected and accounts in BEAM and
     * ETH, only the BEAM account reaches the adapter; with the all label selected, every account
     * does.
     */
    private fun filterAccounts() {
        viewModel.accountList.value?.let { list ->
            val filtered = list.filter {
                selectedCurrency == allCurrencyLabel || selectedCurrency == it.currency
            }
            adapter.setNewData(filtered)
        }
    }

    /**
     * accounts only supplies the initial data; filterAccounts later replaces it through
     * setNewData.
     */
    inner class Adapter(private val accounts: List<AnonymousAttentionAccountInfo>) :
        BaseQuickAdapter<AnonymousAttentionAccountInfo, BaseViewHolder>(R.layout.item_child_account_in_account_miner, accounts) {
        override fun convert(helper: BaseViewHolder, item: AnonymousAttentionAccountInfo) {
            val account: String? = item.wallet
            // Wallets longer than four characters are shortened to their first and last four characters
            val displayAccount: String? =
                if (item.currency == Constant.TokenSymbol.GRIN_32.name || item.currency == Constant.TokenSymbol.GRIN_29.name || account == null || account.length <= 4) {
                    account
                } else {
                    val start = account.substring(0, 4)
                    val end = account.substring(account.length - 4)
                    // GRIN wallets are always shown in full. For example, ETH wallet abcdef123456
                    // becomes 0xabcd...3456, while one already starting with 0x keeps that as part
                    // of its first four characters.
                    if (item.currency == Constant.TokenSymbol.ETH.name && !account.startsWith("0x")) {
                        "0x$start...$end"
                    } else {
                        "$start...$end"
                    }
                }
            helper.setText(R.id.tvAccountAddress, displayAccount)
            helper.setText(R.id.tvAccountMemo, item.name)
            // Any currency not listed falls back to the generic grin icon.
            val currencyIcon = when (item.currency) {
                Constant.TokenSymbol.BEAM.name -> R.mipmap.currency_beam
                Constant.TokenSymbol.GRIN_29.name -> R.mipmap.currency_grin29
                Constant.TokenSymbol.GRIN_32.name -> R.mipmap.currency_grin32
                Constant.TokenSymbol.CKB.name -> R.mipmap.currency_ckb
                Constant.TokenSymbol.ETH.name -> R.mipmap.currency_eth
                else -> R.mipmap.currency_grin
            }
            Glide.with(mContext).load(currencyIcon).into(helper.getView<ImageView>(R.id.currencyIcon))
            // Without this registration the item-child click listener would never fire for the
            // more icon.
            helper.addOnClickListener(R.id.ivMore)
        }
    }

    /**
     * Titles and tip text come from the app language model, so they follow the current language
     * each time this runs.
     */
    override fun refreshUi() {
        binding.tvTip.text = BaseApplication.instance.mAppLanguageModel.announcement_follow
        binding.titleBar.setTitle(BaseApplication.instance.mAppLanguageModel.tag_anonymous)
    }

    /**
     * Always returns false, so this fragment never reports the back press as handled.
     */
    override fun onBackPressed() = false
}
