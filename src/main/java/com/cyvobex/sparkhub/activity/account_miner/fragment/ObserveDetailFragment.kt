/*
 * Shows the observed miner account held in the shared view model's selectedObserver, and lets the
 * user stop observing it or open it with a chosen token. initView observes selectedObserver: a
 * non-null value fills the title, top view and owner line, and null posts ChildAccountFragment
 * instead. initData builds a four-column token grid from the view model's available currencies.
 * Picking a token stores it with the observed account name, posts two EventBus events and restarts
 * AppMainActivity. Back press finishes the host activity when the view model is initialized;
 * otherwise it clears selectedObserver, which sends the observer to the null branch.
 */
package com.cyvobex.sparkhub.activity.account_miner.fragment

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.cyvobex.sparkhub.AppMainActivity
import com.cyvobex.sparkhub.BR
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel
import com.cyvobex.sparkhub.activity.account_miner.adpter.AccountChildMenuAdapter
import com.cyvobex.sparkhub.activity.account_miner.adpter.AccountChildMenuItem
import com.cyvobex.sparkhub.activity.account_miner.adpter.AccountChildMenuType
import com.cyvobex.sparkhub.base.ActivityOnBackPressedListener
import com.cyvobex.sparkhub.base.BaseFragment
import com.cyvobex.sparkhub.databinding.FragmentObserveAccountDetailBinding
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment
import com.cyvobex.sparkhub.eventbus.SwitchMainTab
import com.cyvobex.sparkhub.model.AttentionMinerAccountInfo
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

class ObserveDetailFragment : BaseFragment<FragmentObserveAccountDetailBinding, AccountMinerViewModel>(BR.viewModel, AccountMinerViewModel::class.java), ActivityOnBackPressedListener {
    override fun getLayoutId() = R.layout.fragment_observe_account_detail
    override fun initData() {
        initTokenList()
    }

    /**
     * The owner line joins nick and email with " | ", for example nick "a" and email "b" give "a |
     * b".
     */
    private fun bindAccountInfo(info: AttentionMinerAccountInfo) {
        binding.titleBar.title = info.accountName
        binding.accountDetailTopView.bindAccountInfo(false, info.id, info.accountName, info.memo, info.imgUrl)
        binding.tvOwner.text = info.ownerNick + " | " + info.ownerEmail
    }

    override fun refreshUi() {
        binding.tvExitObserve.text = BaseApplication.instance.mAppLanguageModel.btn_observer_quit
        binding.tvOwnerTitle.text = BaseApplication.instance.mAppLanguageModel.subaccount_observer_title
    }

    override fun initListener() {
        binding.titleBar.setBackIconClick { onBackPressed() }
        binding.tvExitObserve.setOnClickListener {
            // The dialog is dismissed before exitObserve runs. The context is wrapped in a
            // WeakReference, so the view model holds it only weakly.
            ConfirmDialog.Builder(requireContext())
                .setTitle(BaseApplication.instance.mAppLanguageModel.alert_observer_quit)
                .setContent(BaseApplication.instance.mAppLanguageModel.alert_observer_quit_msg)
                .setOnOkClickListener {
                    it.dismiss()
                    viewModel.exitObserve(WeakReference(requireContext()))
                }
                .build().show()
        }
    }

    override fun initView() {
        // Uses the fragment as lifecycle owner, so updates stop when it is destroyed; the
        // postValue(null) in onBackPressed ends up in the else branch here.
        viewModel.selectedObserver.observe(this) {
            if (it != null) {
                bindAccountInfo(it)
            } else {
                viewModel.currentFragment.postValue(ChildAccountFragment())
            }
        }
    }

    private fun initTokenList() {
        val menuItems = viewModel.getAvailableCurrencies().map {
            AccountChildMenuItem(
                it.currency,
                AccountChildMenuType.TOKEN,
                it.icon,
                token = it
            )
        }
        val adapter = AccountChildMenuAdapter(menuItems)
        // Four items per row, one item per currency, each labelled with the currency and showing
        // its icon.
        binding.rvToken.layoutManager = GridLayoutManager(context, 4)
        binding.rvToken.adapter = adapter
        // position indexes menuItems, the same list given to the adapter; nothing happens when
        // selectedObserver.value is null.
        adapter.setOnItemChildClickListener { _, _, position ->
            viewModel.selectedObserver.value?.let {
                // Items without a currency fall back to ETH
                val token = menuItems[position].token?.currency ?: "ETH"
                // Saves the picked token and the observed account name with the value 3. It then
                // posts ReplaceMinerFragment(2) and SwitchMainTab(0) before starting
                // AppMainActivity and finishing the host activity.
                SharePreferenceUtils.getInstance(requireContext())
                    .setLocalMiner(token, it.accountName, 3)
                EventBus.getDefault().post(ReplaceMinerFragment(2))
                EventBus.getDefault().post(SwitchMainTab(0))
                startActivity(Intent(requireContext(), AppMainActivity::class.java))
                hostActivity.finish()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns true on both paths, so this fragment always consumes the back press.
        if (viewModel.initialized) {
            hostActivity.finish()
        } else {
            viewModel.selectedObserver.postValue(null)
        }
        return true
    }

}
