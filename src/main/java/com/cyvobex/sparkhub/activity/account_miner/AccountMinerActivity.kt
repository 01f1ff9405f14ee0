/*
 * Hosts the miner account screens in one fragment container and picks the first page from the
 * intent's START_PAGE extra. A shared AccountMinerViewModel holds the state: the activity observes
 * its LiveData to show or hide loading, to open the detail page for the wallet named in the intent
 * once the account list arrives, to start memo editing for a matching id, and to swap fragments
 * when currentFragment changes. Creating a child account needs the stored user to have an email.
 * Back presses go to the current fragment first.
 */
package com.cyvobex.sparkhub.activity.account_miner

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.AccountSettingActivity
import com.cyvobex.sparkhub.activity.account_miner.fragment.ChildAccountFragment
import com.cyvobex.sparkhub.activity.account_miner.fragment.CreateChildAccountFragment
import com.cyvobex.sparkhub.activity.account_miner.fragment.ObserveDetailFragment
import com.cyvobex.sparkhub.activity.account_miner.fragment.OwnerDetailFragment
import com.cyvobex.sparkhub.base.ActivityOnBackPressedListener
import com.cyvobex.sparkhub.base.BaseActivity
import com.cyvobex.sparkhub.databinding.ActivityFullFragmentBinding
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog
import java.lang.ref.WeakReference

class AccountMinerActivity : BaseActivity<ActivityFullFragmentBinding>() {
    /**
     * Created on first use with this activity as owner, so it outlives configuration changes.
     */
    private val viewModel: AccountMinerViewModel by lazy {
        ViewModelProvider(this).get(AccountMinerViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_full_fragment
    }

    override fun initData() {
        when (intent.getStringExtra("START_PAGE")) {
            CreateChildAccountFragment::class.java.name -> {
                viewModel.initialized = true
                toCreateChildAccount()
            }

            "START_PAGE_DETAIL" -> {
                // Only the detail start with a wallet extra waits for data. The loading indicator
                // stays up until the accountInfoList observer hides it.
                if (intent.getSerializableExtra("MINER_WALLET") != null) {
                    viewModel.initialized = true
                    showLoading()
                    viewModel.loadAccountList()
                } else {
                    // Without a wallet, this branch shows the child account list, the same as the
                    // default branch.
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fragment, ChildAccountFragment()).commit()
                }
            }

            else -> {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment, ChildAccountFragment()).commit()
            }
        }
    }

    override fun initObserver() {
        // Opens the detail page of the wallet named in the intent once the account list is loaded
        viewModel.accountInfoList.observe(this, {
            // For example, with MINER_WALLET "w1", an observer named "w1" opens
            // ObserveDetailFragment and an owned account named "w1" opens OwnerDetailFragment.
            // Nothing happens while the extra is absent.
            val walletName: String? = intent.getStringExtra("MINER_WALLET")
            walletName?.apply {
                hideLoading()
                it?.apply {
                    // Once a fragment sits in the container, later emissions of the list add no
                    // further detail page.
                    if (supportFragmentManager.findFragmentById(R.id.fragment) != null) return@observe
                    observerList.find {
                        it.accountName == walletName
                    }?.apply {
                        viewModel.selectedObserver.value = this
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fragment, ObserveDetailFragment()).commit()
                    }
                    accountList.find {
                        it.name == walletName
                    }?.apply {
                        viewModel.selectedAccount.value = this
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fragment, OwnerDetailFragment()).commit()
                    }
                }
            }
        })
        // Null values leave the indicator as it is.
        viewModel.loading.observe(this) { loading ->
            if (loading != null) {
                if (loading)
                    showLoading()
                else hideLoading()
            }
        }
        // Memo editing starts only when the pending id equals the selected observer's id, and
        // passes false. The editingMemoId observer below passes true for the selected owned
        // account.
        viewModel.pendingId.observe(this) {
            it?.run {
                viewModel.selectedObserver.value?.run {
                    if (it == id) {
                        viewModel.editMemo(
                            WeakReference(this@AccountMinerActivity),
                            false, this.id, this.memo
                        )
                    }
                }
            }
        }

        viewModel.editingMemoId.observe(this) {
            it?.run {
                viewModel.selectedAccount.value?.run {
                    if (it == id) {
                        viewModel.editMemo(
                            WeakReference(this@AccountMinerActivity),
                            true, this.id, this.memo
                        )
                    }
                }
            }
        }
        viewModel.currentFragment.observe(this) {
            if (it != null) {
                // The create page goes through toCreateChildAccount so the email check applies.
                // Any other fragment replaces the container's content directly.
                if (it is CreateChildAccountFragment) {
                    toCreateChildAccount()
                } else {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment, it).commit()
                }
            }

        }
    }

    private fun toCreateChildAccount() {
        // Missing user info and an empty email both show the dialog. OK opens account settings and
        // closes this activity.
        if (SharePreferenceUtils.getUserInfo(this)?.email.isNullOrEmpty()) {
            ConfirmDialog.Builder(
                this
            )
                .setTitle(BaseApplication.getInstance().getmAppLanguageModel().h5_title_bindmail)
                .setContent(BaseApplication.getInstance().getmAppLanguageModel().alert_bind_email)
                .setOnOkClickListener {
                    it.dismiss()
                    startActivity(Intent(this, AccountSettingActivity::class.java))
                    finish()
                }
                .build().show()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, CreateChildAccountFragment()).commit()
        }
    }

    override fun onBackPressed() {
        val first = supportFragmentManager.findFragmentById(R.id.fragment)
        if (first != null) {
            // Every fragment put in the container must implement ActivityOnBackPressedListener for
            // this cast. Returning true consumes the press, and false lets the activity handle it.
            if (!(first as ActivityOnBackPressedListener).onBackPressed()) {
                super.onBackPressed()
            }
        } else super.onBackPressed()
    }

    override fun refreshUi() {

    }

    companion object
}
