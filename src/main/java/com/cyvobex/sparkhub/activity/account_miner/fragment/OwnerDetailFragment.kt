/*
 * Shows the detail screen for one selected account and drives it through AccountMinerViewModel.
 * initData builds the menu grid and asks the view model to load permission configs and a list for
 * the account. initView then observes selectedAccount, observerList and privateView to fill the
 * header, the observer section and its visibility. User actions write back into the same view
 * model: the switches update the privacy and bill flags, observer additions and deletions go
 * through it, and setting currentFragment moves to another fragment. The token and wallet menu
 * items save a choice in shared preferences, post EventBus events, start AppMainActivity and
 * finish the host activity.
 */
package com.cyvobex.sparkhub.activity.account_miner.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cyvobex.sparkhub.AppMainActivity
import com.cyvobex.sparkhub.BR
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.CommonWebViewActivity
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel
import com.cyvobex.sparkhub.activity.account_miner.adpter.AccountChildMenuAdapter
import com.cyvobex.sparkhub.activity.account_miner.adpter.AccountChildMenuItem
import com.cyvobex.sparkhub.activity.account_miner.adpter.AccountChildMenuType
import com.cyvobex.sparkhub.activity.account_miner.fragment.view.ObserverAccountManageImpl
import com.cyvobex.sparkhub.base.ActivityOnBackPressedListener
import com.cyvobex.sparkhub.base.BaseFragment
import com.cyvobex.sparkhub.constant.ConstantUrl
import com.cyvobex.sparkhub.databinding.FragmentOwnerAccountDetailBinding
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment
import com.cyvobex.sparkhub.eventbus.SwitchMainTab
import com.cyvobex.sparkhub.eventbus.UpdateWallet
import com.cyvobex.sparkhub.model.MineMinerAccountInfo
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import kotlinx.android.synthetic.main.fragment_owner_account_detail.*
import org.greenrobot.eventbus.EventBus

/**
 * Also acts as an ActivityOnBackPressedListener, and the title bar back icon calls the same
 * onBackPressed.
 */
