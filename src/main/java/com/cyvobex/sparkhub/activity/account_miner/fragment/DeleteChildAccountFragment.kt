/*
 * Guards deletion of the selected child account by making the user retype its exact name.
 * remarkText is compared with selectedAccount.name, and the delete button is enabled only on a
 * match. initData shows a warning with the name highlighted, back returns to OwnerDetailFragment,
 * and onDestroy clears the typed text.
 */
package com.cyvobex.sparkhub.activity.account_miner.fragment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.cyvobex.sparkhub.BR
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel
import com.cyvobex.sparkhub.base.ActivityOnBackPressedListener
import com.cyvobex.sparkhub.base.BaseFragment
import com.cyvobex.sparkhub.databinding.FragmentDeleteChildAccountBinding

class DeleteChildAccountFragment : BaseFragment<FragmentDeleteChildAccountBinding, AccountMinerViewModel>(
    BR.viewModel,
    AccountMinerViewModel::class.java
), ActivityOnBackPressedListener {

    override fun getLayoutId(): Int = R.layout.fragment_delete_child_account

    override fun initData() {
        // With no selected account, nothing is written to tvContent2.
        viewModel.selectedAccount.value?.let {
            showDeleteTip(
                accountName = it.name
            )
        }
    }

    override fun initListener() {
        binding.titleBar.setBackIconClick {
            onBackPressed()
        }
    }

    override fun initObserver() {
        viewModel.remarkText.observe(this, Observer {
            if (it != null) {
                viewModel.selectedAccount.value?.let { child ->
                    if (child.name != it) {
                        binding.inputField.setError(BaseApplication.instance.mAppLanguageModel.alert_error_namenotmatch)
                        binding.btnDelete.isEnabled = false
                    } else {
                        binding.inputField.setError(null)
                        binding.btnDelete.isEnabled = true
                    }
                }
            }
        })
    }

    override fun refreshUi() {
        binding.titleBar.setTitle(BaseApplication.instance.mAppLanguageModel.btn_account_delete)
        binding.tvWaning.setText(BaseApplication.instance.mAppLanguageModel.str_dangerous)
        binding.tvContent1.setText(BaseApplication.instance.mAppLanguageModel.subaccount_delete_desc)
        binding.btnDelete.setText(BaseApplication.instance.mAppLanguageModel.btn_account_delete_understand)
    }

    private fun showDeleteTip(accountName: String) {
        // Splitting on "{0}" gives the text around the placeholder: "Delete {0} now" yields
        // "Delete " and " now", with the name spliced between them. tip[1] needs the template to
        // contain "{0}".
        val tip = BaseApplication.instance.mAppLanguageModel.subaccount_delete_tip.split("{0}")

        val mainSb = SpannableStringBuilder(tip[0])
        val nameSb = SpannableStringBuilder(accountName)
        // The span covers the whole name, from 0 to its length, and is exclusive at both ends, so
        // text appended after it is not coloured.
        nameSb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)),
            0,
            nameSb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvContent2.text = mainSb.append(nameSb).append(tip[1])
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cleared so a returning observer does not validate and enable the button from old input.
        viewModel.remarkText.value = null
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        // Back always returns to the owner detail screen and reports the event as handled.
        viewModel.currentFragment.value = OwnerDetailFragment()
        return true
    }
}
