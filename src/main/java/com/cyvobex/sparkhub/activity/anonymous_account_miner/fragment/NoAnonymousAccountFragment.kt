/*
 * Empty-data screen for anonymous accounts: it fills its texts from the app language model and
 * switches screens by writing a new fragment into viewModel.fragment. The title bar's right action
 * and the create text both push AddAnonymousObserverFragment, and the guide text opens
 * MinesGuidActivity. It also watches accountList and replaces itself with AnonymousAccountFragment
 * as soon as any account appears.
 */
package com.cyvobex.sparkhub.activity.anonymous_account_miner.fragment

import android.content.Intent
import androidx.lifecycle.Observer
import com.cyvobex.sparkhub.BR
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.MinesGuidActivity
import com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel
import com.cyvobex.sparkhub.base.ActivityOnBackPressedListener
import com.cyvobex.sparkhub.base.BaseFragment
import com.cyvobex.sparkhub.databinding.FragmentNoAnonymousAccountBinding

/**
 *   desc : 匿名账户 - 无数据
 */
class NoAnonymousAccountFragment :
    BaseFragment<FragmentNoAnonymousAccountBinding, AnonymousAccountViewModel>(BR.viewModel, AnonymousAccountViewModel::class.java), ActivityOnBackPressedListener {
    override fun getLayoutId() = R.layout.fragment_no_anonymous_account

    /**
     * Every label is read from BaseApplication's language model on each call, so calling this
     * again shows the strings of the current language.
     */
    override fun refreshUi() {
        binding.titleBar.setTitle(BaseApplication.instance.mAppLanguageModel.tag_anonymous)
        binding.tvNoData.text = BaseApplication.instance.mAppLanguageModel.empty_data
        binding.tvGuide.text = BaseApplication.instance.mAppLanguageModel.tutorial_title
        binding.tvCreate.text = BaseApplication.instance.mAppLanguageModel.accountchange_type_follow
    }

    override fun initListener() {
        // Adding from the title bar and from the create text lead to the same screen.
        binding.titleBar.setOnRightClickListener {
            viewModel.fragment.value = AddAnonymousObserverFragment()
        }
        binding.tvGuide.setOnClickListener {
            startActivity(Intent(context, MinesGuidActivity::class.java))
        }
        binding.tvCreate.setOnClickListener {
            viewModel.fragment.value = AddAnonymousObserverFragment()
        }
    }

    override fun initView() {
        // Switch to the account list once accounts exist
        viewModel.accountList.observe(this, Observer {
            // A null or empty list leaves this screen in place; the observer is tied to this
            // fragment's lifecycle.
            if (it?.isNotEmpty() == true) {
                viewModel.fragment.value = AnonymousAccountFragment()
            }
        })
    }

    /**
     * Always returns false, whatever the state of the screen.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

}