class OwnerDetailFragment : BaseFragment<FragmentOwnerAccountDetailBinding, AccountMinerViewModel>(BR.viewModel, AccountMinerViewModel::class.java),
    ActivityOnBackPressedListener {

    override fun getLayoutId(): Int = R.layout.fragment_owner_account_detail

    override fun initData() {
        setupMenu()
        viewModel.getAccountMiningPermissionConfigs()
        viewModel.getListUnderAccount()
    }

    override fun initView() {
        // A null selection replaces this screen with ChildAccountFragment through currentFragment.
        // Clearing the selection in onBackPressed therefore leads back to that fragment.
        viewModel.selectedAccount.observe(this) { account ->
            if (account != null) {
                applyAccountInfo(account)
            } else {
                viewModel.currentFragment.value = ChildAccountFragment()
            }
        }
        viewModel.observerList.observe(this) { observer ->
            observerAccountManage.showAccounts(observer)
        }
        // Null is skipped, so resetting privateView in onDestroy leaves the visibility as it is.
        viewModel.privateView.observe(this) { isShow ->
            if (isShow != null) {
                if (isShow) binding.observerAccountManage.visibility = View.VISIBLE else binding.observerAccountManage.visibility =
                    View.GONE
            }
        }

    }

    override fun initListener() {
        binding.titleBar.setBackIconClick {
            onBackPressed()
        }
        // The switch state is sent through updatePrivacyConfig and also written into privateView,
        // whose observer in initView shows or hides the observer section.
        binding.menuSecondary.setOnSwitchClickListener {
            viewModel.updatePrivacyConfig(binding.menuSecondary.switch)
            viewModel.privateView.value = binding.menuSecondary.switch
        }
        // hideBill is updated the same way, but nothing in this file observes it.
        binding.menuPrimary.setOnSwitchClickListener {
            viewModel.updateHideBill(binding.menuPrimary.switch)
            viewModel.hideBill.value = binding.menuPrimary.switch
        }
        binding.observerAccountManage.setImpl(object : ObserverAccountManageImpl {
            override fun addObserver(email: String) {
                viewModel.createObserver(email)

            }

            override fun deleteObserver(id: Int) {
                viewModel.deleteObserve(id)
            }
        })
        binding.tvDeleteAccount.setOnClickListener {
            viewModel.currentFragment.value = DeleteChildAccountFragment()
        }
    }

    private fun setupMenu() {
        // Menu order is one TOKEN entry per available currency, then cloud wallet, then
        // auto-withdraw. The click listener indexes menuItems by adapter position, so this list
        // and the adapter must stay in the same order.
        val menuItems = viewModel.getAvailableCurrencies().map { item ->
            AccountChildMenuItem(
                text = item.currency,
                type = AccountChildMenuType.TOKEN,
                iconUrl = item.icon,
                token = item
            )
        }.toMutableList()
        menuItems.add(
            AccountChildMenuItem(
                text = BaseApplication.instance.mAppLanguageModel.tabbar_wallet,
                type = AccountChildMenuType.CLOUD_WALLET,
                iconRes = R.mipmap.icon_account_child_menu_wallet
            )
        )
        menuItems.add(
            AccountChildMenuItem(
                text = BaseApplication.instance.mAppLanguageModel.str_autowithdraw,
                type = AccountChildMenuType.WITHDRAW_AUTO,
                iconRes = R.mipmap.icon_account_child_menu_withdraw
            )
        )

        val adapter = AccountChildMenuAdapter(menuItems)
        // Four cells per row. For example, 3 currencies plus the 2 fixed items make 5 entries: one
        // full row and one cell of a second row.
        binding.rvMenu.layoutManager = GridLayoutManager(context, 4)
        binding.rvMenu.adapter = adapter

        // Every branch does nothing while selectedAccount is null.
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = menuItems[position]
            when (item.type) {
                AccountChildMenuType.TOKEN -> {
                    viewModel.selectedAccount.value?.let { account ->
                        val currency = item.token?.currency ?: "ETH"
                        // Saves the currency and account name, then posts ReplaceMinerFragment(2)
                        // and SwitchMainTab(0). Only after that does it start AppMainActivity and
                        // finish the host.
                        SharePreferenceUtils.getInstance(requireContext()).setLocalMiner(currency, account.name, 3)
                        EventBus.getDefault().post(ReplaceMinerFragment(2))
                        EventBus.getDefault().post(SwitchMainTab(0))
                        startActivity(Intent(requireContext(), AppMainActivity::class.java))
                        hostActivity.finish()
                    }
                }

                AccountChildMenuType.WITHDRAW_AUTO -> {
                    viewModel.selectedAccount.value?.let { account ->
                        startActivity(Intent(requireContext(), CommonWebViewActivity::class.java).putExtra(
                            "url",
                            ConstantUrl.autoWithdrawUrl + "?accountId=${account.id}"))
                    }
                }

                AccountChildMenuType.CLOUD_WALLET -> {
                    viewModel.selectedAccount.value?.let { account ->
                        SharePreferenceUtils.getInstance(requireContext()).setLocalWallet(account)
                        EventBus.getDefault().post(UpdateWallet())
                        EventBus.getDefault().post(SwitchMainTab(1))
                        startActivity(Intent(requireContext(), AppMainActivity::class.java))
                        hostActivity.finish()
                    }
                }
            }
        }
    }

    private fun applyAccountInfo(account: MineMinerAccountInfo) {
        binding.titleBar.setTitle(account.name)
        binding.accountDetailTopView.bindAccountInfo(true,account.id, account.name, account.memo, account.imgUrl)
    }

    /**
     * Clears both switch values before the fragment goes. Later observers of this view model then
     * start from null rather than this screen's last switch states.
     */
    override fun onDestroy() {
        viewModel.privateView.value = null
        viewModel.hideBill.value = null
        super.onDestroy()
    }

    /**
     * When viewModel.initialized is true the whole host activity is closed. Otherwise
     * selectedAccount is cleared, and the observer in initView turns that into a move to
     * ChildAccountFragment. The press is always reported as handled.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.initialized) {
            hostActivity.finish()
        } else {
            viewModel.selectedAccount.value = null
        }
        return true
    }

    override fun refreshUi() {
        binding.tvPrivacySettingTitle.text = BaseApplication.instance.mAppLanguageModel.str_subaccount_privacy
        binding.tvDeleteAccount.text = BaseApplication.instance.mAppLanguageModel.btn_account_delete
        binding.menuSecondary.setTitleAndContent(
            BaseApplication.instance.mAppLanguageModel.subaccount_privacy_protect,
            BaseApplication.instance.mAppLanguageModel.subaccount_privacy_protect_desc.replace("\\n", "\n")
        )
        binding.menuPrimary.setTitleAndContent(
            BaseApplication.instance.mAppLanguageModel.subaccount_income_protect,
            BaseApplication.instance.mAppLanguageModel.subaccount_income_protect_desc
        )
    }
}
