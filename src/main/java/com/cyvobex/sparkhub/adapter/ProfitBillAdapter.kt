/*
 * Lists income bill entries, each with time, signed amount, an optional 24-hour mean hashrate and
 * a settlement status. The host sets currency, which drives the hashrate unit, the amount suffix
 * and which status texts apply. It also sets isNoMore, which shows an end-of-list footer inside
 * the last row. Tapping the status icon is reported as a child click.
 */
package com.cyvobex.sparkhub.adapter

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.constant.Constant
import com.cyvobex.sparkhub.model.AccountOnTheWayItem
import com.cyvobex.sparkhub.utils.MinerMathUtils

import java.math.BigDecimal

class ProfitBillAdapter(data: List<AccountOnTheWayItem>) : BaseQuickAdapter<AccountOnTheWayItem, BaseViewHolder>(R.layout.item_profit_bill, data) {
    /**
     * Matched by substring, so a value such as "ETH-POOL" still counts as ETH. Empty means no
     * hashrate line and an amount with no symbol.
     */
    var currency: String = ""

    /**
     * When true, the last data row also shows the "no more data" footer.
     */
    var isNoMore: Boolean = false

    override fun convert(helper: BaseViewHolder, item: AccountOnTheWayItem) {
        helper.setText(R.id.tv_time, MinerMathUtils.formatIsoWithPattern(item.time, "yyyy-MM-dd HH:mm"))

        // The hashrate line appears only when the value is non-blank and the currency matches ETH
        // or CKB. ETH is tested first, and the line is hidden in all other cases.
        if (item.hashrate != null && !item.hashrate.isBlank()) {
            if (currency.contains(Constant.TokenSymbol.ETH.name)) {
                // The ETH rate is truncated to G units and the CKB rate to T units, with the unit
                // letter appended.
                helper.setText(R.id.tv_hash, BaseApplication.instance.mAppLanguageModel.miner_meanhashrate24 + ": " + MinerMathUtils.truncateByUnit(BigDecimal(item.hashrate), "G") + " G")
                helper.getView<View>(R.id.tv_hash).visibility = View.VISIBLE
            } else if (currency.contains(Constant.TokenSymbol.CKB.name)) {
                helper.setText(R.id.tv_hash, BaseApplication.instance.mAppLanguageModel.miner_meanhashrate24 + ": " + MinerMathUtils.truncateByUnit(BigDecimal(item.hashrate), "T") + " T")
                helper.getView<View>(R.id.tv_hash).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.tv_hash).visibility = View.GONE
            }
        } else {
            helper.getView<View>(R.id.tv_hash).visibility = View.GONE
        }

        // The GRIN test ignores case and always prints the fixed suffix "GRIN", so "grin" shows
        // "+x GRIN". Other currencies are appended as given.
        if (!TextUtils.isEmpty(currency) && currency.toUpperCase().contains("GRIN")) {
            helper.setText(R.id.tv_value, "+" + MinerMathUtils.formatDoubleWithMode(item.amount, 5, 3, false) + " GRIN")
        } else {
            helper.setText(R.id.tv_value, "+" + MinerMathUtils.formatDoubleWithMode(item.amount, 5, 3, false) + " " + currency)
        }

        if (isNoMore) {
            // The footer shows only on the row whose adapter position equals the last index of
            // mData.
            helper.setGone(R.id.tv_no_more_data, helper.adapterPosition == mData.size - 1)
        } else {
            helper.setGone(R.id.tv_no_more_data, false)
        }
        // Clears any listener on the recycled footer. Because setOnClickListener marks the view
        // clickable, taps on the footer are consumed there.
        helper.getView<View>(R.id.tv_no_more_data).setOnClickListener(null)

        // SUCCESS wins for any currency. Only for currencies containing "GRIN" or "BEAM"
        // (case-sensitive) does INIT get its own red text. Every other status falls to the blue
        // "transform" text.
        if ("SUCCESS" == item.status) {
            helper.setText(R.id.tv_status, BaseApplication.getInstance().getmAppLanguageModel().income_bill_status_success)
            helper.setImageResource(R.id.iv_status, R.drawable.circle_green1)
        } else if (!TextUtils.isEmpty(currency) && (currency.contains("GRIN") || currency.contains("BEAM"))) {
            if ("INIT" == item.status) {
                helper.setText(R.id.tv_status, BaseApplication.getInstance().getmAppLanguageModel().income_bill_status_init)
                helper.setImageResource(R.id.iv_status, R.drawable.circle_red1)
            } else {
                helper.setText(R.id.tv_status, BaseApplication.getInstance().getmAppLanguageModel().income_bill_status_transform)
                helper.setImageResource(R.id.iv_status, R.drawable.circle_blue3)
            }
        } else {
            helper.setText(R.id.tv_status, BaseApplication.getInstance().getmAppLanguageModel().income_bill_status_transform)
            helper.setImageResource(R.id.iv_status, R.drawable.circle_blue3)
        }
        // The host receives status-icon taps through the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_status)
    }

}
