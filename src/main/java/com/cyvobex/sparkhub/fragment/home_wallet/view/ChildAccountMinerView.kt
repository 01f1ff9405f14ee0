/*
 * A card for sub-account mining that inflates its layout into itself, fills every label from the
 * app's language model, and sends taps on three rows to other screens keyed on the locally stored
 * wallet. Hosts can refresh the labels later through refreshTexts, and the ROI figure is pushed in
 * from outside through setROI. Each row click reads the wallet from preferences at tap time, so a
 * wallet saved after this view was built is still picked up.
 */
package com.cyvobex.sparkhub.fragment.home_wallet.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.CommonWebViewActivity
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerActivity
import com.cyvobex.sparkhub.constant.ConstantUrl
import com.cyvobex.sparkhub.model.DepositIncome
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import java.math.BigDecimal

class ChildAccountMinerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Passing true attaches the inflated children to this ConstraintLayout, so the
        // findViewById lookups below resolve; filling texts and binding listeners must come after
        // this inflate.
        LayoutInflater.from(context).inflate(R.layout.view_child_account_miner, this, true)

        refreshTexts()
        bindClickListeners()
    }

    /**
     * Public so a host can run it again after the app language changes; each call reads the
     * current language model anew.
     */
    fun refreshTexts(){
        findViewById<TextView>(R.id.tvTitle).text = BaseApplication.instance.getmAppLanguageModel().str_subaccount_mining
        findViewById<TextView>(R.id.tvFinanceTitle).text = BaseApplication.instance.getmAppLanguageModel().str_finacial
        findViewById<TextView>(R.id.tvFinanceHint).text = BaseApplication.instance.getmAppLanguageModel().wallet_finacial_sub
        findViewById<TextView>(R.id.tvROITitle).text = BaseApplication.instance.getmAppLanguageModel().str_annualrate

        findViewById<TextView>(R.id.tvWithdrawAddressTitle).text = BaseApplication.instance.getmAppLanguageModel().str_withdraw_address
        findViewById<TextView>(R.id.tvWithdrawAddressHint).text = BaseApplication.instance.getmAppLanguageModel().wallet_withdrawaddress_sub

        findViewById<TextView>(R.id.tvSettingTitle).text = BaseApplication.instance.getmAppLanguageModel().str_subaccount_setting
        findViewById<TextView>(R.id.tvSettingHint).text = BaseApplication.instance.getmAppLanguageModel().wallet_subaccountsetting_sub
    }

    private fun bindClickListeners(){
        val clFinance = findViewById<ConstraintLayout>(R.id.clFinance)
        clFinance.setOnClickListener {
            // With no locally stored wallet the tap does nothing; a wallet id of 42 yields the URL
            // demandIncomeUrl?from=ETH&accountId=42.
            SharePreferenceUtils.getInstance(context).localWallet?.let {
                context.startActivity(
                    Intent(context, CommonWebViewActivity::class.java)
                        .putExtra("url", "${ConstantUrl.demandIncomeUrl}?from=ETH&accountId=${it.id}")
                )
            }
        }
        val clWithdrawAddress = findViewById<ConstraintLayout>(R.id.clWithdrawAddress)
        clWithdrawAddress.setOnClickListener {
            // Same wallet guard as the finance row, but only accountId is appended, with no from
            // parameter.
            SharePreferenceUtils.getInstance(context).localWallet?.let {
                context.startActivity(
                    Intent(context, CommonWebViewActivity::class.java)
                        .putExtra("url", ConstantUrl.autoWithdrawUrl + "?accountId=${it.id}")
                )
            }
        }
        val clSetting = findViewById<ConstraintLayout>(R.id.clSetting)
        clSetting.setOnClickListener {
            SharePreferenceUtils.getInstance(context).localWallet?.let {
                context.startActivity(
                    Intent(context, AccountMinerActivity::class.java).apply {
                        putExtra("START_PAGE", "START_PAGE_DETAIL")
                        putExtra("MINER_WALLET", it.name)
                    }
                )
            }
        }
    }

    /**
     * The init block never sets tvROI, so its text comes only from this method once a
     * DepositIncome is available.
     */
    fun setROI(depositIncome: DepositIncome){
        // Scaled from its decimal text without binary noise: a sevenDays of 0.5 becomes 50 before "%" is appended.
        findViewById<TextView>(R.id.tvROI).text = "${BigDecimal(depositIncome.sevenDays.toString()).multiply(BigDecimal(100)).stripTrailingZeros().toPlainString()}%"
    }
}
