/*
 * Hosts one fragment container that starts with AnonymousAccountFragment, and then follows the
 * activity-scoped view model, which can swap the hosted fragment and toggle a loading overlay
 * through observed values. Back presses go to whichever fragment currently fills the container.
 */
package com.cyvobex.sparkhub.activity.anonymous_account_miner

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.anonymous_account_miner.fragment.AnonymousAccountFragment
import com.cyvobex.sparkhub.base.ActivityOnBackPressedListener
import com.cyvobex.sparkhub.base.BaseActivity
import com.cyvobex.sparkhub.databinding.ActivityFullFragmentBinding

class AnonymousAccountActivity(@LayoutRes private val layoutId: Int = R.layout.activity_full_fragment) :
    BaseActivity<ActivityFullFragmentBinding>() {

    /**
     * Scoped to this activity, so fragments that request the view model from their activity share
     * this instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(AnonymousAccountViewModel::class.java) }

    override fun getLayoutId() = layoutId
    /**
     * The first fragment is added here, and later fragments replace it through the observer below.
     */
    override fun initData() {
        supportFragmentManager.beginTransaction().add(R.id.fragment, AnonymousAccountFragment())
            .commit()
    }

    override fun initView() {}

    override fun refreshUi() {}

    override fun initObserver() {
        viewModel.followLoading.observe(this) {
            // A null value leaves the loading overlay as it is.
            when (it) {
                true -> showLoading()
                false -> hideLoading()
                else -> {}
            }
        }
        viewModel.fragment.observe(this) {
            // Replacing rather than adding keeps just the newest fragment in the container, which
            // is what the back-press handler looks up.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, it)
                .commit()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment)
        if (fragment != null) {
            // The hosted fragment must handle back presses itself; only fall through when it declines
            if (!(fragment as ActivityOnBackPressedListener).onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

}
