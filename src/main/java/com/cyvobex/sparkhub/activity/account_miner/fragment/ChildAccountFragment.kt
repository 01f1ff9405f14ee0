/*
 * Shows the mining-account screen with two lists: owned (child) accounts and observed accounts.
 * Both lists are driven by the shared AccountMinerViewModel. initData starts a load and attaches
 * the adapters. initView watches accountInfoList and either switches to NoAccountMinerFragment or
 * fills and hides sections. Clicks post the chosen item and the next fragment to the view model,
 * and pending observer invitations open a dialog that answers with ACCEPT or REFUSE.
 */
package com.cyvobex.sparkhub.activity.account_miner.fragment

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvobex.sparkhub.BR
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel
import com.cyvobex.sparkhub.activity.account_miner.adpter.AccountChildAdapter
import com.cyvobex.sparkhub.activity.account_miner.adpter.ObserveAccountAdapter
import com.cyvobex.sparkhub.base.ActivityOnBackPressedListener
import com.cyvobex.sparkhub.base.BaseFragment
import com.cyvobex.sparkhub.databinding.FragmentChildAccountBinding
import com.cyvobex.sparkhub.model.AccountInfoList
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog

import java.lang.ref.WeakReference

class ChildAccountFragment :
    BaseFragment<FragmentChildAccountBinding, AccountMinerViewModel>(
        BR.viewModel,
        AccountMinerViewModel::class.java
    ), ActivityOnBackPressedListener {
    /**
     * Both adapters are created lazily with empty lists and get their rows only through setNewData
     * in the accountInfoList observer.
     */
    private val childAccountAdapter: AccountChildAdapter by lazy { AccountChildAdapter(emptyList()) }
    private val observeAccountAdapter: ObserveAccountAdapter by lazy { ObserveAccountAdapter(emptyList()) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_child_account
    }

    override fun initData() {
        // The refresh spinner is switched on before the load starts and is switched off at the top
        // of the observer, so any delivered result, even null, stops it.
        binding.refreshLayout.isRefreshing = true
        viewModel.loadAccountList()

        binding.rvChildAccount.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChildAccount.adapter = childAccountAdapter
        binding.rvChildAccount.isNestedScrollingEnabled = false

        binding.rvObserveAccount.layoutManager = LinearLayoutManager(requireContext())
        binding.rvObserveAccount.adapter = observeAccountAdapter
        binding.rvObserveAccount.isNestedScrollingEnabled = false
    }

    override fun initView() {
        // A null result and a result with both lists empty are handled the same way: the screen is
        // replaced by NoAccountMinerFragment and no list is touched.
        viewModel.accountInfoList.observe(this, Observer { accountInfoList: AccountInfoList? ->
            binding.refreshLayout.isRefreshing = false
            if (accountInfoList == null) {
                viewModel.currentFragment.postValue(NoAccountMinerFragment())
                return@Observer
            }
            if (accountInfoList.accountList.isEmpty() &&
                accountInfoList.observerList.isEmpty()
            ) {
                viewModel.currentFragment.postValue(NoAccountMinerFragment())
                return@Observer
            }

            // 没有矿工就不显示
            if (accountInfoList.accountList.isEmpty()) {
                // The child list is hidden rather than cleared, so its adapter keeps its last
                // rows.
                binding.rvChildAccount.visibility = View.GONE
            } else {
                binding.rvChildAccount.visibility = View.VISIBLE
                childAccountAdapter.setNewData(accountInfoList.accountList)
            }

            if (accountInfoList.observerList.isEmpty()) {
                binding.llObserveAccount.visibility = View.GONE
            } else {
                binding.llObserveAccount.visibility = View.VISIBLE
                observeAccountAdapter.setNewData(accountInfoList.observerList)
            }
            // The divider is hidden only when there are observers but no owned accounts. For
            // example, 0 owned with 2 observed hides it, while 3 owned with 0 observed shows it.
            if (accountInfoList.accountList.isEmpty() && accountInfoList.observerList.isNotEmpty()) {
                binding.line.visibility = View.GONE
            } else {
                binding.line.visibility = View.VISIBLE
            }
        })
    }

    override fun initListener() {
        // A pull-to-refresh only reloads. The spinner it shows is cleared by the same observer
        // that handles the first load.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadAccountList() }
        binding.titleBar.setOnRightClickListener {
            viewModel.currentFragment.postValue(CreateChildAccountFragment())
        }
        // Each observed-account row has two clickable child views. tvWaitConfirm opens the
        // accept-or-reject dialog, and cl_child_account_content opens the detail screen.
        observeAccountAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvWaitConfirm) {
                showObserverConfirmDialog(position)

            } else if (view.id == R.id.cl_child_account_content) {
                // 点击项看详情
                val currentList = viewModel.accountInfoList.value
                currentList?.let {
                    // The adapter position is checked against the view model's latest list,
                    // because that list can differ from the rows still on screen.
                    if (position < it.observerList.size) {
                        // The selected observer is stored in the shared view model next to the
                        // fragment switch, so the detail fragment reads it from there rather than
                        // receiving it directly.
                        viewModel.selectedObserver.postValue(it.observerList[position])
                        viewModel.currentFragment.postValue(ObserveDetailFragment())
                    }
                }
            }
        }
        childAccountAdapter.setOnItemChildClickListener { _, _, position ->
            val currentList = viewModel.accountInfoList.value
            currentList?.let {
                if (position < it.accountList.size) {
                    // Owned rows react to any child-view click the same way: select the account
                    // and open OwnerDetailFragment.
                    viewModel.selectedAccount.postValue(it.accountList[position])
                    viewModel.currentFragment.postValue(OwnerDetailFragment())
                }
            }
        }
    }

    private fun showObserverConfirmDialog(position: Int) {
        val currentList = viewModel.accountInfoList.value
        currentList?.let {
            val currentObs = it.observerList[position]
            var content = BaseApplication.instance.mAppLanguageModel.alert_observer_msg
            // The template's first {0} becomes nick(email), and every remaining {0} becomes the
            // account name. For example, "{0} asks to observe {0}" becomes "nick(email) asks to
            // observe acct".
            content = content.replaceFirst("{0}", "${currentObs.ownerNick}(${currentObs.ownerEmail})")
            content = content.replace("{0}", currentObs.accountName)
            ConfirmDialog.Builder(requireContext())
                .setTitle(BaseApplication.instance.mAppLanguageModel.alert_observer_title)
                .setContent(content)
                .setCancel(BaseApplication.instance.mAppLanguageModel.str_reject)
                .setOnOkClickListener { dialog ->
                    dialog.dismiss()
                    // The dialog is dismissed before the answer is sent. The view model gets the
                    // row position rather than the observer object.
                    viewModel.acceptObserver(
                        WeakReference(requireContext()),
                        position,
                        ObserveAccountAdapter.ObserveAccountStatus.ACCEPT
                    )
                }
                .setOnCancelClickListener {
                    it.dismiss()
                    // The cancel button is labelled with str_reject, and pressing it sends REFUSE
                    // for the same position.
                    viewModel.acceptObserver(
                        WeakReference(requireContext()),
                        position,
                        ObserveAccountAdapter.ObserveAccountStatus.REFUSE
                    )
                }
                .build()
                .show()
        }
    }

    /**
     * The title and section heading are reread from the application's language model on each call,
     * so they follow the current language.
     */
    override fun refreshUi() {
        binding.titleBar.setTitle(BaseApplication.instance.mAppLanguageModel.settings_title_mining)
        binding.tvObserveTitle.text =
            BaseApplication.instance.mAppLanguageModel.accountchange_observer
    }

    override fun onBackPressed(): Boolean {
        return false
    }

}
