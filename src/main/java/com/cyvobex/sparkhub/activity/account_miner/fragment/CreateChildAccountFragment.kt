/*
 * Collects a child account name, checks it, and after creation shows a dialog that either opens
 * the new account's detail screen or leaves for the guide activity. The fragment works through
 * AccountMinerViewModel. Typed names flow from childAccountName into a length check and
 * checkUserName, errors return to inputTwo through nameErrorMessage, and childCreated triggers a
 * list-refresh event and the dialog. Screens change by assigning currentFragment, and onDestroy
 * clears the creation fields.
 */
package com.cyvobex.sparkhub.activity.account_miner.fragment

import android.content.Intent
import androidx.lifecycle.Observer
import com.cyvobex.sparkhub.BR
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.MinesGuidActivity
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel
import com.cyvobex.sparkhub.base.ActivityOnBackPressedListener
import com.cyvobex.sparkhub.base.BaseFragment
import com.cyvobex.sparkhub.databinding.FragmentCreateChildAccountBinding
import com.cyvobex.sparkhub.eventbus.ReflushAccountList
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog
import org.greenrobot.eventbus.EventBus

class CreateChildAccountFragment : BaseFragment<FragmentCreateChildAccountBinding, AccountMinerViewModel>(
    BR.viewModel,
    AccountMinerViewModel::class.java
), ActivityOnBackPressedListener {

    override fun getLayoutId(): Int = R.layout.fragment_create_child_account

    override fun initListener() {
        binding.titleBar.setBackIconClick {
            onBackPressed()
        }
    }

    override fun initObserver() {
        viewModel.childAccountName.observe(this, Observer {
            // nameAvailable is reset on every change so an earlier result never covers the new
            // name. A length of 2 ("ab") shows the too-short error and skips the check, while
            // "abc" clears the error and calls checkUserName. A null name, as set in onDestroy,
            // only resets availability.
            viewModel.nameAvailable.value = false
            if (it != null) {
                if (it.length < 3) {
                    viewModel.nameErrorMessage.value = BaseApplication.instance.mAppLanguageModel.alert_error_nameshort
                } else {
                    viewModel.nameErrorMessage.value = null
                    viewModel.checkUserName(it)
                }
            }
        })

        viewModel.nameErrorMessage.observe(this, Observer {
            binding.inputTwo.setError(it)
        })

        viewModel.childCreated.observe(this, Observer {
            // childCreated is a nullable Boolean, so both null and false are ignored here.
            if (it != null && it) {
                EventBus.getDefault().post(ReflushAccountList())
                // The typed name has no prefix, so "{0}" is replaced with "sp_" plus the name:
                // "miner1" becomes "sp_miner1". The dialog can only be left through its two
                // buttons, because cancel, the close icon and outside touches are all disabled.
                ConfirmDialog.Builder(requireContext()).setTitle(BaseApplication.instance.mAppLanguageModel.toast_account_success)
                    .setContent(BaseApplication.instance.mAppLanguageModel.alert_account_create_msg.replace("{0}", "sp_" + viewModel.childAccountName.value))
                    .setCancel(BaseApplication.instance.mAppLanguageModel.defaultlogin_tutorial)
                    .setConfirm(BaseApplication.instance.mAppLanguageModel.str_subaccount_setting)
                    .setIcon(R.mipmap.icon_confirm_dialog_success)
                    .setDialogCancelEnable(false)
                    .setCloseVisible(false)
                    .setCanceledOnTouchOutside(false)
                    .setOnOkClickListener { dialog ->
                        dialog.dismiss()
                        // select the newly created child account from the loaded list
                        viewModel.accountInfoList.value?.let { list ->
                            viewModel.selectedAccount.value = list.accountList.firstOrNull { info ->
                                info.name == "sp_" + viewModel.childAccountName.value!!
                            }
                        }
                        // If accountInfoList is null the previous selection is kept, and if no
                        // name matches, selectedAccount becomes null before the detail fragment is
                        // assigned.
                        viewModel.currentFragment.value = OwnerDetailFragment()
                    }.setOnCancelClickListener { dialog ->
                        dialog.dismiss()
                        startActivity(Intent(context, MinesGuidActivity::class.java))
                        // Finishing the activity after starting the guide means back does not
                        // return here.
                        requireActivity().finish()
                    }
                    .build().show()
            }
        })
    }

    override fun refreshUi() {
        binding.titleBar.setTitle(BaseApplication.instance.mAppLanguageModel.btn_wallet_subaccount)
        binding.tvName.setText(BaseApplication.instance.mAppLanguageModel.str_subaccount_name)
        binding.btnCreate.setText(BaseApplication.instance.mAppLanguageModel.btn_wallet_subaccount)
        binding.tvNameHint.setText(BaseApplication.instance.mAppLanguageModel.str_subaccount_name_tip)
        binding.tvMemoTitle.setText(BaseApplication.instance.mAppLanguageModel.wallet_withdraw_remark)
        binding.inputOne.setHint(BaseApplication.instance.mAppLanguageModel.pl_sparkname)
        // The prefix is only shown, not stored in childAccountName, which is why "sp_" is
        // prepended wherever the full name is needed.
        binding.inputTwo.setPrefix("sp_")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting these keeps a later CreateChildAccountFragment from showing a stale name or
        // reopening the dialog from an old childCreated = true.
        viewModel.nameErrorMessage.value = null
        viewModel.childCreated.value = null
        viewModel.childAccountName.value = null
        viewModel.childMemo.value = null
    }

    override fun onBackPressed(): Boolean {
        // When initialized is true, back closes the host activity; otherwise it returns to
        // ChildAccountFragment. The event is always reported as handled.
        if (viewModel.initialized) {
            hostActivity.finish()
        } else {
            viewModel.currentFragment.value = ChildAccountFragment()
        }
        return true
    }

}
