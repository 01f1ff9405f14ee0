/*
 * Shows a form for adding an observer by wallet address for a chosen currency, and leaves it by
 * setting the view model's fragment value. initData picks the first currency and wires the
 * selector. Each change to the view model's walletAddress is checked and decides whether confirm
 * is enabled. Confirm shows loading and calls addFollow. followResult then drives a success dialog
 * that leads either to the account list or to notification settings. onDestroy clears the view
 * model values this form used.
 */
package com.cyvobex.sparkhub.activity.anonymous_account_miner.fragment

import android.content.Intent
import com.cyvobex.sparkhub.BR
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel
import com.cyvobex.sparkhub.activity.notify_setting.NotifySettingActivity
import com.cyvobex.sparkhub.base.ActivityOnBackPressedListener
import com.cyvobex.sparkhub.base.BaseFragment
import com.cyvobex.sparkhub.constant.Constant
import com.cyvobex.sparkhub.databinding.FragmentAddAnonymousObserverBinding
import com.cyvobex.sparkhub.utils.CoinsAddressVerfityUtil
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog

class AddAnonymousObserverFragment(
    private val layoutId: Int = R.layout.fragment_add_anonymous_observer
) :
    BaseFragment<FragmentAddAnonymousObserverBinding, AnonymousAccountViewModel>(
        BR.viewModel,
        AnonymousAccountViewModel::class.java
    ),
    ActivityOnBackPressedListener {

    /**
     * Returns the constructor's layoutId, which defaults to the add-observer layout.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * All labels come from the app language model, so they follow the current language.
     */
    override fun refreshUi() {
        with(binding) {
            with(BaseApplication.instance.mAppLanguageModel) {
                titleBar.setTitle(alert_observer_add)
                editAddress.setHint(pl_address)
                tvAddressTitle.text = str_mineraccount
                tvMemoTitle.text = wallet_withdraw_remark
                btnConfirm.text = str_confirm
            }
        }
    }

    /**
     * Reads index 0, so currencyItems must be non-empty by now. The selector gets one callback for
     * new picks and one lambda that reports the index of the current selection.
     */
    override fun initData() {
        selectedCurrency = currencyList[0]
        binding.viewSelectCurrency.initData(currencyList, {
            selectedCurrency = it
            updateHint()
        }) {
            currencyList.indexOf(selectedCurrency)
        }
    }

    /**
     * Stays empty until initData sets the first currency.
     */
    private var selectedCurrency: String = ""
    /**
     * Built on first access and then kept, so later changes to currencyItems do not reach this
     * list.
     */
    private val currencyList: List<String> by lazy {
        viewModel.currencyItems.map { it.currency }
    }

    override fun initListener() {
        with(binding) {
            titleBar.setBackIconClick { onBackPressed()}
            btnConfirm.setOnClickListener {
                showLoading()
                viewModel.addFollow(selectedCurrency)
            }
        }
    }

    override fun initObserver() {
        viewModel.walletAddress.observe(this, {
            // The confirm button is only enabled for a valid address of the selected currency
            var enable = false
            // A null value is ignored and a blank one only clears the error. An "sp_" prefix is
            // rejected as a subaccount. Anything else goes through the selected currency's
            // validator. If no item matches selectedCurrency, the button stays disabled.
            when {
                it == null -> {
                }
                it.isBlank() -> binding.editAddress.setError(null)
                it.startsWith("sp_") -> binding.editAddress.setError(BaseApplication.instance.mAppLanguageModel.error_notadd_subaccount)
                else -> viewModel.currencyItems.firstOrNull { item -> item.currency == selectedCurrency }
                    ?.let { item ->
                        if (CoinsAddressVerfityUtil.verify(item.validator, it)) {
                            binding.editAddress.setError(null)
                            enable = true
                        } else {
                            binding.editAddress.setError(BaseApplication.instance.mAppLanguageModel.error_invalid_address)
                        }
                    }
            }
            binding.btnConfirm.isEnabled = enable
        })
        // Null is skipped, so the reset in onDestroy shows no dialog. A false result only hides
        // the loading indicator.
        viewModel.followResult.observe(this, {
            it?.let {
                hideLoading()
                if (it) {
                    ConfirmDialog.Builder(requireContext())
                        .setTitle(BaseApplication.instance.mAppLanguageModel.toast_add_success)
                        .setCancel(BaseApplication.instance.mAppLanguageModel.settings_title_hint)
                        .setIcon(R.mipmap.icon_confirm_dialog_success)
                        .setDialogCancelEnable(false)
                        .setCloseVisible(false)
                        .setCanceledOnTouchOutside(false)
                        .setOnOkClickListener { dialog ->
                            dialog.dismiss()
                            // Reloads the account list before switching back to the list fragment,
                            // so the new observer appears there.
                            viewModel.getAnonymousAccountList()
                            viewModel.fragment.value = AnonymousAccountFragment()
                        }
                        .setOnCancelClickListener { dialog ->
                            dialog.dismiss()
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    NotifySettingActivity::class.java
                                )
                            )
                            // Finishes the host after opening notification settings, so back does
                            // not return to this form.
                            requireActivity().finish()
                        }
                        .build()
                        .show()
                }
            }
        })
    }

    /**
     * Both GRIN symbols take a mail hint, and every other currency takes an address hint. The
     * typed input is cleared so an old address is not kept under the new currency.
     */
    private fun updateHint() {
        with(BaseApplication.instance.mAppLanguageModel) {
            if (selectedCurrency == Constant.TokenSymbol.GRIN_32.name || selectedCurrency == Constant.TokenSymbol.GRIN_29.name) {
                binding.editAddress.setHint(pl_mail)
            } else {
                binding.editAddress.setHint(pl_address)
            }
        }
        binding.editAddress.input = ""
    }

    /**
     * Returning true consumes the back press. A null or empty account list leads to the
     * empty-state fragment instead of the list.
     */
    override fun onBackPressed(): Boolean {
        when {
            viewModel.accountList.value.isNullOrEmpty() -> viewModel.fragment.value =
                NoAnonymousAccountFragment()
            else -> viewModel.fragment.value = AnonymousAccountFragment()
        }
        return true
    }

    /**
     * Clears the values this form used, so a later form does not start from an old address, memo
     * or result.
     */
    override fun onDestroy() {
        viewModel.walletAddress.value = null
        viewModel.memo.value = null
        viewModel.followResult.value = null
        super.onDestroy()
    }
}
