/*
 * Shows the empty state for mining sub-accounts, with its labels taken from the application's
 * language model. It offers two actions. The guide button opens MinesGuidActivity. Both the title
 * bar's right action and the create button post a new CreateChildAccountFragment to the shared
 * view model's currentFragment.
 */
package com.cyvobex.sparkhub.activity.account_miner.fragment

import android.content.Intent
import com.cyvobex.sparkhub.BR
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.MinesGuidActivity
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel
import com.cyvobex.sparkhub.base.ActivityOnBackPressedListener
import com.cyvobex.sparkhub.base.BaseFragment
import com.cyvobex.sparkhub.databinding.FragmentNoChildAccountBinding

class NoAccountMinerFragment : BaseFragment<FragmentNoChildAccountBinding, AccountMinerViewModel>(BR.viewModel, AccountMinerViewModel::class.java), ActivityOnBackPressedListener {
    override fun getLayoutId() = R.layout.fragment_no_child_account
    override fun onBackPressed() = false
    /**
     * Reads every label from BaseApplication's language model at call time, so calling this again
     * picks up whatever language that model holds then.
     */
    override fun refreshUi() {
        binding.titleBar.title = BaseApplication.instance.mAppLanguageModel.settings_title_mining
        binding.tvNoData.text = BaseApplication.instance.mAppLanguageModel.empty_data
        binding.tvGuide.text = BaseApplication.instance.mAppLanguageModel.tutorial_title
        binding.tvCreate.text = BaseApplication.instance.mAppLanguageModel.btn_wallet_subaccount
    }

    override fun initListener() {
        binding.run {
            titleBar.setOnRightClickListener {
                // postValue hands the fragment over asynchronously, so the switch happens after
                // this click returns; tvCreate below posts the same fragment.
                viewModel.currentFragment.postValue(CreateChildAccountFragment())
            }
            tvGuide.setOnClickListener {
                startActivity(Intent(context, MinesGuidActivity::class.java))
            }
            tvCreate.setOnClickListener {
                viewModel.currentFragment.postValue(CreateChildAccountFragment())
            }
        }
    }

}
